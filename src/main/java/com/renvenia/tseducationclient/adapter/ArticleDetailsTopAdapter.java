/*
 * Shows a plain list of strings, each as the title of an item_art_top row: the adapter creates the
 * holder, and the holder inflates the row and writes the string at the given position.
 */
package com.renvenia.tseducationclient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseAdapter;
import com.renvenia.tseducationclient.base.YBaseHolder;

import java.util.List;

public class ArticleDetailsTopAdapter extends YBaseAdapter<String> {
    public ArticleDetailsTopAdapter(List<String> list, Context ctx) {
        super(list, ctx);
    }

    @Override
    public YBaseHolder initHolder() {
        return new ArticleHolder(mContext,mList);
    }

    private class ArticleHolder extends YBaseHolder<String> {

        TextView tvTitle;
        ImageView ivBg;

        public ArticleHolder(Context context, List<String> lists) {
            super(context, lists);
        }

        @Override
        public View getInflateView(Context context) {
            // Only tv_title is looked up here, so bindData must run after this has set tvTitle.
            View view = View.inflate(context, R.layout.item_art_top, null);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            return view;
        }

        @Override
        public void bindData(int position) {
            // The list item itself is the title text, so no field lookup is needed.
            tvTitle.setText(mLists.get(position));
        }
    }
}
