/*
 * Runs the application form for an independent store. initView reads the type extra and fills the
 * phone from the session. obtainData builds the agreement line from clickable spans, whose clicks
 * pass through ClickAspect and OnClickClosure into handleClick, which opens an in-app browser
 * route. A location chosen elsewhere arrives on the RxBus tag BUS_TAG_SELECT_LOCATION and sets
 * both mLocationModel and the location text. On confirm, submitData checks the fields in a fixed
 * order and stops at the first empty field or an unchecked agreement box; otherwise it posts a
 * JSON body, and on success it opens a success screen and finishes.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.LocationModel;
import com.rennofen.user.mrb.ui.main.act.BaseWebActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.mrb.widgets.LoadingDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 独立店铺入驻申请
 */

public class IndependentStoreSettledActivity extends BaseTopActivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.et_store_manager)
    EditText etStoreManager;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.et_detail_addr)
    EditText etDetailAddr;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_store_name_title)
    TextView tvStoreNameTitle;
    @BindView(R.id.tv_manager_title)
    TextView tvManagerTitle;
    @BindView(R.id.tv_location_title)
    TextView tvLocationTitle;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.login_tips)
    AppCompatTextView loginTips;

    /**
     * Agreement checkbox state. It starts checked and iv_select flips it; submitData will not send
     * while it is false.
     */
    private boolean mIsGranted = true;

    /**
     * Read from the "type" intent extra, with 0 as the default; submitData sends settleType 1 when
     * it is 0 and 2 for any other value.
     */
    private int mType;
    /**
     * Last model received from the location bus event. Coordinates are sent only while it is
     * non-null.
     */
    private LocationModel mLocationModel;

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        mType = getIntent().getIntExtra("type", 0);
        // When the session has no mobile number, the phone field keeps its layout text, and
        // submitData still requires it to be non-empty.
        if (!TextUtils.isEmpty(UserSessionUtils.getMobile())) tvPhone.setText(UserSessionUtils.getMobile());
    }

    @Override
    public void obtainData() {
        setServicePrivacyTextStyle(loginTips, this);
    }

    /**
     * Builds the reading prompt, the first colored link, the joining text and the second colored
     * link. A null view or context returns without changing the text.
     */
    public void setServicePrivacyTextStyle(AppCompatTextView view, Context context) {
        if (view == null || context == null) return;

        SpannableStringBuilder mSpan = new SpannableStringBuilder();

        SpannableString mOne = new SpannableString(context.getString(R.string.reading));
        mSpan.append(mOne);

        SpannableString num1 = new SpannableString(context.getString(R.string.store_tips_3));
        // Value 2 makes handleClick open the browser route titled 服务协议 (service agreement).
        DiyClickableSpan click1 = new DiyClickableSpan(context, "/login/login_agreement", "LOGIN_AGREEMENT", 2);
        // Both spans cover the whole link text, so the order in which they are set does not change
        // the result.
        num1.setSpan(click1, 0, num1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        num1.setSpan(new ForegroundColorSpan(Color.parseColor("#fe8100")), 0, num1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mSpan.append(num1);

        SpannableString mAnd = new SpannableString(context.getString(R.string.and));

        SpannableString num2 = new SpannableString(context.getString(R.string.store_tips_2));
        // Value 1 makes handleClick open the browser route titled 隐私政策 (privacy policy).
        DiyClickableSpan click2 = new DiyClickableSpan(context, "/login/login_agreement", "LOGIN_AGREEMENT", 1);
        num2.setSpan(new ForegroundColorSpan(Color.parseColor("#fe8100")), 0, num2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        num2.setSpan(click2, 0, num2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The joining text is appended only here, after num1, so the line reads prompt, first
        // link, joiner, second link.
        mSpan.append(mAnd);
        mSpan.append(num2);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(mSpan);

    }

    /**
     * Tappable link span. The value given to the constructor picks which page handleClick opens,
     * and any value other than 1 or 2 does nothing.
     */
    public static class DiyClickableSpan extends ClickableSpan {

        /**
         * Join point descriptor shared by all instances. The static initializer sets it once, and
         * every click passes it to Factory.makeJP.
         */
        private static JoinPoint.StaticPart onClickJoinPoint = null;

        private int mValue;
        private String mKey;
        private String mArrivalActivity;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("IndependentStoreSettledActivity.java", DiyClickableSpan.class);
            onClickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.rennofen.user.mrb.ui.settle.act.IndependentStoreSettledActivity$DiyClickableSpan",
                            "android.view.View", "widget", "", "void"), 171);
        }

        public DiyClickableSpan(Context context, String arrivalActivity, String key, int value) {
            mKey = key;
            mValue = value;
            mArrivalActivity = arrivalActivity;
        }

        /**
         * Click body, reached only through OnClickClosure.run once ClickAspect's around advice
         * lets the click go on. Both branches build the /home/browser route with a url and a
         * title.
         */
        static final void handleClick(DiyClickableSpan span, View widget, JoinPoint point) {
            int value = span.mValue;
            if (value == 1) {
                ARouter.getInstance().build("/home/browser")
                        .withString("url", "https://www.store.example/article/4")
                        .withString("title", "隐私政策")
                        .navigation();
            } else if (value == 2) {
                ARouter.getInstance().build("/home/browser")
                        .withString("url", "https://www.store.example/article/1")
                        .withString("title", "服务协议")
                        .navigation();
            }
        }

        @Override
        public void onClick(View widget) {
            // The click body runs through the woven around-advice aspect
            try {
                JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, widget);
                com.blankj.utilcode.aop.ClickAspect aspect = com.blankj.utilcode.aop.ClickAspect.aspectOf();
                // The order span, widget, join point must match the indexes OnClickClosure.run
                // reads back as state[0], state[1] and state[2].
                Object[] state = {this, widget, point};
                // ClickAspect.aroundClick decides whether handleClick runs, by way of the closure
                // that holds this state.
                aspect.aroundClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Rethrows any Throwable from the advice unchanged, checked ones included, without
                // wrapping it.
                throw sneakyThrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super is not called, so the default link color and underline are skipped. The color
            // comes from the ForegroundColorSpan set on the same range.
            ds.setUnderlineText(false);
        }
    }


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_independent_store_settled;
    }

    /**
     * The generated binding registers this for four views, and each click is debounced before it
     * reaches this method.
     */
    @OnClick({R.id.tv_position, R.id.iv_select, R.id.btn_confirm, R.id.tv_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_position:
                // The keyboard is hidden before leaving so that it does not stay open over the
                // next screen.
                KeyboardUtils.hideSoftInput(this);
                startActivity(new Intent(this, BaseWebActivity.class));
                break;
            case R.id.iv_select:
                // The image follows the flag so that the visible checkbox matches what submitData
                // checks.
                mIsGranted = !mIsGranted;
                if (mIsGranted) {
                    ivSelect.setImageResource(R.mipmap.icon_checked);
                } else {
                    ivSelect.setImageResource(R.mipmap.icon_unchecked);
                }
                break;
            case R.id.btn_confirm:
                submitData();
                break;
        }
    }

    /**
     * Checks run in order: name, manager, phone, location, detail address, then the agreement
     * flag. The first failure shows one toast and returns. Values are trimmed, so input of only
     * spaces counts as empty.
     */
    private void submitData() {
        String merchantName = etStoreName.getText().toString().trim();
        String person = etStoreManager.getText().toString().trim();
        String phone = tvPhone.getText().toString().trim();
        String location = tvLocation.getText().toString().trim();
        String address = etDetailAddr.getText().toString().trim();
        if (TextUtils.isEmpty(merchantName)) {
            if (mType == 0) {
                showToast("云店名称不能为空");
            } else {
                showToast("云店名称不能为空");
            }
            return;
        }
        if (TextUtils.isEmpty(person)) {
            if (mType == 0) {
                showToast("云店负责人不能为空");
            } else {
                showToast("云店负责人不能为空");
            }
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("负责人手机不能为空");
            return;
        }
        if (TextUtils.isEmpty(location)) {
            if (mType == 0) {
                showToast("云店位置不能为空");
            } else {
                showToast("云店位置不能为空");
            }
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showToast("详细地址不能为空");
            return;
        }

        if (!mIsGranted) {
            showToast(StringUtils.getString(R.string.str_tips_toast));
            return;
        }
        // Example: with no type extra, mType is 0 and settleType is 1; a type of 1 sends 2.
        Map<String, Object> params = new ArrayMap<>();
        params.put("settleType", mType == 0 ? 1 : 2);
        params.put("merchantName", merchantName);
        params.put("person", person);
        params.put("phone", phone);
        params.put("location", location);
        params.put("address", address);
        // When no location event has set a model, only the location text is sent and there are no
        // coordinates.
        if (mLocationModel != null) {
            params.put("longitude", mLocationModel.getLongitude());
            params.put("latitude", mLocationModel.getLatitude());
        }
        RequestBody body = ApiHelper.toJsonBody(params);
        // The dialog shown here is dismissed in onNext and onError; onCompleted and start do
        // nothing.
        LoadingDialog.showLoadDialog(this);
        ApiHelper.getClient().request(ApiHelper.getService().submitStoreSettle(body), getLifecycleProvider(), new HttpCallback<BaseModel<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void start(Disposable d) {
            }

            @Override
            public void onNext(BaseModel<Object> objectBaseModel) {
                LoadingDialog.dismissLoadDialog();
                // On success the user goes to the success route and this screen finishes, so Back
                // does not return to the filled form.
                ARouter.getInstance().build("/mine/move_in_success_new").navigation();
                finish();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                LoadingDialog.dismissLoadDialog();
                showToast(responeThrowable.message);
            }
        });
    }


    /**
     * 接受返回的location数据
     *
     * @param models
     */
    @Subscribe(tags = {
            @Tag("BUS_TAG_SELECT_LOCATION")
    }, thread = EventThread.MAIN_THREAD)
    public void onSelectLocation(LocationModel models) {
        // Assigned before the null check, so a null event clears the stored coordinates while the
        // location text keeps its last value.
        mLocationModel = models;
        if (models == null) {
            return;
        }
        LogUtils.e("model = " + models.toString());
        String name = models.getName();
        String addr = models.getAddr();
        // A non-blank name is appended straight after the address with no separator. For example,
        // addr "Main St 5" and name "Plaza" give "Main St 5Plaza".
        if (name != null && name.trim().length() > 0) {
            addr = addr + name;
        }
        tvLocation.setText(addr);
    }
}
