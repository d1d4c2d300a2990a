/*
 * Shows a list of ArticleListBean.Book items, one book name per row: the adapter creates an
 * ArticleHolder, which inflates the row layout and writes the book name for a given position.
 */
package com.renvenia.tseducationclient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseAdapter;
import com.renvenia.tseducationclient.base.YBaseHolder;
import com.renvenia.tseducationclient.bean.ArticleListBean;

import java.util.List;

public class ArticleAdapter extends YBaseAdapter<ArticleListBean.Book> {
    public ArticleAdapter(List<ArticleListBean.Book> list, Context ctx) {
        super(list, ctx);
    }

    @Override
    public YBaseHolder initHolder() {
        // Each holder gets the adapter's context and list, so bindData can look a book up by
        // position.
        return new ArticleHolder(mContext,mList);
    }

    private class ArticleHolder extends YBaseHolder<ArticleListBean.Book> {

        TextView tvTitle;
        ImageView ivBg;

        public ArticleHolder(Context context, List<ArticleListBean.Book> lists) {
            super(context, lists);
        }

        @Override
        public View getInflateView(Context context) {
            // Reuses the item_grade_list row layout and looks up only its title view; bindData
            // depends on this running first so that tvTitle is set.
            View view = View.inflate(context, R.layout.item_grade_list, null);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            return view;
        }

        @Override
        public void bindData(int position) {
            tvTitle.setText(mLists.get(position).getBookname());
        }
    }
}
