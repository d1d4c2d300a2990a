/*
 * Shows a list of strings as one text row each through the YBaseAdapter/YBaseHolder pair.
 * initHolder makes a MyHolder, getInflateView builds the row and keeps its TextView, and bindData
 * then fills that TextView from the string at the position. Entries come in the "id@label" form
 * built by EmaUtils.getBaseEma.
 */
package com.renvenia.tseducationclient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseAdapter;
import com.renvenia.tseducationclient.base.YBaseHolder;
import com.renvenia.tseducationclient.utils.LogUtils;

import java.util.List;

public class WrongEmaAdapter extends YBaseAdapter<String> {
    public WrongEmaAdapter(List<String> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    public YBaseHolder initHolder() {
        return new MyHolder(mContext, mList);
    }

    private class MyHolder extends YBaseHolder<String> {
        TextView tvName;

        public MyHolder(Context mContext, List<String> list) {
            super(mContext, list);
        }

        @Override
        public View getInflateView(Context mContext) {
            View view = View.inflate(mContext, R.layout.item_wrong_ema, null);
            tvName = view.findViewById(R.id.tv_name);
            return view;
        }

        @Override
        public void bindData(int position) {
            LogUtils.makeLog("WrongEmaAdapter","WrongEmaAdapter = "+mLists.get(position));
            // Shows the text between the first and second '@', with each '&' turned into '/':
            // "12@a&b" shows "a/b". An entry with no '@' makes index 1 throw
            // ArrayIndexOutOfBoundsException. tvName must already have been set by getInflateView.
            tvName.setText(mLists.get(position).split("@")[1].replace("&", "/"));
        }
    }
}
