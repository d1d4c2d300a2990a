/*
 * Connects ShortExaminationDetailsActivity to its layout. The constructor finds the title-bar
 * views, the list and a second right-side text view under a root and writes them into the
 * activity's fields. It attaches debounced click handlers, all routed to onViewClicked, to three
 * of them. unbind clears fields and listeners and may run only once.
 */
package com.renvenia.tseducationclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.tseducationclient.R;

public class ShortExaminationDetailsActivity_ViewBinding implements Unbinder {
  private ShortExaminationDetailsActivity target;

  /**
   * Kept so unbind can detach the three click listeners after the activity's own fields are
   * cleared.
   */
  private View backBtnClickView;
  private View rightBtnClickView;
  private View rightIconTv02ClickView;

  @UiThread
  public ShortExaminationDetailsActivity_ViewBinding(ShortExaminationDetailsActivity target) {
    // Uses the decor view as root, so the layout must already be installed when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortExaminationDetailsActivity_ViewBinding(final ShortExaminationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing back_btn, or one that is not a RelativeLayout, fails binding with this description
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", RelativeLayout.class);
    backBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerTv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTv'", TextView.class);
    target.rightIconImg = Utils.findRequiredViewAsType(source, R.id.right_icon_img, "field 'rightIconImg'", ImageView.class);
    target.rightIconTv = Utils.findRequiredViewAsType(source, R.id.right_icon_tv, "field 'rightIconTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", RelativeLayout.class);
    rightBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no click handler here; any item handling has to be set by the activity.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // rightIconTv02 is both a field and a click source; onViewClicked has to separate it from
    // right_btn by id.
    view = Utils.findRequiredView(source, R.id.right_icon_tv_02, "field 'rightIconTv02' and method 'onViewClicked'");
    target.rightIconTv02 = Utils.castView(view, R.id.right_icon_tv_02, "field 'rightIconTv02'", TextView.class);
    rightIconTv02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortExaminationDetailsActivity target = this.target;
    // A repeated unbind throws here instead of dereferencing listener fields that were already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.centerTv = null;
    target.rightIconImg = null;
    target.rightIconTv = null;
    target.rightBtn = null;
    target.listview = null;
    target.rightIconTv02 = null;

    // Detaching listeners removes the handlers that capture target, so the views no longer keep
    // the activity reachable.
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    rightBtnClickView.setOnClickListener(null);
    rightBtnClickView = null;
    rightIconTv02ClickView.setOnClickListener(null);
    rightIconTv02ClickView = null;
  }
}
