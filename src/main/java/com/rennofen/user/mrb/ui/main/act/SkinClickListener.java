/*
 * Handles the preview screen's use button. Each click goes through ClickAspect's around advice,
 * and performClick does the skin change. That change does one of four things: it refuses while the
 * preview skin is in use, restores the default theme, starts downloading a missing skin file, or
 * loads a skin file already in the skin directory. In the restore and load cases it tells the
 * presenter the new theme code.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.text.TextUtils;
import android.view.View;

import com.rennofen.user.mrb.entity.mine.SkinEntityModel;
import com.rennofen.user.mrb.utils.CommonUtils;
import com.blankj.utilcode.aop.ClickAspect;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import skin.support.SkinCompatManager;
import skin.support.utils.SkinFileUtils;

class SkinClickListener implements View.OnClickListener {
  /**
   * Static part of the onClick join point, built once when the class loads.
   */
  private static JoinPoint.StaticPart clickJoinPoint = null;
  final PreviewSkinActivity activity;

  static {
    initJoinPoints();
  }

  SkinClickListener(PreviewSkinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint linkClosureAndJoinPoint4onClick = Factory.makeJP(clickJoinPoint, this, this, view);
      ClickAspect aspectOf = ClickAspect.aspectOf();
      Object[] state = new Object[]{this, view, linkClosureAndJoinPoint4onClick};
      // Hands the click to the aspect's around advice, which may proceed to performClick
      aspectOf.aroundClick(new SkinClickClosure(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  static final void performClick(SkinClickListener listener, View view, JoinPoint joinPoint) {
    // Shows a toast and changes nothing while isUsePreSkin is set.
    if(listener.activity.isUsePreSkin) {
        listener.activity.showToast("活动皮肤中，不支持换肤哟~");
        return;
    }
    // Takes the entry last scrolled to, since the scroll listener keeps position current.
    final SkinEntityModel skinEntityModel = listener.activity.skinEntities.get(listener.activity.position);
    // An empty or "Orange" theme code restores the default theme, so no skin file is needed.
    if(TextUtils.isEmpty(skinEntityModel.getThemeCode()) || TextUtils.equals(skinEntityModel.getThemeCode(),"Orange")){
        SkinCompatManager.getInstance().restoreDefaultTheme();
        listener.activity.getPresenter().updateSkin(skinEntityModel.getThemeCode());
    }else{
        File file = new File(SkinFileUtils.getSkinDir(listener.activity), CommonUtils.getSkinFileName(skinEntityModel.getThemeCode()));
        // Only a download is started here; nothing is loaded or reported to updateSkin on this
        // path.
        if(!file.exists()){
            listener.activity.getPresenter().downLoadSkin(skinEntityModel.getAndroidPkgUrl(),SkinFileUtils.getSkinDir(listener.activity),CommonUtils.getSkinFileName(skinEntityModel.getThemeCode()));
        }else{
            SkinCompatManager.getInstance().loadSkin(CommonUtils.getSkinFileName(skinEntityModel.getThemeCode()),null, Integer.MAX_VALUE);
            listener.activity.getPresenter().updateSkin(skinEntityModel.getThemeCode());
        }
    }
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("PreviewSkinActivity.java", SkinClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.act.SkinClickListener", "android.view.View", "v", "", "void"), 87);
  }

  /**
   * Throws the caught throwable unchecked through a generic cast, so onClick need not declare it.
   */
  private static final <T extends java.lang.Throwable> RuntimeException rethrow(Throwable throwable) throws T
  {
    throw (T)throwable;
  }

}
