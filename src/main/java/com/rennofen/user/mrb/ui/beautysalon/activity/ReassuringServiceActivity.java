/*
 * Screen routed at /beautysalon/reassuring_service that shows a notice ending in a clickable
 * orange link. The store code and name arrive through ARouter injection and are read later by
 * FeedbackClickSpan when the link is tapped. The presenter is a plain ViewTypePresenter, so
 * obtainData only builds the styled text.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@Route(path = "/beautysalon/reassuring_service")
public class ReassuringServiceActivity extends BaseTopActivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;

    /**
     * Read at click time by FeedbackClickSpan to build the feedback URL; it is null if the intent
     * lacked the extra.
     */
    @Autowired
    String storeCode;
    @Autowired
    String storeName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reassuring_service;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
    }

    @Override
    public void obtainData() {
        // Builds the sentence in three parts: plain lead text, then the four-character link whose
        // click and colour spans both cover 0 to its length, then plain trailing text.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(new SpannableString("以上措施由商家承诺提供，如发现与现实情况与承诺不符合，请"));

        SpannableString spanString = new SpannableString("点击此处");
        ClickableSpan clickSpan = new FeedbackClickSpan(this);
        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins the span, while
        // text inserted at its end does not.
        spanString.setSpan(clickSpan, 0, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置该文本部分(开始位置，结束位置，期望的颜色)
        ForegroundColorSpan fc = new ForegroundColorSpan(Color.parseColor("#fe8100"));
        spanString.setSpan(fc, 0, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spanString);
        builder.append(new SpannableString("反馈，我们将尽快联系商家处理。"));
        // Without LinkMovementMethod the TextView does not route touches to a ClickableSpan, so
        // the link would not respond.
        tvFeedback.setMovementMethod(LinkMovementMethod.getInstance());
        tvFeedback.setText(builder);

    }
}
