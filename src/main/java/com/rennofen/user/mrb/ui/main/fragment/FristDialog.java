/*
 * Shows a dialog whose text asks the user to read the service agreement and privacy policy, with
 * both titles as tappable links that open an in-app browser route. initData builds the styled text
 * from setServicePrivacyTextStyle and turns on link handling in the TextView. The cancel and sure
 * buttons each run an optional listener supplied by the caller and then dismiss the dialog, so
 * callers set those listeners through the two setters before showing it.
 */
package com.rennofen.user.mrb.ui.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class FristDialog extends BaseDialogFragment {

    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Both listeners are optional; when one is null its button only dismisses the dialog.
     */
    private View.OnClickListener clickCancelListener;
    private View.OnClickListener clickSurelListener;

    public void setClickCancelListener(View.OnClickListener clickCancelListener) {
        this.clickCancelListener = clickCancelListener;
    }

    public void setClickSurelListener(View.OnClickListener clickSurelListener) {
        this.clickSurelListener = clickSurelListener;
    }

    public static FristDialog newInstance() {
        FristDialog fragment = new FristDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.setOutCancel(false);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_frist;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvContent.setText(setServicePrivacyTextStyle());
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the two titles would not respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getDialogStyle() {
        return R.style.common_dialog;
    }


    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onWidgtClick(View widget) {

        // In both branches the listener runs before dismiss, and dismiss runs whether or not a
        // listener was set.
        switch (widget.getId()) {
            case R.id.tv_cancel:
                if (null != clickCancelListener)
                    clickCancelListener.onClick(widget);
                dismiss();
                break;
            case R.id.tv_sure:
                if (null != clickSurelListener)
                    clickSurelListener.onClick(widget);
                dismiss();
                break;
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    /**
     * Appends five pieces in order: the lead text, the agreement title, a joining word, the policy
     * title and the closing text. Only the two titles carry spans, each covering its whole string,
     * and the number given to each click span picks which article it opens, 1 or 2.
     */
    public SpannableStringBuilder setServicePrivacyTextStyle() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString str1 = new SpannableString("请你务必审慎阅读、充分理解“服务协议“和“隐私政策“各条款。\n你可阅读");
        ssb.append(str1);
        SpannableString str2 = new SpannableString("《服务协议》");
        DiyClickableSpan spanDiy1 = new DiyClickableSpan(1);
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#fe8100"));
        // EXCLUSIVE_EXCLUSIVE stops the click region from spreading onto text inserted at either
        // edge, such as the joining word appended next.
        str2.setSpan(spanDiy1, 0, str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//点击
        // INCLUSIVE_EXCLUSIVE lets text inserted at the start take the color, while text appended
        // after the title does not.
        str2.setSpan(span1, 0, str2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ssb.append(str2);
        SpannableString str3 = new SpannableString("和");
        ssb.append(str3);
        SpannableString str4 = new SpannableString("《隐私政策》");
        DiyClickableSpan spanDiy2 = new DiyClickableSpan(2);
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#fe8100"));
        str4.setSpan(spanDiy2, 0, str4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//点击
        str4.setSpan(span2, 0, str4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(str4);
        SpannableString str5 = new SpannableString("了解详细信息。如你同意，请点击“同意“开始接受我们的服务。");
        ssb.append(str5);
        return ssb;
    }

    /**
     * Click span keyed by an int: 1 opens the service agreement article and 2 opens the privacy
     * policy article, both through the /home/browser route.
     */
    public static class DiyClickableSpan extends ClickableSpan {

        private int mValue;


        public DiyClickableSpan(int value) {
            mValue = value;
        }


        @Override
        public void updateDrawState(TextPaint ds) {
            // This only turns off the underline; the text color comes from the ForegroundColorSpan
            // set on the same range.
            ds.setUnderlineText(false); //不显示下划线
        }

        @Override
        public void onClick(View widget) {
            String url = "";
            String title = "";
            if(mValue == 1) {
                url = "https://www.beauty-app.example/article/2";
                title = "服务协议";
            }else if (mValue == 2) {
                url = "https://www.beauty-app.example/article/4";
                title = "隐私政策";
            }
            // ARouter resolves the path to the screen registered for it and passes url and title
            // to it as string extras.
            ARouter.getInstance().build("/home/browser")
                    .withString("url", url)
                    .withString("title", title)
                    .navigation();

        }
    }

}
