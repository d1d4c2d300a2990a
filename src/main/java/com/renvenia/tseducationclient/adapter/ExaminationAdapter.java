/*
 * Lists grades, one GradeBean per row, showing its grade text in the item_grade_list layout.
 */
package com.renvenia.tseducationclient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseAdapter;
import com.renvenia.tseducationclient.base.YBaseHolder;
import com.renvenia.tseducationclient.bean.GradeBean;

import java.util.List;

public class ExaminationAdapter extends YBaseAdapter<GradeBean> {
    public ExaminationAdapter(List<GradeBean> list, Context ctx) {
        super(list, ctx);
    }

    @Override
    public YBaseHolder initHolder() {
        return new MyHolder(mContext, mList);
    }

    private class MyHolder extends YBaseHolder<GradeBean> {

        TextView tvTitle;

        public MyHolder(Context context, List<GradeBean> lists) {
            super(context, lists);
        }

        @Override
        public View getInflateView(Context context) {
            // Uses the same row layout as the book list; only tv_title is used, and it must be
            // found here before bindData writes to it.
            View view = View.inflate(context, R.layout.item_grade_list, null);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            return view;
        }

        @Override
        public void bindData(int position) {
            // An empty grade gives an empty row title rather than a hidden row.
            tvTitle.setText(mLists.get(position).getGrade());
        }
    }
}
