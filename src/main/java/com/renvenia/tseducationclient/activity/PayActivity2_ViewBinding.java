/*
 * Wires PayActivity2 to its layout. Every view field bound in that activity is looked up in the
 * source view and assigned. The back and pay buttons also get click listeners, and both call the
 * activity's onViewClicked, which switches on the view id. The constructor must run on the UI
 * thread after setContentView, and unbind reverses it exactly once.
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

public class PayActivity2_ViewBinding implements Unbinder {
    private PayActivity2 target;

    /**
     * Views that received listeners, held here so unbind can detach them after the activity fields
     * are nulled.
     */
    private View backBtnClickView;
    private View btnPayClickView;

    @UiThread
    public PayActivity2_ViewBinding(PayActivity2 target) {
        // Uses the window's decor view as the search root, which reaches every view in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity2_ViewBinding(final PayActivity2 target, View source) {
        this.target = target;

        View view;
        // Required lookup: throws if back_btn is absent or is not a RelativeLayout, and the quoted
        // text names the field in that error. The debouncing listener drops extra clicks until the
        // main thread has handled the current one.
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
        target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", RelativeLayout.class);
        target.rightIconTv02 = Utils.findRequiredViewAsType(source, R.id.right_icon_tv_02, "field 'rightIconTv02'", TextView.class);
        target.vipListview = Utils.findRequiredViewAsType(source, R.id.vip_listview, "field 'vipListview'", ListView.class);
        target.tv1Tt = Utils.findRequiredViewAsType(source, R.id.tv_1_tt, "field 'tv1Tt'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.tv22Tt = Utils.findRequiredViewAsType(source, R.id.tv_22_tt, "field 'tv22Tt'", TextView.class);
        // The pay button is bound as a TextView, matching the btnPay field type in PayActivity2;
        // changing either one alone makes this cast throw.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
        btnPayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.footLayoutTt = Utils.findRequiredViewAsType(source, R.id.foot_layout_tt, "field 'footLayoutTt'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayActivity2 target = this.target;
        // A second call throws; clearing target first marks the binding as released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected while the activity object still exists.
        target.backBtn = null;
        target.centerTv = null;
        target.rightIconImg = null;
        target.rightIconTv = null;
        target.rightBtn = null;
        target.rightIconTv02 = null;
        target.vipListview = null;
        target.tv1Tt = null;
        target.tvPayMoney = null;
        target.tv22Tt = null;
        target.btnPay = null;
        target.footLayoutTt = null;

        // Each listener captures the activity, so removing it stops the buttons from keeping the
        // activity reachable.
        backBtnClickView.setOnClickListener(null);
        backBtnClickView = null;
        btnPayClickView.setOnClickListener(null);
        btnPayClickView = null;
    }
}
