/*
 * Builds one inflated label per WordLabelBean, with the phrase below the pinyin, and adds it to
 * the LabelView parent, which wraps labels into rows. Each label's tag is set to a Boolean that
 * LabelView reads to decide whether the label starts a new row. Pinyin is hidden when
 * PinYinUtils.getStatus() returns "0". A label with an empty phrase but non-empty tagging shows
 * the "译" marker.
 */
package com.renvenia.tseducationclient.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.bean.WordLabelBean;
import com.renvenia.tseducationclient.utils.PinYinUtils;

import java.util.ArrayList;

/**
 * 文章的字词标签：拼音在上，字在下；只有注释的标签显示为"译"
 */
public class ArticleLabelView extends LabelView {

    public ArticleLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabels(ArrayList<WordLabelBean> labels) {
        // Clearing first makes a second call replace the labels instead of appending to them.
        removeAllViews();
        boolean afterMark = false;
        for (int i = 0; i < labels.size(); i++) {
            final WordLabelBean bean = labels.get(i);
            // The listener needs a fixed copy of the index because the loop variable keeps
            // changing.
            final int position = i;
            View label = View.inflate(getContext(), R.layout.item_article_details_label, null);
            ((TextView) label.findViewById(R.id.tv_phrase)).setText(bean.getPhrase());
            TextView tvPinyin = (TextView) label.findViewById(R.id.tv_pinyin);
            tvPinyin.setText(bean.getPinyin());
            tvPinyin.setVisibility("0".equals(PinYinUtils.getStatus()) ? View.GONE : View.VISIBLE);
            boolean mark = TextUtils.isEmpty(bean.getPhrase()) && !TextUtils.isEmpty(bean.getTagging());
            if (mark) {
                TextView ivTag = (TextView) label.findViewById(R.id.iv_tag);
                ivTag.setText("译");
                ivTag.setVisibility(View.VISIBLE);
            }
            // 译文标记与它所译的句子同在一行，由标记另起一行
            label.setTag(mark || (bean.isStart() && !afterMark));
            // afterMark carries only one step, so only the label immediately after a marker is
            // kept from starting a row.
            afterMark = mark;
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets labels be tapped safely before any listener has been
                    // registered.
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onLabelClick(v, bean.getPhrase(), position);
                    }
                }
            });
            addView(label);
        }
    }
}
