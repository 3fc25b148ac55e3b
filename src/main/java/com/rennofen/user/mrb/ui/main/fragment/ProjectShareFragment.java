/*
 * A dialog that shows a project share card with image, title, sale price, struck-through original
 * price and a QR code. initData reads the project from the arguments, fills the card and asks the
 * presenter for the QR code by project id. The presenter replies through showContent with a base64
 * string, which is decoded into a bitmap, or through showError, which shows a toast and closes the
 * dialog. Each of the three buttons hands the card view to the presenter with its own mode and
 * then closes the dialog.
 */
package com.rennofen.user.mrb.ui.main.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.main.ProjectShareContract;
import com.rennofen.user.mrb.entity.response.ProjectDetailEntity;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

public class ProjectShareFragment extends BaseDialogFragment<ProjectShareContract.View,
        ProjectShareContract.Presenter> implements ProjectShareContract.View {

    @BindView(R.id.cardView)
    CardView mCardView;
    @BindView(R.id.iv_project_image)
    TTImageView mIvProjectImage;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_original_price)
    TextView mTvOriginalPrice;

    /**
     * Set in initData before loadData, which sends it to the presenter.
     */
    private int mProjectId;

    public static ProjectShareFragment newInstance(ProjectDetailEntity projectEntity) {
        ProjectShareFragment projectShareFragment = new ProjectShareFragment();
        Bundle args = new Bundle();
        args.putSerializable("projectDetailEntity", projectEntity);
        projectShareFragment.setArguments(args);
        return projectShareFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_share;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Missing arguments or a missing project close the dialog before any view is filled or any
        // request is sent.
        if (bundle == null) {
            dismiss();
            return;
        }
        ProjectDetailEntity projectEntity = (ProjectDetailEntity) bundle.getSerializable("projectDetailEntity");
        if (projectEntity == null) {
            dismiss();
            return;
        }
        mProjectId = projectEntity.getId();
        loadData(true);
        // Image width is screen width minus 80dp and height is width minus 28dp; on a 1080px
        // screen at density 3 that is 1080 - 240 = 840 by 840 - 84 = 756.
        int parentWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80.0F);
        ImageHelper.obtainImage(getContextActivity(), projectEntity.getIcon(), mIvProjectImage, parentWidth, parentWidth - SizeUtils.dp2px(28.0F));
        mTvTitle.setText(projectEntity.getProjectName());
        mTvPrice.setText(StringFormatUtils.formatYuan(projectEntity.getSalePrice()));
        mTvOriginalPrice.setText(StringFormatUtils.strikethroughYuan(projectEntity.getOriginalPrice()));
    }

    @NonNull
    @Override
    public ProjectShareContract.Presenter createPresenter() {
        return new ProjectShareContract.Presenter();
    }

    @Override
    public void showLoading(boolean isAddLoad) {

    }

    @Override
    public void showContent(boolean isAddLoad, String picUrl) {
        try {
            // Keeps the text after the first comma; with no comma indexOf gives -1, so +1 keeps
            // the whole string. A null string or invalid base64 throws, and the catch leaves the
            // QR image unchanged.
            String substring = picUrl.substring(picUrl.indexOf(",") + 1);
            byte[] decode = Base64.decode(substring, Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            mIvQrcode.setImageBitmap(bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(boolean isAddLoad, int code, String error) {
        // Any failure, including the QR request, shows the message and closes the dialog.
        showToast(error);
        dismiss();
    }

    @Override
    public void loadData(boolean isAddLoad) {
        getPresenter().getProjectQRCode(isAddLoad, mProjectId);
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @OnClick({R.id.iv_savepic, R.id.iv_wxpyq, R.id.iv_wxshare})
    public void onWidgtClick(View view) {
        // Repeated fast clicks are filtered per view id.
        if (UtilcodeExtras.isFastDoubleClick(view.getId())) return;

        switch (view.getId()) {
            case R.id.iv_savepic:
                // Each button passes the card view with its own mode: save uses 0, iv_wxshare uses
                // 1 and iv_wxpyq uses 2, which differs from the order in the annotation. The
                // dialog closes right after the call.
                getPresenter().savePic(mCardView, 0);
                dismiss();
                break;
            case R.id.iv_wxshare:
                getPresenter().savePic(mCardView, 1);
                dismiss();
                break;
            case R.id.iv_wxpyq:
                getPresenter().savePic(mCardView, 2);
                dismiss();
                break;
            default:
                break;
        }
    }
}
