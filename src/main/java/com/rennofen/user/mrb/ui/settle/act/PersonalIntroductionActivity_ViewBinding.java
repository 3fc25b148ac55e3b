/*
 * Connects PersonalIntroductionActivity to sixteen views in its layout. The constructor finds each
 * one by id under the source view and assigns it, typed, to the matching activity field, and
 * unbind sets all sixteen fields back to null. No listeners are attached here, so unbind has
 * nothing to detach, and target is its only state. A binding can be unbound once; a second unbind
 * throws.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PersonalIntroductionActivity_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private PersonalIntroductionActivity target;

  @UiThread
  public PersonalIntroductionActivity_ViewBinding(PersonalIntroductionActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalIntroductionActivity_ViewBinding(PersonalIntroductionActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw
    // IllegalStateException naming the field, so renaming or retyping a layout view breaks binding
    // at once.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btn_clear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btn_clear'", Button.class);
    target.btn_addText = Utils.findRequiredViewAsType(source, R.id.btn_addText, "field 'btn_addText'", Button.class);
    target.btn_addImg = Utils.findRequiredViewAsType(source, R.id.btn_addImg, "field 'btn_addImg'", Button.class);
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", Button.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_up = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tv_up'", TextView.class);
    target.tv_down = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tv_down'", TextView.class);
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.ll_editor = Utils.findRequiredViewAsType(source, R.id.ll_editor, "field 'll_editor'", LinearLayout.class);
    target.btn_editor = Utils.findRequiredViewAsType(source, R.id.btn_editor, "field 'btn_editor'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalIntroductionActivity target = this.target;
    // Copying target to a local and nulling the field before the clearing makes a second call fail
    // fast here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added there needs a matching
    // line here or the activity keeps holding that view.
    target.titlebar = null;
    target.recyclerView = null;
    target.btn_clear = null;
    target.btn_addText = null;
    target.btn_addImg = null;
    target.et_text = null;
    target.ll_input = null;
    target.btn_cancel = null;
    target.btn_sure = null;
    target.ll_content = null;
    target.tv_up = null;
    target.tv_down = null;
    target.tv_update = null;
    target.tv_delete = null;
    target.ll_editor = null;
    target.btn_editor = null;
  }
}
