/*
 * Lists PayVipBean options as rows showing a title, an amount and a check icon. initHolder builds
 * a MyHolder with the adapter's context and list; its getInflateView inflates item_pay_vip and
 * keeps the child views, and bindData sets them for one position.
 */
package com.renvenia.tseducationclient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseAdapter;
import com.renvenia.tseducationclient.base.YBaseHolder;
import com.renvenia.tseducationclient.bean.PayVipBean;

import java.util.List;

public class PayVipAdapter extends YBaseAdapter<PayVipBean> {
    public PayVipAdapter(List<PayVipBean> list, Context context) {
        super(list, context);
    }

    @Override
    public YBaseHolder initHolder() {
        return new MyHolder(mContext,mList);
    }

    private class MyHolder extends YBaseHolder<PayVipBean> {

        private TextView tvTitle;
        private TextView tvMoney;
        private ImageView ivCheck;

        public MyHolder(Context context, List<PayVipBean> list) {
            super(context, list);
        }

        @Override
        public View getInflateView(Context context) {
            View view = View.inflate(context, R.layout.item_pay_vip, null);
            tvTitle = view.findViewById(R.id.tv_title);
            tvMoney = view.findViewById(R.id.tv_money);
            ivCheck = view.findViewById(R.id.iv_check);
            return view;
        }

        @Override
        public void bindData(int position) {
            tvTitle.setText(mLists.get(position).getTitle());
            // getMoney goes straight into the text view, so the amount appears exactly as the bean
            // holds it, with no formatting or unit added here.
            tvMoney.setText(mLists.get(position).getMoney());
            // Both branches set a drawable, so the icon reflects only the current item's select
            // flag and not whatever an earlier bind left on the view.
            if (mList.get(position).isSelect()){
                ivCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.askteacher_coupon_list_choose_icon));
            }else {
                ivCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.askteacher_renewals_pay_unselect_icon));
            }
        }
    }
}
