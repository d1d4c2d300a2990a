/*
 * Lists groups by name with a member-count line, one GroupBean per row, using the item_group_list
 * layout.
 */
package com.renvenia.tseducationclient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseAdapter;
import com.renvenia.tseducationclient.base.YBaseHolder;
import com.renvenia.tseducationclient.bean.GroupBean;

import java.util.List;

public class GroupListAdapter extends YBaseAdapter<GroupBean> {
    public GroupListAdapter(List<GroupBean> list, Context ctx) {
        super(list, ctx);
    }

    @Override
    public YBaseHolder initHolder() {
        return new MyHolder(mContext,mList);
    }

    private class MyHolder extends YBaseHolder<GroupBean> {

        TextView tvName,tvNum;

        public MyHolder(Context context, List<GroupBean> lists) {
            super(context, lists);
        }

        @Override
        public View getInflateView(Context context) {
            View view = View.inflate(context, R.layout.item_group_list, null);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
            return view;
        }

        @Override
        public void bindData(int position) {
            tvName.setText(mLists.get(position).getName());
            // The count is wrapped in fixed text: a number of 12 shows as "群成员(12人)". The value
            // from getNumber is concatenated as it is, with no formatting here.
            tvNum.setText("群成员("+mLists.get(position).getNumber()+"人)");
        }
    }
}
