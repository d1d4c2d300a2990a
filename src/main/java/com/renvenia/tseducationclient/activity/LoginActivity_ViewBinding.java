/*
 * Connects LoginActivity's annotated fields and its click handler to the views in its layout. The
 * constructor looks up each view by id, assigns it to the matching field on the target, and routes
 * clicks on the four buttons to target.onViewClicked through a debouncing listener. Each clicked
 * view is also kept in a field of its own so that unbind can detach its listener. unbind then
 * clears both the target's fields and these references, and may run only once.
 */
package com.renvenia.tseducationclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.tseducationclient.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296291;

  private View view2131296392;

  private View view2131296453;

  private View view2131296493;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source view given, the lookup starts from the activity window's decor view.
    // setContentView must therefore have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks the id. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", RelativeLayout.class);
    // The view is kept so that unbind can remove its click listener later.
    view2131296291 = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
    // This keeps a fast double tap on login from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views take no clicks, so only the typed lookup is needed and no reference is
    // kept for unbind.
    target.centerTv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTv'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_btn, "field 'forgetPwdBtn' and method 'onViewClicked'");
    target.forgetPwdBtn = Utils.castView(view, R.id.forget_pwd_btn, "field 'forgetPwdBtn'", TextView.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_btn, "field 'regBtn' and method 'onViewClicked'");
    target.regBtn = Utils.castView(view, R.id.reg_btn, "field 'regBtn'", Button.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.centerTv = null;
    target.edtPhone = null;
    target.edtPwd = null;
    target.forgetPwdBtn = null;
    target.loginBtn = null;
    target.regBtn = null;

    // Detaching the listeners drops the anonymous classes' reference to the target, so the
    // activity is no longer held by its views.
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
  }
}
