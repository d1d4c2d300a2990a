/*
 * Shows the options of a question in a report, each ExTag row with its name and content, using the
 * same row layout as ExaminationDetailsAdapter. Unlike that adapter, it ignores the question type
 * and always uses the single-style backgrounds, switching only on isSelect.
 */
package com.renvenia.tseducationclient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseAdapter;
import com.renvenia.tseducationclient.base.YBaseHolder;
import com.renvenia.tseducationclient.bean.ExaminationDetailsBean;

import java.util.List;

public class ExaminationReportAdapter extends YBaseAdapter<ExaminationDetailsBean.ExTag> {
    public ExaminationReportAdapter(List<ExaminationDetailsBean.ExTag> list, Context ctx) {
        super(list, ctx);
    }

    @Override
    public YBaseHolder initHolder() {
        return new MyHolder(mContext, mList);
    }

    private class MyHolder extends YBaseHolder<ExaminationDetailsBean.ExTag> {

        TextView tvTag, tvContent;
        View rlBg;

        public MyHolder(Context context, List<ExaminationDetailsBean.ExTag> lists) {
            super(context, lists);
        }

        @Override
        public View getInflateView(Context context) {
            View view = View.inflate(context, R.layout.item_examination_details, null);
            tvTag = (TextView) view.findViewById(R.id.tv_tag);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            rlBg = (View) view.findViewById(R.id.rl_btn);
            return view;
        }

        @Override
        public void bindData(int position) {
            tvTag.setText(mLists.get(position).getName());
            tvContent.setText(mLists.get(position).getContent());
            // Both branches set the background, so each row reflects only its current item: a
            // selected item gets item_examination_bg_s and any other gets item_examination_bg.
            if (mList.get(position).isSelect()) {
                rlBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.item_examination_bg_s));
            } else {
                rlBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.item_examination_bg));
            }
        }
    }
}
