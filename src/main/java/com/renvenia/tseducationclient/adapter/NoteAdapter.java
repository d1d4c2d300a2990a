/*
 * Shows a list of NoteBean items as rows, each with a title, a description and a time. initHolder
 * hands the adapter's context and list to a MyHolder, whose getInflateView inflates item_note_list
 * and caches the three text views that bindData then fills from the item at a position.
 */
package com.renvenia.tseducationclient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseAdapter;
import com.renvenia.tseducationclient.base.YBaseHolder;
import com.renvenia.tseducationclient.bean.NoteBean;

import java.util.List;

public class NoteAdapter extends YBaseAdapter<NoteBean> {


    public NoteAdapter(List<NoteBean> list, Context context) {
        super(list, context);
    }

    @Override
    public YBaseHolder initHolder() {
        return new MyHolder(mContext,mList);
    }

    private class MyHolder extends YBaseHolder<NoteBean> {


        private TextView tvTitle;
        private TextView tvDs;
        private TextView tvTime;

        public MyHolder(Context context, List<NoteBean> list) {
            super(context, list);
        }

        @Override
        public View getInflateView(Context context) {
            // getInflateView must run before bindData, since bindData writes into the views cached
            // here and they are null until this runs.
            View view = View.inflate(context, R.layout.item_note_list, null);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDs = view.findViewById(R.id.tv_ds);
            tvTime = view.findViewById(R.id.tv_time);
            return view;
        }

        @Override
        public void bindData(int position) {
            tvTitle.setText(mLists.get(position).getTitle());
            tvDs.setText(mLists.get(position).getDescription());
            tvTime.setText(mLists.get(position).getTime());
        }

    }
}
