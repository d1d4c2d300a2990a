/*
 * Shows a choice list of ChangeInfoBean names, with a check image next to selected entries.
 * Selection is read from each item's isSelect flag at bind time, and this adapter never changes
 * it.
 */
package com.renvenia.tseducationclient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseAdapter;
import com.renvenia.tseducationclient.base.YBaseHolder;
import com.renvenia.tseducationclient.bean.ChangeInfoBean;

import java.util.List;

public class ChangeInfoAdapter extends YBaseAdapter<ChangeInfoBean> {
    public ChangeInfoAdapter(List<ChangeInfoBean> list, Context ctx) {
        super(list, ctx);
    }

    @Override
    public YBaseHolder initHolder() {
        return new MyHolder(mContext,mList);
    }

    private class MyHolder extends YBaseHolder<ChangeInfoBean> {

        TextView tvName;
        ImageView tvCheck;

        public MyHolder(Context context, List<ChangeInfoBean> lists) {
            super(context, lists);
        }

        @Override
        public View getInflateView(Context context) {
            View view = View.inflate(context, R.layout.item_change_info, null);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            // The check mark is an ImageView that is only shown or hidden, never given a new
            // image.
            tvCheck = (ImageView) view.findViewById(R.id.iv_check);
            return view;
        }

        @Override
        public void bindData(int position) {
            tvName.setText(mLists.get(position).getName());
            // Each item is checked on its own, so several rows can show the check if several items
            // have the flag set.
            if(mLists.get(position).isSelect()){
                tvCheck.setVisibility(View.VISIBLE);
            }else{
                tvCheck.setVisibility(View.GONE);
            }
        }
    }
}
