/*
 * Lists exams, one ExaminationBean per row, showing the title, description and creation time. The
 * adapter makes the holder, and the holder inflates item_examination_list, finds the three text
 * views once and then fills them by position.
 */
package com.renvenia.tseducationclient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseAdapter;
import com.renvenia.tseducationclient.base.YBaseHolder;
import com.renvenia.tseducationclient.bean.ExaminationBean;

import java.util.List;

public class ExaminationListAdapter extends YBaseAdapter<ExaminationBean> {
    public ExaminationListAdapter(List<ExaminationBean> list, Context ctx) {
        super(list, ctx);
    }

    @Override
    public YBaseHolder initHolder() {
        return new MyHolder(mContext,mList);
    }

    private class MyHolder extends YBaseHolder<ExaminationBean> {

        TextView tvTitle, tvDs,tvTime;

        public MyHolder(Context context, List<ExaminationBean> lists) {
            super(context, lists);
        }

        @Override
        public View getInflateView(Context context) {
            View view = View.inflate(context, R.layout.item_examination_list, null);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvDs = (TextView) view.findViewById(R.id.tv_ds);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            return view;
        }

        @Override
        public void bindData(int position) {
            tvTitle.setText(mLists.get(position).getTitle());
            tvDs.setText(mLists.get(position).getDescription());
            // The time is shown as the text getCreatTime returns, with no formatting here.
            tvTime.setText(mLists.get(position).getCreatTime());
        }
    }
}
