/*
 * Binds the views of a PayActivity layout onto that activity's fields and sends clicks on four of
 * them to its onViewClicked method. The constructor looks up each view under the given source
 * root. It keeps the four clickable views in its own fields so that unbind can later take their
 * listeners off. unbind clears the activity's fields and those listeners, and it may run only once
 * after construction; a second call throws because target is already null.
 */
package com.renvenia.tseducationclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.views.CustomListViewForScroll;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null is also
   * how the binding marks itself as cleared.
   */
  private PayActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view; the next three view
   * fields serve the same purpose.
   */
  private View view2131296291;

  private View view2131296308;

  private View view2131296309;

  private View view2131296307;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and the description
    // string goes into that error message. castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", RelativeLayout.class);
    view2131296291 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views share this one handler, and the activity tells them apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and type-checked in a single call. They are not kept
    // here, because unbind only has to clear the activity's field for them.
    target.centerTv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTv'", TextView.class);
    target.rightIconImg = Utils.findRequiredViewAsType(source, R.id.right_icon_img, "field 'rightIconImg'", ImageView.class);
    target.rightIconTv = Utils.findRequiredViewAsType(source, R.id.right_icon_tv, "field 'rightIconTv'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", RelativeLayout.class);
    target.vipListview = Utils.findRequiredViewAsType(source, R.id.vip_listview, "field 'vipListview'", CustomListViewForScroll.class);
    target.ivAlipayCheck = Utils.findRequiredViewAsType(source, R.id.iv_alipay_check, "field 'ivAlipayCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_alipay, "field 'btnPayAlipay' and method 'onViewClicked'");
    target.btnPayAlipay = Utils.castView(view, R.id.btn_pay_alipay, "field 'btnPayAlipay'", RelativeLayout.class);
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivWechatCheck = Utils.findRequiredViewAsType(source, R.id.iv_wechat_check, "field 'ivWechatCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_wechat, "field 'btnPayWechat' and method 'onViewClicked'");
    target.btnPayWechat = Utils.castView(view, R.id.btn_pay_wechat, "field 'btnPayWechat'", RelativeLayout.class);
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv1Tt = Utils.findRequiredViewAsType(source, R.id.tv_1_tt, "field 'tv1Tt'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tv22Tt = Utils.findRequiredViewAsType(source, R.id.tv_22_tt, "field 'tv22Tt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.footLayoutTt = Utils.findRequiredViewAsType(source, R.id.foot_layout_tt, "field 'footLayoutTt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // target is set to null before anything else, so any later call to unbind takes this branch
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references into the view tree.
    target.backBtn = null;
    target.centerTv = null;
    target.rightIconImg = null;
    target.rightIconTv = null;
    target.rightBtn = null;
    target.vipListview = null;
    target.ivAlipayCheck = null;
    target.btnPayAlipay = null;
    target.ivWechatCheck = null;
    target.btnPayWechat = null;
    target.tv1Tt = null;
    target.tvPayMoney = null;
    target.tv22Tt = null;
    target.btnPay = null;
    target.footLayoutTt = null;

    // The listeners hold the final target, so they are removed from the views before the saved
    // references are dropped.
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
  }
}
