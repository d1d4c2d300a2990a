/*
 * Draws a row of subject headings from ArticleListBean items. The selected one is marked with an
 * underline view and a blue title, while the others stay grey. Selection lives in each item's
 * isSelect flag, so the look only changes when a row is bound again.
 */
package com.renvenia.tseducationclient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseAdapter;
import com.renvenia.tseducationclient.base.YBaseHolder;
import com.renvenia.tseducationclient.bean.ArticleListBean;

import java.util.List;

public class ArticleHeadAdapter extends YBaseAdapter<ArticleListBean> {
    public ArticleHeadAdapter(List<ArticleListBean> list, Context ctx) {
        super(list, ctx);
    }

    @Override
    public YBaseHolder initHolder() {
        return new MyHolder(mContext,mList);
    }

    private class MyHolder extends YBaseHolder<ArticleListBean> {

        TextView tvTitle,tvLine;

        public MyHolder(Context context, List<ArticleListBean> lists) {
            super(context, lists);
        }

        @Override
        public View getInflateView(Context context) {
            // Shares the item_home_subject row layout, in which tv_lines serves as the selection
            // underline.
            View view = View.inflate(context, R.layout.item_home_subject, null);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvLine = (TextView) view.findViewById(R.id.tv_lines);
            return view;
        }

        @Override
        public void bindData(int position) {
            tvTitle.setText(mLists.get(position).getSubject());
            // Both branches set visibility and colour, so a row shows only its current item's
            // state; for example, a selected item gets the line and #0586EE, and an unselected one
            // gets no line and #555555.
            if(mList.get(position).isSelect()){
                tvLine.setVisibility(View.VISIBLE);
                tvTitle.setTextColor(Color.parseColor("#0586EE"));
            }else{
                tvLine.setVisibility(View.GONE);
                tvTitle.setTextColor(Color.parseColor("#555555"));
            }
        }
    }
}
