/*
 * Connects ArticleDetailsActivity02 to its layout. The constructor looks up each required view
 * under a root view and stores it in the matching activity field. It gives five views (the back
 * and right title-bar buttons and the three pinyin toggles) click handlers that all forward to the
 * activity's single onViewClicked method. unbind later clears both the activity fields and those
 * listeners, and it may run only once.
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

public class ArticleDetailsActivity02_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ArticleDetailsActivity02 target;

  /**
   * Each view that received a click listener is kept here so unbind can detach the listener even
   * after the matching activity field has been nulled.
   */
  private View backBtnClickView;
  private View rightBtnClickView;
  private View noPinyinClickView;
  private View allPinyinClickView;
  private View diffPinyinClickView;

  @UiThread
  public ArticleDetailsActivity02_ViewBinding(ArticleDetailsActivity02 target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailsActivity02_ViewBinding(final ArticleDetailsActivity02 target, View source) {
    this.target = target;

    View view;
    // The description text only appears in the exception thrown when back_btn is missing or has
    // the wrong type. findRequiredView fails instead of returning null, so a layout without this
    // id fails at bind time.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", RelativeLayout.class);
    backBtnClickView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in one call and are not kept in this
    // binding.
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.gvMain = Utils.findRequiredViewAsType(source, R.id.gv_main, "field 'gvMain'", GridView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'tvContent4'", TextView.class);
    target.tvContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'tvContent5'", TextView.class);
    target.tvContent6 = Utils.findRequiredViewAsType(source, R.id.tv_content6, "field 'tvContent6'", TextView.class);
    target.gvContent = Utils.findRequiredViewAsType(source, R.id.gv_content, "field 'gvContent'", GridView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    // The pinyin toggles share one handler with the title-bar buttons, so onViewClicked has to
    // branch on the clicked view's id to tell all five apart.
    view = Utils.findRequiredView(source, R.id.no_pinyin, "field 'noPinyin' and method 'onViewClicked'");
    target.noPinyin = Utils.castView(view, R.id.no_pinyin, "field 'noPinyin'", TextView.class);
    noPinyinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_pinyin, "field 'allPinyin' and method 'onViewClicked'");
    target.allPinyin = Utils.castView(view, R.id.all_pinyin, "field 'allPinyin'", TextView.class);
    allPinyinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diff_pinyin, "field 'diffPinyin' and method 'onViewClicked'");
    target.diffPinyin = Utils.castView(view, R.id.diff_pinyin, "field 'diffPinyin'", TextView.class);
    diffPinyinClickView = view;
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
    ArticleDetailsActivity02 target = this.target;
    // A second unbind finds target already null and throws before the listener fields below,
    // already nulled, can be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released even if the activity object lives
    // on; any later use of these fields sees null.
    target.backBtn = null;
    target.centerTv = null;
    target.rightIconImg = null;
    target.rightIconTv = null;
    target.rightBtn = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.gvMain = null;
    target.tvContent = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.tvContent4 = null;
    target.tvContent5 = null;
    target.tvContent6 = null;
    target.gvContent = null;
    target.tvLoading = null;
    target.noPinyin = null;
    target.allPinyin = null;
    target.diffPinyin = null;

    // Removing the listeners drops the anonymous handlers, which capture the final target
    // parameter, so the views stop referencing the activity.
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    rightBtnClickView.setOnClickListener(null);
    rightBtnClickView = null;
    noPinyinClickView.setOnClickListener(null);
    noPinyinClickView = null;
    allPinyinClickView.setOnClickListener(null);
    allPinyinClickView = null;
    diffPinyinClickView.setOnClickListener(null);
    diffPinyinClickView = null;
  }
}
