/*
 * Shows the options of an exam question: each ExTag row gives the option's name and content. Its
 * background shows both the question type and whether that option is selected. Type "1" uses the
 * single-style backgrounds and type "2" the multi-style ones, each with a selected variant.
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

public class ExaminationDetailsAdapter extends YBaseAdapter<ExaminationDetailsBean.ExTag> {
    public ExaminationDetailsAdapter(List<ExaminationDetailsBean.ExTag> list, Context ctx) {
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
            // rl_btn is held as a plain View because only its background is changed.
            rlBg = (View) view.findViewById(R.id.rl_btn);
            return view;
        }

        @Override
        public void bindData(int position) {
            tvTag.setText(mLists.get(position).getName());
            tvContent.setText(mLists.get(position).getContent());
            // The type is compared as a string; a value other than "1" or "2" matches no case and
            // leaves the background as it was.
            switch (mList.get(position).getType()) {
                // For example, type "1" with isSelect true picks item_examination_bg_s, and with
                // isSelect false picks item_examination_bg.
                case "1":
                    if (mList.get(position).isSelect()) {
                        rlBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.item_examination_bg_s));
                    } else {
                        rlBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.item_examination_bg));
                    }
                    break;
                // Type "2" makes the same selected/unselected choice, but with the multi
                // backgrounds.
                case "2":
                    if (mList.get(position).isSelect()) {
                        rlBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.item_examination_multi_bg_s));
                    } else {
                        rlBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.item_examination_multi_bg));

                    }
                    break;
            }
        }
    }
}
