/*
 * Base for row holders. The constructor stores the list and has the subclass inflate the row view;
 * bindData later fills that view for a given position.
 */
package com.renvenia.tseducationclient.base;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class YBaseHolder<T> {
    protected List<T> mLists;
    private View rootView;

    public YBaseHolder(Context context, List<T> lists) {
        this.mLists = lists;
        // getInflateView runs inside this constructor, before a subclass constructor body
        // executes, so subclass fields set there are still unset during inflation.
        rootView = getInflateView(context);
    }

    public View getRootView() {
        return rootView;
    }

    public abstract View getInflateView(Context context);

    public abstract void bindData(int position);
}
