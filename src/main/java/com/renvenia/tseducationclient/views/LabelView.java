/*
 * A ViewGroup that places children left to right in rows. A new row starts when the next child
 * would pass the available width, or when the child's tag is Boolean.TRUE. onMeasure and onLayout
 * apply the same break rule, so the measured height matches the actual placement. Subclasses such
 * as ArticleLabelView add the children and set their tags.
 */
package com.renvenia.tseducationclient.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 标签按行排列，行满换行；标记为行首的标签另起一行
 */
public class LabelView extends ViewGroup {
    /**
     * The gap is added after every child, including the last one in a row, and it counts toward
     * the measured width.
     */
    protected int wordMargin = 0;
    protected OnLabelClickListener onLabelClickListener;

    public interface OnLabelClickListener {
        void onLabelClick(View label, String labelText, int position);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWordMargin(int wordMargin) {
        this.wordMargin = wordMargin;
        requestLayout();
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    /** 行首标签的tag为Boolean.TRUE */
    private boolean startsRow(View child) {
        return Boolean.TRUE.equals(child.getTag());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width available to the children, excluding horizontal padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width there is no limit, so rows break only at tagged children.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0, rowHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test never breaks before a row's first child. A child wider than maxWidth
            // therefore sits alone on its own row instead of leaving an empty one, and a TRUE tag
            // on the very first child has no effect.
            if (x > 0 && (startsRow(child) || x + w > maxWidth)) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            // Example with maxWidth 100, wordMargin 10 and three children 40 wide: x goes to 50,
            // then 100 because 90 ≤ 100, then the third child wraps because 140 > 100.
            x += w + wordMargin;
            width = Math.max(width, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row's height is added after the loop. With no children the height is only the
        // vertical padding.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize fits the desired size to the parent's spec, capping it under AT_MOST and
        // using the given size under EXACTLY.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Here x starts at paddingLeft, so maxWidth is the right content edge in local
        // coordinates. That makes the test below equivalent to the one in onMeasure.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // This is the same break rule as in onMeasure, shifted by paddingLeft. Children
            // therefore land on exactly the rows that were measured.
            if (x > getPaddingLeft() && (startsRow(child) || x + w > maxWidth)) {
                y += rowHeight;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + wordMargin;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
