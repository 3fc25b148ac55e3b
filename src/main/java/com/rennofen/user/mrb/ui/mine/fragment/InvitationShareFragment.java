/*
 * Shows an invitation QR code in a dialog and lets the user save the card that holds it or share
 * it. newInstance puts the model and a boolean flag into the arguments. initData reads them back,
 * picks the QR code string, background and caption for that flag, and decodes the Base64 image
 * into the image view. Each of the three buttons passes the card view and a target number to the
 * presenter's savePic, then closes the dialog. A presenter error is shown as a toast and also
 * closes the dialog.
 */
package com.rennofen.user.mrb.ui.mine.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.mine.InvitationShareContract;
import com.rennofen.user.mrb.entity.mine.InvitationCodeModel;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

public class InvitationShareFragment extends BaseDialogFragment<InvitationShareContract.View,InvitationShareContract.Presenter> implements InvitationShareContract.View {

    /**
     * The model and flag go into the arguments Bundle, which the fragment keeps when it is
     * re-created; the model must therefore be Serializable.
     */
    public static InvitationShareFragment newInstance(InvitationCodeModel dataBean, boolean isFriend) {
        InvitationShareFragment mineSettingFragment = new InvitationShareFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean",dataBean);
        bundle.putBoolean("isFriend",isFriend);
        mineSettingFragment.setArguments(bundle);
        return mineSettingFragment;
    }

    @BindView(R.id.iv_qrcode)
    TTImageView mIvQrcode;

    @BindView(R.id.cardView)
    CardView mCardView;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.tv_desc)
    TextView tv_desc;

    InvitationCodeModel dataBean;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Starts as true, but initData overwrites it from the arguments whenever they exist.
     */
    boolean isFriend = true;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        // Without arguments there is no model to show, so the dialog closes at once.
        if(bundle == null){
            dismiss();
            return;
        }

        dataBean = (InvitationCodeModel) bundle.getSerializable("dataBean");
        isFriend = bundle.getBoolean("isFriend");
        String codeStr = "";
        // true uses getMiniProQrCode's value with the default background; false uses
        // getToBInviteQrCode's value with the red background, each with its own caption.
        if(isFriend){
            codeStr = dataBean.getMiniProQrCode();
            ll_back.setBackgroundResource(R.mipmap.invitation_share_back);
            tv_desc.setText("扫一扫开始美丽健康预约");
        }else{
            codeStr = dataBean.getToBInviteQrCode();
            ll_back.setBackgroundResource(R.mipmap.invitation_share_back_red);
            tv_desc.setText("扫一扫加入成为商家");
        }

        try{
            // strip a data-URI prefix before decoding the Base64 image
            String base64Img = codeStr.substring(codeStr.indexOf(",")+1);
            // If there is no comma, indexOf gives -1 and the substring starts at 0, so
            // "data:image/png;base64,AAAA" is cut to "AAAA" while plain "AAAA" is decoded whole.
            // Invalid Base64 throws, and the catch below leaves the image view unchanged.
            byte[] imgByte = android.util.Base64.decode (base64Img, android.util.Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
            mIvQrcode.setImageBitmap(bitmap);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    // share target: 0 save picture, 1 WeChat share, 2 WeChat moments
    @OnClick({R.id.iv_savepic,R.id.iv_wxshare,R.id.iv_wxpyq})
    public void onWidgtClick(View view){

        // A quick repeat tap on the same button is ignored before anything is saved or shared.
        if (UtilcodeExtras.isFastDoubleClick(view.getId())){
            return;
        }

        // Each case passes its target number from the comment above along with the card view, and
        // dismisses the dialog as soon as savePic returns.
        switch (view.getId()){
            case R.id.iv_savepic:
                getPresenter().savePic(mCardView,0);
                dismiss();
                break;
            case R.id.iv_wxshare:
                getPresenter().savePic(mCardView,1);
                dismiss();
                break;
            case R.id.iv_wxpyq:
                getPresenter().savePic(mCardView,2);
                dismiss();
                break;
        }
    }


    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invitation_share;
    }

    @NonNull
    @Override
    public InvitationShareContract.Presenter createPresenter() {
        return new InvitationShareContract.Presenter();
    }

    @Override
    public void loadData(boolean showLoading) {

    }

    @Override
    public void showLoading(boolean isRefresh) {

    }

    @Override
    public void showContent(boolean isRefresh, String obj) {

    }

    @Override
    public void showError(boolean isRefresh, int status, String errMessage) {
        // An error reported by the presenter closes the dialog after the toast.
        showToast(errMessage);
        dismiss();
    }
}
