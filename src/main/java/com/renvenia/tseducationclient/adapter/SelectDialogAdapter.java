/*
 * Shows a list of plain strings, one per row, in the item_select_dialog layout. getInflateView
 * inflates the row and caches its single text view; bindData puts the string at a position into
 * it, so the list's order is the row order.
 */
package com.renvenia.tseducationclient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseAdapter;
import com.renvenia.tseducationclient.base.YBaseHolder;

import java.util.List;

public class SelectDialogAdapter extends YBaseAdapter<String> {
    public SelectDialogAdapter(List<String> list, Context context) {
        super(list, context);
    }

    @Override
    public YBaseHolder initHolder() {
        return new MyHolder(mContext,mList);
    }

    private class MyHolder extends YBaseHolder<String> {

        private TextView tvTitle;

        public MyHolder(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public View getInflateView(Context context) {
            View view = View.inflate(context, R.layout.item_select_dialog, null);
            tvTitle = view.findViewById(R.id.tv_title);
            return view;
        }

        @Override
        public void bindData(int position) {
            tvTitle.setText(mLists.get(position));
        }
    }
}
