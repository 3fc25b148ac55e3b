/*
 * Shows the user's invitation code and its QR image, and switches between a friend code and a
 * store code. obtainData shows a loading state and requests the invitation data. On success the
 * model is stored in dataBean, and init paints the screen for whichever mode isFriend selects,
 * decoding the matching Base64 QR image. Tapping the switch text flips isFriend and repaints from
 * the same stored model without a new request, tapping copy puts the code on the clipboard, and
 * the title bar's right button opens a share dialog built from dataBean and isFriend.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.DefaultContract;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.mine.InvitationCodeModel;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.disposables.Disposable;

/**
 * Registers this screen under a router path, so it can be opened by that path instead of by class.
 */
@Route(path = "/mine/invitation_code")
public class InvitationCodeActivity extends BaseTopActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.iv_qrCode)
    TTImageView iv_qrCode;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_invitationCode)
    TextView tv_invitationCode;
    @BindView(R.id.tv_codeType)
    TextView tv_codeType;
    @BindView(R.id.tv_updateType)
    TextView tv_updateType;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    //true好友邀请码
    boolean isFriend = true;
    /**
     * Holds the data of the last successful response. init, the copy action and the share dialog
     * all read it, and it is assigned only in getMemberInvite's success callback.
     */
    InvitationCodeModel dataBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_code;
    }

    /**
     * 控件初始化
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        //绘制下划线
        tv_copy.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG );
        // setFlags replaces the paint's existing flags with just the underline flag rather than
        // adding it to them.
        tv_updateType.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG );
        // The listener keeps this activity and reads dataBean and isFriend when tapped, so the
        // dialog follows whatever mode is on screen at that moment.
        titlebar.getRightImageButton().setOnClickListener(new ShareClickListener(this));//跳转分享弹窗
    }

    /**
     * 拉取网络数据
     */
    @Override
    public void obtainData() {
        // The loading state is set before the request goes out; the callback later sets 4 on
        // success or 3 on failure.
        showLoadWithConvertor(1);
        getMemberInvite();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The default presenter is enough here because the network call is made directly through
        // ApiHelper in getMemberInvite.
        return new DefaultContract.Presenter();
    }

    @OnClick({R.id.tv_copy, R.id.tv_updateType})
    public void onViewClicked(View view) {
        // The binding class routes both views' clicks here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.tv_copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Both modes show the same getInvitationCode value, so the copied text does not
                // depend on isFriend; only the QR image and styling differ.
                cm.setText(dataBean.getInvitationCode());
                showToast("邀请码已复制");
                break;
            case R.id.tv_updateType:
                // The mode is flipped first and then repainted from the stored dataBean, so
                // switching makes no network request.
                isFriend = !isFriend;
                init();
                break;
        }
    }

    /**
     * @description 好友邀请码 获取
     */
    public void getMemberInvite() {
        ApiHelper.getClient().request(ApiHelper.getService().getMemberInvite(), getLifecycleProvider(), new HttpCallback<BaseModel<InvitationCodeModel>>() {
            @Override
            public void start(Disposable d) {

            }

            @Override
            public void onNext(BaseModel<InvitationCodeModel> model) {
                // dataBean is assigned before init because init reads every value it shows from
                // it, and the loading state is cleared only after the screen is painted.
                dataBean = model.getData();
                init();
                showLoadWithConvertor(4);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                // On failure dataBean keeps its previous value, and the message carried by the
                // wrapped exception is shown as a toast.
                showToast(throwable.message);
                showLoadWithConvertor(3);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Repaints every mode-dependent view from dataBean. Friend mode uses the friend_share images,
     * the color_FE8100 colour and the getMiniProQrCode image, and the other mode uses the _red
     * images, color_F52C29 and the getToBInviteQrCode image. The switch label always names the
     * opposite mode: with isFriend true it offers conversion to the store code, and one tap sets
     * isFriend to false and repaints with the red variants.
     */
    public void init() {
        if (isFriend) {
            ll_share.setBackgroundResource(R.mipmap.friend_share_icon);
            iv_left.setBackgroundResource(R.mipmap.friend_share_left);
            iv_right.setBackgroundResource(R.mipmap.friend_share_right);
            tv_invitationCode.setText(dataBean.getInvitationCode());
            tv_invitationCode.setTextColor(getResourceColor(R.color.color_FE8100));
            tv_copy.setTextColor(getResourceColor(R.color.color_FE8100));
            tv_codeType.setText("好友邀请码");
            sendImage(dataBean.getMiniProQrCode());
            tv_updateType.setText("转换为门店邀请码");
            tv_updateType.setTextColor(getResourceColor(R.color.color_FE8100));
        } else {
            ll_share.setBackgroundResource(R.mipmap.friend_share_icon_red);
            iv_left.setBackgroundResource(R.mipmap.friend_share_left_red);
            iv_right.setBackgroundResource(R.mipmap.friend_share_right_red);
            tv_invitationCode.setText(dataBean.getInvitationCode());
            tv_invitationCode.setTextColor(getResourceColor(R.color.color_F52C29));
            tv_copy.setTextColor(getResourceColor(R.color.color_F52C29));
            tv_codeType.setText("门店邀请码");
            sendImage(dataBean.getToBInviteQrCode());
            tv_updateType.setText("转换为好友邀请码");
            tv_updateType.setTextColor(getResourceColor(R.color.color_F52C29));
        }
    }

    /**
     * Expects a string whose Base64 payload follows its first comma, as in a data URI with a
     * header before the comma. Only the text between the first and second comma is decoded, turned
     * into a bitmap and shown in the QR view.
     */
    public void sendImage(String avatar) {
        byte[] decode = android.util.Base64.decode(avatar.split(",")[1], android.util.Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image, which leaves the
        // QR view with no bitmap.
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        iv_qrCode.setImageBitmap(bitmap);
    }
}
