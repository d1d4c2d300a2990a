/*
 * Shows word labels as rows holding a phrase, its pinyin and a tag marker, built by an
 * ArticleHolder that the adapter creates. Whether the pinyin line shows follows a shared status
 * read from PinYinUtils on every bind, so a change in that status shows up as rows are bound
 * again.
 */
package com.renvenia.tseducationclient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseAdapter;
import com.renvenia.tseducationclient.base.YBaseHolder;
import com.renvenia.tseducationclient.bean.WordLabelBean;
import com.renvenia.tseducationclient.utils.PinYinUtils;

import java.util.List;

public class ArticleDetailsAdapter02 extends YBaseAdapter<WordLabelBean> {
    public ArticleDetailsAdapter02(List<WordLabelBean> list, Context ctx) {
        super(list, ctx);
    }

    @Override
    public YBaseHolder initHolder() {
        return new ArticleHolder(mContext,mList);
    }

    private class ArticleHolder extends YBaseHolder<WordLabelBean> {

        /**
         * ivTag is looked up as a TextView so bindData can set its text as well as its visibility.
         */
        TextView tvPhrase,tvPinyin,ivTag;
        public ArticleHolder(Context context, List<WordLabelBean> lists) {
            super(context, lists);
        }

        @Override
        public View getInflateView(Context context) {
            View view = View.inflate(context, R.layout.item_article_details_label, null);
            tvPhrase = (TextView) view.findViewById(R.id.tv_phrase);
            tvPinyin = (TextView) view.findViewById(R.id.tv_pinyin);
            ivTag = (TextView) view.findViewById(R.id.iv_tag);
            return view;
        }

        @Override
        public void bindData(int position) {
            // Phrase and pinyin come straight from the item at this position in the adapter's
            // list; both extra views then get their visibility set in every branch, so the row
            // depends only on the current item and the status.
            tvPhrase.setText(mList.get(position).getPhrase());
            tvPinyin.setText(mList.get(position).getPinyin());
            // The tag marker is visible only when tagging is non-empty; an item with tagging
            // but no phrase gets the text "译" instead.
            if(!TextUtils.isEmpty(mList.get(position).getTagging())){
                ivTag.setVisibility(View.VISIBLE);
                ivTag.setText(TextUtils.isEmpty(mList.get(position).getPhrase()) ? "译" : "");
            }else {
                ivTag.setVisibility(View.GONE);
            }
            // A status of "0" hides the pinyin line and any other value shows it; for example,
            // status "1" leaves the pinyin visible.
            if(PinYinUtils.getStatus().equals("0")){
                tvPinyin.setVisibility(View.GONE);
            }else {
                tvPinyin.setVisibility(View.VISIBLE);
            }
        }
    }
}
