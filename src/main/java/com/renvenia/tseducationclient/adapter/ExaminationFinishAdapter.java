/*
 * Draws a numbered set of question markers, one per ExaminationDetailsBean, each with a background
 * showing how that question ended up. The holder inflates item_examination_select and picks one of
 * four drawables from the item's re_result, its uncertain flag and its result.
 */
package com.renvenia.tseducationclient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseAdapter;
import com.renvenia.tseducationclient.base.YBaseHolder;
import com.renvenia.tseducationclient.bean.ExaminationDetailsBean;

import java.util.List;

public class ExaminationFinishAdapter extends YBaseAdapter<ExaminationDetailsBean> {
    public ExaminationFinishAdapter(List<ExaminationDetailsBean> list, Context ctx) {
        super(list, ctx);
    }

    @Override
    public YBaseHolder initHolder() {
        return new MyHolder(mContext, mList);
    }

    private class MyHolder extends YBaseHolder<ExaminationDetailsBean> {

        TextView tvTag;

        public MyHolder(Context context, List<ExaminationDetailsBean> lists) {
            super(context, lists);
        }

        @Override
        public View getInflateView(Context context) {
            View view = View.inflate(context, R.layout.item_examination_select, null);
            tvTag = (TextView) view.findViewById(R.id.tv_title);
            return view;
        }

        @Override
        public void bindData(int position) {
            // Numbers are one-based, so position 0 shows "1".
            tvTag.setText((position + 1) + "");
            // An empty or null re_result takes priority over every other check.
            if (TextUtils.isEmpty(mList.get(position).getRe_result())) {
                tvTag.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.vacation_parsing_rotate_bg));
            } else {
                // Once re_result is set, the uncertain flag is checked before any comparison.
                if (mList.get(position).isUncertain()) {
                    tvTag.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ji_judge_no_selected));
                } else {
                    // Otherwise re_result must equal result exactly, by String.equals: re_result
                    // "A" with result "A" shows ji_answer_right, while "A" with "B" shows
                    // ji_answer_error.
                    if (mList.get(position).getRe_result().equals(mList.get(position).getResult())) {
                        tvTag.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ji_answer_right));
                    } else {
                        tvTag.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ji_answer_error));
                    }
                }
            }
        }
    }
}
