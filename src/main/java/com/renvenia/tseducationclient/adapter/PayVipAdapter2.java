/*
 * Lists PayVipBean2 options in the item_pay_vip row layout, adding a share label, a unit label and
 * a status note for levels the user already holds. bindData builds the title from the item's
 * vipsig and detail plus a suffix from getVipName, which matches vipsig against the
 * comma-separated level list from LoginUtils.getUserLevel. A money value of "0" switches the row
 * to share-only wording.
 */
package com.renvenia.tseducationclient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseAdapter;
import com.renvenia.tseducationclient.base.YBaseHolder;
import com.renvenia.tseducationclient.bean.PayVipBean2;
import com.renvenia.tseducationclient.utils.LoginUtils;

import java.util.List;

public class PayVipAdapter2 extends YBaseAdapter<PayVipBean2> {
    public PayVipAdapter2(List<PayVipBean2> list, Context context) {
        super(list, context);
    }

    @Override
    public YBaseHolder initHolder() {
        return new MyHolder(mContext,mList);
    }

    private class MyHolder extends YBaseHolder<PayVipBean2> {

        private TextView tvTitle;
        private TextView tvMoney;
        private ImageView ivCheck;
        private View llCash;
        private TextView tvShare;
        private TextView tvUnit;

        public MyHolder(Context context, List<PayVipBean2> list) {
            super(context, list);
        }

        @Override
        public View getInflateView(Context context) {
            View view = View.inflate(context, R.layout.item_pay_vip, null);
            tvTitle = view.findViewById(R.id.tv_title);
            tvMoney = view.findViewById(R.id.tv_money);
            ivCheck = view.findViewById(R.id.iv_check);
            llCash = view.findViewById(R.id.ll_cash);
            tvShare = view.findViewById(R.id.tv_share);
            tvUnit = view.findViewById(R.id.tv_unit);
            return view;
        }

        @Override
        public void bindData(int position) {
            // The title is vipsig, then detail, then getVipName's suffix in parentheses, or
            // nothing after detail when no level entry matches.
            tvTitle.setText(mLists.get(position).getVipsig()+mLists.get(position).getDetail()+getVipName(mLists.get(position).getVipsig()));
            tvMoney.setText(mLists.get(position).getMoney());

            // Only the exact string "0" counts as free: the amount and unit are hidden and the
            // label reads "分享" (share); any other value shows them and the label reads "分享或"
            // (share or). getMoney must not be null here.
            if (mLists.get(position).getMoney().equals("0")){
                tvMoney.setVisibility(View.GONE);
                tvUnit.setVisibility(View.GONE);
                tvShare.setText("分享");
            }else {
                tvMoney.setVisibility(View.VISIBLE);
                tvUnit.setVisibility(View.VISIBLE);
                tvShare.setText("分享或");
            }
            if (mList.get(position).isSelect()){
                ivCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.askteacher_coupon_list_choose_icon));
            }else {
                ivCheck.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.askteacher_renewals_pay_unselect_icon));
            }
        }

        /**
         * Drops the first character of vipsig and looks for a level entry containing the rest; a
         * later match overwrites an earlier one. Example: vipsig "A12" with levels "S12,t34" gives
         * "12", matches "S12", and its first letter S yields "(已通过付费开通)" (opened by payment). T
         * means already tried, s opened by sharing, t in trial; any other first letter gives "()".
         * vipsig needs at least one character for substring(1).
         */
        private String getVipName(String vipsig){
            String LeveList = LoginUtils.getUserLevel();
            String[] level = LeveList.split(",");
            String vipName = "";
            for (String s : level){
                String s2 = vipsig.substring(1);
                if (s.contains(s2)){
                    vipName = s;
                }
            }
            if (TextUtils.isEmpty(vipName)){
                return "";
            }else {
                String s = vipName.substring(0,1);
                String vip = "";
                switch (s){
                    case "S":
                        vip = "已通过付费开通";
                        break;
                    case "T":
                        vip = "已试用";
                        break;
                    case "s":
                        vip = "已通过分享开通";
                        break;
                    case "t":
                        vip = "试用中";
                        break;
                        default:
                            break;
                }
                return "("+vip+")";
            }
        }
    }
}
