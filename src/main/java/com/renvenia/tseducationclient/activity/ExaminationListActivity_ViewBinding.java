/*
 * Binds ExaminationListActivity's back button, title text and list view from a root view, and
 * sends back-button clicks to its no-argument onViewClicked(). unbind clears the three fields and
 * the back button's listener, and it throws if the bindings were already cleared.
 */
package com.renvenia.tseducationclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.tseducationclient.R;

public class ExaminationListActivity_ViewBinding implements Unbinder {
  private ExaminationListActivity target;

  private View view7f08011e;

  @UiThread
  public ExaminationListActivity_ViewBinding(ExaminationListActivity target) {
    // Searches from the decor view, so the whole window's layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationListActivity_ViewBinding(final ExaminationListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", RelativeLayout.class);
    view7f08011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.centerTv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTv'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.centerTv = null;
    target.listview = null;

    // Removing the listener drops its reference to the activity.
    view7f08011e.setOnClickListener(null);
    view7f08011e = null;
  }
}
