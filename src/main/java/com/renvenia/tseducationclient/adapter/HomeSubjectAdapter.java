/*
 * Draws subject headings from HomeSubjectBean items in the same style as ArticleHeadAdapter: the
 * selected subject shows its underline view and a blue title, and the rest show no line and a grey
 * title. The look follows each item's isSelect flag at bind time, so changes show once rows are
 * bound again.
 */
package com.renvenia.tseducationclient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseAdapter;
import com.renvenia.tseducationclient.base.YBaseHolder;
import com.renvenia.tseducationclient.bean.HomeSubjectBean;

import java.util.List;

public class HomeSubjectAdapter extends YBaseAdapter<HomeSubjectBean> {
    public HomeSubjectAdapter(List<HomeSubjectBean> list, Context ctx) {
        super(list, ctx);
    }

    @Override
    public YBaseHolder initHolder() {
        return new MyHolder(mContext,mList);
    }

    private class MyHolder extends YBaseHolder<HomeSubjectBean> {

        TextView tvTitle,tvLine;

        public MyHolder(Context context, List<HomeSubjectBean> lists) {
            super(context, lists);
        }

        @Override
        public View getInflateView(Context context) {
            // tv_lines in item_home_subject is the underline that marks the selected subject.
            View view = View.inflate(context, R.layout.item_home_subject, null);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvLine = (TextView) view.findViewById(R.id.tv_lines);
            return view;
        }

        @Override
        public void bindData(int position) {
            tvTitle.setText(mLists.get(position).getTitle());
            // Setting both visibility and colour in each branch keeps a row from showing a
            // previous item's state; for example, a selected item gets the line and #0586EE.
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
