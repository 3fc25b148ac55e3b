/*
 * Screen for submitting a settle-in application, reachable through the router path on its class.
 * initView installs the title bar and a click listener on the submit button, and that listener
 * calls the presenter. When the presenter reports content through showContent, the screen routes
 * to the success page and closes itself.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.settle.NewIndividualResidenceContract;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 入驻申请
 */
@Route(path = "/mine/individual_residence_new")
public class NewIndividualResidenceActivity extends BaseTopActivity<NewIndividualResidenceContract.View, NewIndividualResidenceContract.Presenter>
    implements NewIndividualResidenceContract.View {


  @BindView(R.id.title_bar)
  CommonTitleBar titleBar;
  @BindView(R.id.btn_submit)
  Button btn_submit;


  @Override
  public int getLayoutId() {
    return R.layout.activity_individual_residence_new;
  }

  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    setTitleBar(titleBar);
    // The listener keeps a reference to this activity and reaches the presenter through
    // getPresenter() at click time.
    btn_submit.setOnClickListener(new SubmitSettleClickListener(this));
  }

  @Override
  public void obtainData() {
  }

  @Override
  public void loadData(boolean isRefresh) {
  }




  @Override
  public void showContent(boolean isRefresh, Object data) {
    ARouter.getInstance().build("/mine/move_in_success_new").navigation();
    // Finishing after the navigation call removes this screen, so backing out of the success page
    // does not return to the submitted form.
    finish();
  }

  @Override
  public void showLoading(boolean pullToRefresh) {

  }

  @Override
  public void showError(boolean isRefresh, int code, String error) {

  }

  @NonNull
  @Override
  public NewIndividualResidenceContract.Presenter createPresenter() {
    return new NewIndividualResidenceContract.Presenter();
  }
}
