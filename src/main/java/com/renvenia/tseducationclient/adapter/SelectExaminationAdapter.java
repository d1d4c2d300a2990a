/*
 * Draws numbered question cells, one per ExaminationDetailsBean, marking which questions have an
 * answer and which are flagged uncertain. getInflateView inflates item_examination_select and
 * keeps its title view; bindData sets that view's number, asterisk and background from the item's
 * re_result and uncertain flag.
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

public class SelectExaminationAdapter extends YBaseAdapter<ExaminationDetailsBean> {
    public SelectExaminationAdapter(List<ExaminationDetailsBean> list, Context context) {
        super(list, context);
    }

    @Override
    public YBaseHolder initHolder() {
        return new MyHolder(mContext,mList);
    }

    private class MyHolder extends YBaseHolder<ExaminationDetailsBean> {


        private TextView tvTag;

        public MyHolder(Context context, List<ExaminationDetailsBean> list) {
            super(context, list);
        }

        @Override
        public View getInflateView(Context context) {
            View view = View.inflate(context, R.layout.item_examination_select, null);
            tvTag = view.findViewById(R.id.tv_title);
            return view;
        }

        @Override
        public void bindData(int position) {
            // A question counts as answered when re_result is non-empty. Only answered cells get
            // the answered background. An uncertain answered question gets an asterisk, e.g.
            // position 2 shows "*3". Unanswered cells only get the number, on no background.
            if (!TextUtils.isEmpty(mList.get(position).getRe_result())){
                tvTag.setBackgroundResource(R.drawable.ji_judge_no_selected);
                if (mList.get(position).isUncertain()){
                    tvTag.setText("*"+(position+1));
                }else {
                    tvTag.setText(""+(position+1));
                }
            }else {
                // Resource 0 removes the background, so a view that showed an answered cell in an
                // earlier bind does not keep it; every branch sets both text and background for
                // the same reason.
                tvTag.setBackgroundResource(0);
                tvTag.setText(""+(position+1));
            }
        }
    }
}
