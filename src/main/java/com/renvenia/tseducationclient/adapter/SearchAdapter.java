/*
 * Lists articles from search results as rows of a title and a remark. initHolder builds a MyHolder
 * from the adapter's context and list; getInflateView inflates item_search and caches both text
 * views, and bindData fills them with the article's art_name and remark for a position.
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

public class SearchAdapter extends YBaseAdapter<ArticleListBean.Book.Article> {
    public SearchAdapter(List<ArticleListBean.Book.Article> list, Context context) {
        super(list, context);
    }

    @Override
    public YBaseHolder initHolder() {
        return new MyHolder(mContext,mList);
    }

    private class MyHolder extends YBaseHolder<ArticleListBean.Book.Article> {


        private TextView tvTitle;
        private TextView tvContent;

        public MyHolder(Context context, List<ArticleListBean.Book.Article> list) {
            super(context, list);
        }

        @Override
        public View getInflateView(Context context) {
            View view = View.inflate(context, R.layout.item_search, null);
            tvTitle = view.findViewById(R.id.tv_title);
            // The remark goes into the view with id tv_ds, held here as tvContent.
            tvContent = view.findViewById(R.id.tv_ds);
            return view;
        }

        @Override
        public void bindData(int position) {
            tvTitle.setText(mLists.get(position).getArt_name());
            tvContent.setText(mLists.get(position).getRemark());
        }
    }
}
