/*
 * Binds RegActivity's layout views onto its fields and sends clicks on the back, get-code,
 * register and user-book views to its onViewClicked method. The constructor looks up every view
 * under source and throws if one is missing or of another type. It also keeps the four clickable
 * views so that unbind can take their listeners off. unbind clears the activity's fields and
 * listeners, and it may run only once.
 */
package com.renvenia.tseducationclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.tseducationclient.R;

public class RegActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as already cleared.
   */
  private RegActivity target;

  /**
   * Kept only for unbind, like the other three view fields.
   */
  private View view2131296291;

  private View view2131296393;

  private View view2131296493;

  private View view2131296678;

  @UiThread
  public RegActivity_ViewBinding(RegActivity target) {
    // The decor view is the search root, so every id must be somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", RelativeLayout.class);
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.centerTv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTv'", TextView.class);
    target.iconPhone = Utils.findRequiredViewAsType(source, R.id.icon_phone, "field 'iconPhone'", ImageView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.iconCode = Utils.findRequiredViewAsType(source, R.id.icon_code, "field 'iconCode'", ImageView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn' and method 'onViewClicked'");
    target.getCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'getCodeBtn'", TextView.class);
    view2131296393 = view;
    // All four listeners call the same method, and RegActivity's switch on the clicked view's id
    // decides what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iconPwd = Utils.findRequiredViewAsType(source, R.id.icon_pwd, "field 'iconPwd'", ImageView.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reg_btn, "field 'regBtn' and method 'onViewClicked'");
    // regBtn is cast to Button rather than a layout or TextView, so the layout must provide a
    // Button here or castView throws.
    target.regBtn = Utils.castView(view, R.id.reg_btn, "field 'regBtn'", Button.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_book_tv, "field 'userBookTv' and method 'onViewClicked'");
    target.userBookTv = Utils.castView(view, R.id.user_book_tv, "field 'userBookTv'", TextView.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views are looked up in order, so a missing view throws before the fields after it are set.
    target.edtUser = Utils.findRequiredViewAsType(source, R.id.edt_user, "field 'edtUser'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.centerTv = null;
    target.iconPhone = null;
    target.edtPhone = null;
    target.iconCode = null;
    target.edtCode = null;
    target.getCodeBtn = null;
    target.iconPwd = null;
    target.edtPwd = null;
    target.regBtn = null;
    target.userBookTv = null;
    target.edtUser = null;

    // The listeners reference the final target, so they are removed before the saved views are
    // dropped.
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
  }
}
