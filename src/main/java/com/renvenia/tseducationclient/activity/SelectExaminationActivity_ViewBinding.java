/*
 * Connects SelectExaminationActivity's back button, title text and grid to its fields, and sends
 * back-button clicks to the activity's no-argument onViewClicked. The one-argument constructor
 * searches the window's decor view. unbind clears the fields and removes the listener, and it
 * throws if it is called a second time.
 */
package com.renvenia.tseducationclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.tseducationclient.R;

public class SelectExaminationActivity_ViewBinding implements Unbinder {
  private SelectExaminationActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view2131296291;

  @UiThread
  public SelectExaminationActivity_ViewBinding(SelectExaminationActivity target) {
    // The decor view covers the whole window, so every view from the content layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectExaminationActivity_ViewBinding(final SelectExaminationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", RelativeLayout.class);
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.centerTv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTv'", TextView.class);
    target.gvMain = Utils.findRequiredViewAsType(source, R.id.gv_main, "field 'gvMain'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectExaminationActivity target = this.target;
    // target is cleared first, so a repeated unbind fails fast instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.centerTv = null;
    target.gvMain = null;

    view2131296291.setOnClickListener(null);
    view2131296291 = null;
  }
}
