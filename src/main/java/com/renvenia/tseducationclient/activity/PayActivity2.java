/*
 * Lets a logged-in user request a VIP feature. initData fetches the list of features from the
 * server, each row becoming a PayVipBean2 with detail, money, type and vipsig, and tapping a row
 * stores its index in current_item and updates the price area. Pressing pay checks the stored
 * level string from LoginUtils to see whether that feature was already granted. If it was not, the
 * handler sends a usermgr request whose viptype is built by getViptype. A resultCode of "0" in the
 * reply closes the screen. Both requests are asynchronous, so list stays empty until the first
 * reply arrives.
 */
package com.renvenia.tseducationclient.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.http.ServiceAPI;
import com.renvenia.tseducationclient.adapter.PayVipAdapter2;
import com.renvenia.tseducationclient.base.YBaseActivity;
import com.renvenia.tseducationclient.bean.PayVipBean2;
import com.renvenia.tseducationclient.utils.LogUtils;
import com.renvenia.tseducationclient.utils.LoginUtils;
import com.renvenia.tseducationclient.utils.SystemContentUtils;
import com.renvenia.tseducationclient.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity2 extends YBaseActivity {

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
    @BindView(R.id.right_icon_tv_02)
    TextView rightIconTv02;

    @BindView(R.id.foot_layout_tt)
    RelativeLayout footLayoutTt;

    @BindView(R.id.vip_listview)
    ListView vipListview;


    @BindView(R.id.tv_1_tt)
    TextView tv1Tt;
    @BindView(R.id.tv_22_tt)
    TextView tv22Tt;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.btn_pay)
    TextView btnPay;


    PayVipAdapter2 adapter;
    List<PayVipBean2> list = new ArrayList<>();

    /**
     * Index of the tapped row in list, -1 while nothing is chosen; getViptype and the pay handler
     * both index list with it, so they rely on the -1 check in onViewClicked.
     */
    int current_item = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_02);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {

        centerTv.setText("开通VIP功能");

        adapter = new PayVipAdapter2(list, this);
        vipListview.setAdapter(adapter);
        vipListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose money is "0" hide the price and tv22Tt and show only the share hint.
                // Any other value shows the price after the paid wording; for example, money "30"
                // shows both. After that, only the tapped row's bean is marked selected.
                current_item = position;
                tvPayMoney.setText(list.get(position).getMoney());

                if (list.get(position).getMoney().equals("0")) {
                    tv1Tt.setText("建议通过分享开通");
                    tv22Tt.setVisibility(View.GONE);
                    tvPayMoney.setVisibility(View.GONE);
                } else {
                    tv1Tt.setText("建议通过分享开通，付费：¥");
                    tv22Tt.setVisibility(View.VISIBLE);
                    tvPayMoney.setVisibility(View.VISIBLE);
                }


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

        // Asks the server for the VIP list; vr gets a fresh value from getFixLenthString(6) on
        // each call.
        OkGo.get(ServiceAPI.BASE_URL + "reginfo/viplist.php")
                .tag(this)
                .params("acttype", "2")
                .params("checkcode", "vlist0")
                .params("NumID", "1")
                .params("vr", SystemContentUtils.getFixLenthString(6))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.makeLog("PayActivity2", s);
                        // An empty body is ignored and the list stays empty.
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject object = new JSONObject(s);
                                // Each entry of the viplist array becomes one bean. A missing key
                                // makes getString throw; the catch only prints it, and beans added
                                // before that entry stay in list without notifyDataSetChanged
                                // being called.
                                JSONArray array = object.getJSONArray("viplist");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject item = (JSONObject) array.opt(i);
                                    PayVipBean2 bean2 = new PayVipBean2();
                                    bean2.setDetail(item.getString("detail"));
                                    bean2.setMoney(item.getString("money"));
                                    bean2.setType(item.getString("type"));
                                    bean2.setVipsig(item.getString("vipsig"));
                                    list.add(bean2);
                                }
                                adapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Only the base callback runs on failure, so the user sees an empty list
                        // with no message.
                        super.onError(call, response, e);
                    }
                });

    }

    /**
     * Builds the viptype sent to the server: the selected row's vipsig with its first character
     * replaced by "t", appended after a comma to the current level when there is one. For example,
     * vipsig "V3" with level "T1" gives "T1,t3", and with an empty level it gives "t3". Requires
     * current_item to be a valid row.
     */
    private String getViptype() {
        String ret = LoginUtils.getUserLevel();
        if (TextUtils.isEmpty(ret)) {
            return "t" + list.get(current_item).getVipsig().substring(1);
        } else {
            return ret + "," + "t" + list.get(current_item).getVipsig().substring(1);
        }
    }

    @OnClick({R.id.back_btn, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_pay:


                //未选中任何Vip
                if (current_item == -1) {
                    ToastUtils.makeToast(this, "请选择您要开通的服务");
                    return;
                }


                //判断本地是否已经赠送了
                if (LoginUtils.getUserLevel().contains(list.get(current_item).getVipsig().substring(1))) {
                    String[] item_arr = LoginUtils.getUserLevel().split(",");
                    for (String s : item_arr) {
                        if (s.substring(1).equals(list.get(current_item).getVipsig().substring(1))) {
                            if (s.startsWith("T")) {
                                ToastUtils.makeToast(this, "该权限已试用完毕，如需开通，建议通过分享获取，也可选择付费来开通,请按公众号或官网提示完成分享或付费！");
                            } else {
                                ToastUtils.makeToast(this, "您已经在试用中了");
                            }
                        }
                    }
                    return;
                }


                //申请开通所选服务
                OkGo.get(ServiceAPI.BASE_URL + "reginfo/usermgr.php")
                        .tag(this)
                        .params("acttype", "8")
                        .params("phone", LoginUtils.getPhone())
                        .params("password", LoginUtils.getPassword())
                        .params("viptype", getViptype())
                        .params("vipthis", list.get(current_item).getVipsig())
                        .params("money", "0")
                        .params("svalue", SystemContentUtils.getVerCode(LoginUtils.getPhone()))
                        .params("note", "")
                        .params("r", SystemContentUtils.getFixLenthString(6))
                        .params("vr", SystemContentUtils.getFixLenthString(6))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtils.makeLog("PayActivity2", s);
                                if (!TextUtils.isEmpty(s)) {
                                    try {
                                        JSONObject object = new JSONObject(s);
                                        // Only resultCode "0" counts as success and closes the
                                        // screen. A reply without resultCode throws JSONException,
                                        // which is only printed, so no toast appears.
                                        String code = object.getString("resultCode");
                                        if (code.equals("0")) {
                                            //申请成功
                                            ToastUtils.makeToast(PayActivity2.this, "申请成功");
                                            finish();
                                        } else {
                                            //申请失败
                                            ToastUtils.makeToast(PayActivity2.this, "申请失败");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                // Network failures get no message of their own, and the screen
                                // stays open with the selection unchanged.
                                super.onError(call, response, e);
                            }
                        });


                break;
        }
    }
}
