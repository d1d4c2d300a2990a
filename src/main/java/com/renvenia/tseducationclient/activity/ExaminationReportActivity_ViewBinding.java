/*
 * Connects ExaminationReportActivity to its layout. Required views are looked up under a root and
 * written into the activity's fields. Five of them get debounced click handlers that all lead to
 * onViewClicked: the back and right title-bar buttons and the left, select and right text views.
 * unbind clears the fields and listeners once; a second call throws.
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

public class ExaminationReportActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is nulled by unbind and checked there to reject a repeated call.
   */
  private ExaminationReportActivity target;

  /**
   * Clickable views kept so their listeners can be removed in unbind, independently of the
   * activity's fields.
   */
  private View backBtnClickView;
  private View rightBtnClickView;
  private View tvLeftClickView;
  private View tvSelectClickView;
  private View tvRightClickView;

  @UiThread
  public ExaminationReportActivity_ViewBinding(ExaminationReportActivity target) {
    // Searches from the decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationReportActivity_ViewBinding(final ExaminationReportActivity target, View source) {
    this.target = target;

    View view;
    // If back_btn is missing or not a RelativeLayout, binding fails here with this description, so
    // the layout and the declared field type must agree.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", RelativeLayout.class);
    backBtnClickView = view;
    // The debouncing wrapper lets only the first of a rapid series of clicks through to
    // onViewClicked.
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
    // These display and input views get no click handling; lvTags and edtContent are type-checked
    // as ListView and EditText.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvTags = Utils.findRequiredViewAsType(source, R.id.lv_tags, "field 'lvTags'", ListView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvResult2 = Utils.findRequiredViewAsType(source, R.id.tv_result_2, "field 'tvResult2'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // tvLeft, tvSelect and tvRight all reach the same onViewClicked, which must switch on the
    // clicked view's id to tell them apart from each other and from the title-bar buttons.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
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
    ExaminationReportActivity target = this.target;
    // Fails on a second unbind before touching the already nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be garbage-collected even if the activity object is
    // still referenced.
    target.backBtn = null;
    target.centerTv = null;
    target.rightIconImg = null;
    target.rightIconTv = null;
    target.rightBtn = null;
    target.tvTitle = null;
    target.lvTags = null;
    target.edtContent = null;
    target.tvResult2 = null;
    target.tvResult = null;
    target.tvLeft = null;
    target.tvSelect = null;
    target.tvRight = null;

    // Removing each listener drops the anonymous handler that captures target, so the views stop
    // referencing the activity.
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    rightBtnClickView.setOnClickListener(null);
    rightBtnClickView = null;
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
    tvSelectClickView.setOnClickListener(null);
    tvSelectClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
  }
}
