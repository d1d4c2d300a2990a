/*
 * Wires ExaminationDetailsActivity's fields to views found under a root view, and sends clicks on
 * seven of those views to its onViewClicked(View). The constructor looks up each view by id, casts
 * it to the field's type and stores it in the activity. Each clickable view is also kept in a View
 * field of this class so that unbind can detach its listener later. unbind may run only once: it
 * clears the activity's fields and the listeners, and a second call throws.
 */
package com.renvenia.tseducationclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.tseducationclient.R;

public class ExaminationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the bindings have
   * already been released.
   */
  private ExaminationDetailsActivity target;

  /**
   * Each View field below holds one clickable view so that unbind can remove its listener; only
   * views that get a listener are kept.
   */
  private View view7f08011e;

  private View view7f080120;

  private View view7f080128;

  private View view7f0801f8;

  private View view7f0801f9;

  private View view7f0801fa;

  private View view7f0801fb;

  @UiThread
  public ExaminationDetailsActivity_ViewBinding(ExaminationDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationDetailsActivity_ViewBinding(final ExaminationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent under source, so a
    // layout without back_btn stops binding here, before any other field is set.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout and throws with the field
    // description when it is not.
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", RelativeLayout.class);
    view7f08011e = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has
    // finished. It then hands the clicked view to onViewClicked, so one handler receives clicks
    // from all seven buttons and can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept here, because
    // unbind has no listener to remove from them.
    target.centerTv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTv'", TextView.class);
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvTags = Utils.findRequiredViewAsType(source, R.id.lv_tags, "field 'lvTags'", ListView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view7f0801f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view7f0801fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f0801f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uncertain, "field 'tvUncertain' and method 'onViewClicked'");
    target.tvUncertain = Utils.castView(view, R.id.tv_uncertain, "field 'tvUncertain'", TextView.class);
    view7f0801fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_icon_tv_02, "field 'rightIconTv02' and method 'onViewClicked'");
    target.rightIconTv02 = Utils.castView(view, R.id.right_icon_tv_02, "field 'rightIconTv02'", TextView.class);
    view7f080120 = view;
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
    ExaminationDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above catches any later call.
    this.target = null;

    target.backBtn = null;
    target.centerTv = null;
    target.rightIconImg = null;
    target.rightIconTv = null;
    target.rightBtn = null;
    target.tvTitle = null;
    target.lvTags = null;
    target.edtContent = null;
    target.tvLeft = null;
    target.tvSelect = null;
    target.tvRight = null;
    target.tvUncertain = null;
    target.rightIconTv02 = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the activity
    // through the view.
    view7f08011e.setOnClickListener(null);
    view7f08011e = null;
    view7f080128.setOnClickListener(null);
    view7f080128 = null;
    view7f0801f8.setOnClickListener(null);
    view7f0801f8 = null;
    view7f0801fa.setOnClickListener(null);
    view7f0801fa = null;
    view7f0801f9.setOnClickListener(null);
    view7f0801f9 = null;
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
    view7f080120.setOnClickListener(null);
    view7f080120 = null;
  }
}
