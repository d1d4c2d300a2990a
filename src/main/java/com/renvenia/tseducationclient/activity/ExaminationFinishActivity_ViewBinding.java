/*
 * Binds ExaminationFinishActivity's eight view fields from a root view and sends clicks on the
 * back and right buttons to its onViewClicked(View). Those two clickable views are also kept in
 * fields of this class so that unbind can remove their listeners. unbind clears everything and
 * throws if it is called again.
 */
package com.renvenia.tseducationclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.tseducationclient.R;

public class ExaminationFinishActivity_ViewBinding implements Unbinder {
  private ExaminationFinishActivity target;

  private View view7f08011e;

  private View view7f080128;

  @UiThread
  public ExaminationFinishActivity_ViewBinding(ExaminationFinishActivity target) {
    // Using the decor view as the root lets the lookup cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationFinishActivity_ViewBinding(final ExaminationFinishActivity target,
      View source) {
    this.target = target;

    View view;
    // If back_btn is missing, findRequiredView throws with this description, so binding stops
    // before any other field is set.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", RelativeLayout.class);
    view7f08011e = view;
    // Repeat clicks are debounced, and the clicked view is passed on so the activity can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only need to be found and cast, so nothing about them is kept in this class.
    target.centerTv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTv'", TextView.class);
    target.gvMain = Utils.findRequiredViewAsType(source, R.id.gv_main, "field 'gvMain'", GridView.class);
    target.rightIconImg = Utils.findRequiredViewAsType(source, R.id.right_icon_img, "field 'rightIconImg'", ImageView.class);
    target.rightIconTv = Utils.findRequiredViewAsType(source, R.id.right_icon_tv, "field 'rightIconTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", RelativeLayout.class);
    view7f080128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumSuccess = Utils.findRequiredViewAsType(source, R.id.tv_num_success, "field 'tvNumSuccess'", TextView.class);
    target.tvNumAll = Utils.findRequiredViewAsType(source, R.id.tv_num_all, "field 'tvNumAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationFinishActivity target = this.target;
    // Throws on a second call, because target is cleared on the line below during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.centerTv = null;
    target.gvMain = null;
    target.rightIconImg = null;
    target.rightIconTv = null;
    target.rightBtn = null;
    target.tvNumSuccess = null;
    target.tvNumAll = null;

    // Only the two views that were given listeners need to be detached.
    view7f08011e.setOnClickListener(null);
    view7f08011e = null;
    view7f080128.setOnClickListener(null);
    view7f080128 = null;
  }
}
