/*
 * A ListView that always measures its height with an AT_MOST spec large enough for every row. It
 * therefore takes the full height of its contents and leaves scrolling to an enclosing scrolling
 * parent.
 */
package com.renvenia.tseducationclient.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 在ScrollView中展开全部高度的ListView
 */
public class CustomListViewForScroll extends ListView {

    public CustomListViewForScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two to
        // fit the remaining bits while staying effectively unlimited.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
