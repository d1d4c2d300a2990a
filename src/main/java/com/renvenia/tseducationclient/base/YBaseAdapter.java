/*
 * Generic BaseAdapter over a caller-supplied list, paired with YBaseHolder. Subclasses supply
 * initHolder. getView creates a holder only for a fresh row, stores it in the row's tag, and on
 * every call has the holder bind the row position.
 */
package com.renvenia.tseducationclient.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class YBaseAdapter<T> extends BaseAdapter {
    /**
     * The list is kept by reference. A caller that mutates it and calls notifyDataSetChanged sees
     * the change through getCount and getItem.
     */
    protected List<T> mList;
    protected Context mContext;

    public YBaseAdapter(List<T> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        YBaseHolder holder;
        // A null convertView means no recycled row is available, so a holder is built and kept as
        // the row's tag. Recycled rows reuse the holder from their tag, so each row inflates its
        // view only once.
        if (convertView == null) {
            holder = initHolder();
            convertView = holder.getRootView();
            convertView.setTag(holder);
        } else {
            holder = (YBaseHolder) convertView.getTag();
        }
        holder.bindData(position);
        return convertView;
    }

    public abstract YBaseHolder initHolder();
}
