/*
 * Lists the entries of a group; each row shows a type-prefixed title, the content and a time taken
 * from GroupDetailsBean. The adapter makes the holder, which inflates item_group_details and fills
 * it by position.
 */
package com.renvenia.tseducationclient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseAdapter;
import com.renvenia.tseducationclient.base.YBaseHolder;
import com.renvenia.tseducationclient.bean.GroupDetailsBean;

import java.util.List;

public class GroupDetailsAdapter extends YBaseAdapter<GroupDetailsBean> {
    public GroupDetailsAdapter(List<GroupDetailsBean> list, Context ctx) {
        super(list, ctx);
    }

    @Override
    public YBaseHolder initHolder() {
        return new MyHolder(mContext,mList);
    }

    private class MyHolder extends YBaseHolder<GroupDetailsBean> {

        TextView tvTitle, tvDs, tvTime;

        public MyHolder(Context context, List<GroupDetailsBean> lists) {
            super(context, lists);
        }

        @Override
        public View getInflateView(Context context) {
            View view = View.inflate(context, R.layout.item_group_details, null);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvDs = (TextView) view.findViewById(R.id.tv_ds);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            return view;
        }

        @Override
        public void bindData(int position) {
            String type = "";
            // Only type "1" gets the "(试题)" prefix; every other value, including "2", gets "(课文)".
            if(mList.get(position).getType().equals("1")){
                type = "(试题)  ";
            }else{
                type = "(课文)  ";
            }
            // The prefix ends in two spaces before the title, so type "1" with title "Unit 3"
            // gives "(试题)  Unit 3".
            tvTitle.setText(type+mLists.get(position).getTitle());
            tvDs.setText(mLists.get(position).getContent());
            tvTime.setText(mLists.get(position).getTime());
        }
    }
}
