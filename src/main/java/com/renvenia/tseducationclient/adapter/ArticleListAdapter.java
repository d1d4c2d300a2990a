/*
 * Lists the articles of a book: each row shows the article name as its title and the item's remark
 * in both its description and author lines. The adapter builds a holder, which inflates
 * item_article_list and fills it by position.
 */
package com.renvenia.tseducationclient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseAdapter;
import com.renvenia.tseducationclient.base.YBaseHolder;
import com.renvenia.tseducationclient.bean.ArticleListBean;

import java.util.List;

public class ArticleListAdapter extends YBaseAdapter<ArticleListBean.Book.Article> {
    public ArticleListAdapter(List<ArticleListBean.Book.Article> list, Context ctx) {
        super(list, ctx);
    }

    @Override
    public YBaseHolder initHolder() {
        return new MyHolder(mContext,mList);
    }

    private class MyHolder extends YBaseHolder<ArticleListBean.Book.Article> {

        TextView tvTitle, tvDs, tvAuthor;

        public MyHolder(Context context, List<ArticleListBean.Book.Article> lists) {
            super(context, lists);
        }

        @Override
        public View getInflateView(Context context) {
            // The three text views are found once here, and bindData relies on them being set.
            View view = View.inflate(context, R.layout.item_article_list, null);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvDs = (TextView) view.findViewById(R.id.tv_ds);
            tvAuthor = (TextView) view.findViewById(R.id.tv_author);
            return view;
        }

        @Override
        public void bindData(int position) {
            tvTitle.setText(mLists.get(position).getArt_name());
            // The remark, which names the author, fills the description and author lines.
            tvDs.setText(mLists.get(position).getRemark());
            tvAuthor.setText(mLists.get(position).getRemark());
        }
    }
}
