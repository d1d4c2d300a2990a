/*
 * Shows a membership purchase screen with two fixed plans. The user taps a plan to select it and
 * see its price, picks a payment channel with the two check icons, and then presses pay. The
 * selection lives in current_vip_status (the row index, -1 for none) and current_channel
 * (CHANNEL_ALIPAY or CHANNEL_WEIPAY). The click handlers write both fields, and they are read only
 * when pay is pressed. onCreate must bind the views, then build the adapter, then fill the list,
 * because each step uses what the step before it set up.
 */
package com.renvenia.tseducationclient.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.adapter.PayVipAdapter;
import com.renvenia.tseducationclient.base.YBaseActivity;
import com.renvenia.tseducationclient.bean.PayVipBean;
import com.renvenia.tseducationclient.utils.ToastUtils;
import com.renvenia.tseducationclient.views.CustomListViewForScroll;
import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.List;

public class PayActivity extends YBaseActivity {


    @BindView(R.id.back_btn)
    RelativeLayout backBtn;
    @BindView(R.id.center_tv)
    TextView centerTv;

    @BindView(R.id.right_icon_img)
    ImageView rightIconImg;
    @BindView(R.id.right_icon_tv)
    TextView rightIconTv;
    @BindView(R.id.right_btn)
    RelativeLayout rightBtn;

    @BindView(R.id.vip_listview)
    CustomListViewForScroll vipListview;

    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    @BindView(R.id.btn_pay_wechat)
    RelativeLayout btnPayWechat;
    @BindView(R.id.iv_wechat_check)
    ImageView ivWechatCheck;

    @BindView(R.id.btn_pay_alipay)
    RelativeLayout btnPayAlipay;
    @BindView(R.id.iv_alipay_check)
    ImageView ivAlipayCheck;

    @BindView(R.id.btn_pay)
    TextView btnPay;

    @BindView(R.id.tv_1_tt)
    TextView tv1Tt;
    @BindView(R.id.tv_22_tt)
    TextView tv22Tt;


    @BindView(R.id.foot_layout_tt)
    RelativeLayout footLayoutTt;

    private PayVipAdapter adapter;

    /**
     * Channel codes compared against current_channel; the click handler assigns the literal values
     * 1 and 2, which match these constants.
     */
    private final int CHANNEL_ALIPAY = 1;
    private final int CHANNEL_WEIPAY = 2;


    /**
     * Starts on CHANNEL_ALIPAY, so pressing pay without touching either channel row takes the
     * Alipay branch.
     */
    private int current_channel = CHANNEL_ALIPAY;
    /**
     * Index into list of the chosen plan; stays -1 until a row is tapped, and the pay button
     * checks for that.
     */
    private int current_vip_status = -1;
    private Dialog dialog;

    private Gson gson = new Gson();

    private List<PayVipBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Must run before initView, which dereferences the bound centerTv and vipListview.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {

        centerTv.setText("开通会员");


        adapter = new PayVipAdapter(list, this);
        vipListview.setAdapter(adapter);
        // Tapping a row records its index, shows its price and marks only that bean as selected.
        // For example, tapping row 1 shows "199", sets bean2 selected and bean1 unselected, and
        // then the adapter redraws.
        vipListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                current_vip_status = position;
                tvPayMoney.setText(list.get(position).getMoney());

                //设置勾选状态
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setSelect(true);
                    } else {
                        list.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {

        PayVipBean bean1 = new PayVipBean();
        bean1.setTitle("黄金会员");
        bean1.setMoney("99");
        list.add(bean1);

        PayVipBean bean2 = new PayVipBean();
        bean2.setTitle("钻石会员");
        bean2.setMoney("199");
        list.add(bean2);

        // list was handed to the adapter in initView, so after the beans are added the adapter
        // only needs to be told to redraw; running this before initView would hit a null adapter.
        adapter.notifyDataSetChanged();

    }

    @OnClick({R.id.back_btn, R.id.btn_pay_wechat, R.id.btn_pay_alipay, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_pay_wechat:
                //微信
                current_channel = 2;
                // clearPayStatus resets both icons first, so exactly one channel ends up showing
                // the selected drawable.
                clearPayStatus();
                ivWechatCheck.setBackgroundDrawable(getResources().getDrawable(R.drawable.askteacher_renewals_pay_selected_icon));
                break;
            case R.id.btn_pay_alipay:
                //支付宝
                current_channel = 1;
                clearPayStatus();
                ivAlipayCheck.setBackgroundDrawable(getResources().getDrawable(R.drawable.askteacher_renewals_pay_selected_icon));
                break;
            case R.id.btn_pay:
                // Refuses to continue until a plan row has been tapped; the toast is the only
                // feedback.
                if (current_vip_status == -1) {
                    ToastUtils.makeToast(this, "请选择需要开通的服务");
                    return;
                }
                if (current_channel == CHANNEL_ALIPAY) {
                    ToastUtils.makeToast(this, "支付宝支付");
                } else if (current_channel == CHANNEL_WEIPAY) {
                    ToastUtils.makeToast(this, "微信支付");
                }

                Pingpp.createPayment(this, "");

                break;

        }
    }

    /**
     * Puts both channel icons back to the unselected drawable; each caller then marks its own
     * channel.
     */
    private void clearPayStatus() {
        ivAlipayCheck.setBackgroundDrawable(getResources().getDrawable(R.drawable.askteacher_renewals_pay_unselect_icon));
        ivWechatCheck.setBackgroundDrawable(getResources().getDrawable(R.drawable.askteacher_renewals_pay_unselect_icon));
    }

}
