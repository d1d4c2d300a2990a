/*
 * Connects MainActivity to its layout. For each of the four tabs it looks up an icon, a label and
 * the clickable RelativeLayout row, stores them in the activity's fields, and sends clicks on
 * every row to the activity's single onViewClicked method, which tells the tabs apart by the
 * clicked view. The constructors run once, on the UI thread, after the layout exists. unbind
 * undoes all of it and may run only once. The four ...ClickView fields keep the rows that got
 * listeners, so unbind can detach them after the activity's own fields are nulled.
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

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null here is how a second unbind call
     * is detected.
     */
    private MainActivity target;

    /**
     * Rows holding a click listener, kept apart from target.rlTab1..rlTab4 because unbind nulls
     * those activity fields before it removes the listeners.
     */
    private View rlTab1ClickView;
    private View rlTab2ClickView;
    private View rlTab3ClickView;
    private View rlTab4ClickView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Binds against the window's decor view, so the activity must already have called
        // setContentView, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view has the wrong
        // type; the quoted text names the field in that error.
        target.tab1Iv = Utils.findRequiredViewAsType(source, R.id.tab1_Iv, "field 'tab1Iv'", ImageView.class);
        target.tab1Tv = Utils.findRequiredViewAsType(source, R.id.tab1_tv, "field 'tab1Tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_tab1, "field 'rlTab1' and method 'onViewClicked'");
        target.rlTab1 = Utils.castView(view, R.id.rl_tab1, "field 'rlTab1'", RelativeLayout.class);
        rlTab1ClickView = view;
        // All four rows share one handler method; the debouncing listener drops further clicks on
        // any debounced view until the main thread has finished the current one, so a quick double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tab2Iv = Utils.findRequiredViewAsType(source, R.id.tab2_Iv, "field 'tab2Iv'", ImageView.class);
        target.tab2Tv = Utils.findRequiredViewAsType(source, R.id.tab2_tv, "field 'tab2Tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_tab2, "field 'rlTab2' and method 'onViewClicked'");
        target.rlTab2 = Utils.castView(view, R.id.rl_tab2, "field 'rlTab2'", RelativeLayout.class);
        rlTab2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tab3Iv = Utils.findRequiredViewAsType(source, R.id.tab3_Iv, "field 'tab3Iv'", ImageView.class);
        target.tab3Tv = Utils.findRequiredViewAsType(source, R.id.tab3_tv, "field 'tab3Tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_tab3, "field 'rlTab3' and method 'onViewClicked'");
        target.rlTab3 = Utils.castView(view, R.id.rl_tab3, "field 'rlTab3'", RelativeLayout.class);
        rlTab3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tab4Iv = Utils.findRequiredViewAsType(source, R.id.tab4_Iv, "field 'tab4Iv'", ImageView.class);
        target.tab4Tv = Utils.findRequiredViewAsType(source, R.id.tab4_tv, "field 'tab4Tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_tab4, "field 'rlTab4' and method 'onViewClicked'");
        target.rlTab4 = Utils.castView(view, R.id.rl_tab4, "field 'rlTab4'", RelativeLayout.class);
        rlTab4ClickView = view;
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
        MainActivity target = this.target;
        // A second call throws; target is cleared before anything else, so the binding counts as
        // released even if a later step fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab1Iv = null;
        target.tab1Tv = null;
        target.rlTab1 = null;
        target.tab2Iv = null;
        target.tab2Tv = null;
        target.rlTab2 = null;
        target.tab3Iv = null;
        target.tab3Tv = null;
        target.rlTab3 = null;
        target.tab4Iv = null;
        target.tab4Tv = null;
        target.rlTab4 = null;

        // Each listener captures target, so it is removed to keep the rows from holding on to the
        // activity.
        rlTab1ClickView.setOnClickListener(null);
        rlTab1ClickView = null;
        rlTab2ClickView.setOnClickListener(null);
        rlTab2ClickView = null;
        rlTab3ClickView.setOnClickListener(null);
        rlTab3ClickView = null;
        rlTab4ClickView.setOnClickListener(null);
        rlTab4ClickView = null;
    }
}
