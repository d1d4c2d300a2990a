/*
 * Lists exams passed in as a JSON object in the "data" extra; its "examinationBeanList" array is
 * copied field by field into ExaminationBean entries. Tapping an entry asks LoginUtils.getReadPer
 * about that entry's FN. Only when the answer is true does it open a details screen, chosen by the
 * entry's AR value, and pass the entry as JSON. initView creates the adapter before initData fills
 * the list.
 */
package com.renvenia.tseducationclient.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.adapter.ExaminationListAdapter;
import com.renvenia.tseducationclient.base.YBaseActivity;
import com.renvenia.tseducationclient.bean.ExaminationBean;
import com.renvenia.tseducationclient.utils.LogUtils;
import com.renvenia.tseducationclient.utils.LoginUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试卷列表
 */

public class ExaminationListActivity extends YBaseActivity {

    @BindView(R.id.back_btn)
    RelativeLayout backBtn;
    @BindView(R.id.center_tv)
    TextView centerTv;
    @BindView(R.id.listview)
    ListView listview;
    private ExaminationListAdapter adapter;
    private Dialog dialog;
    private Gson gson = new Gson();
    /**
     * Shared with the adapter, so parsed entries appear once notifyDataSetChanged runs.
     */
    private List<ExaminationBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_list);
        ButterKnife.bind(this);
        initView();
        // The order matters: initData notifies the adapter, which exists only after initView has
        // run.
        initData();
    }

    private void initView() {
        centerTv.setText("试题列表");
        adapter = new ExaminationListAdapter(list, this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The check receives this activity and the tapped entry's FN; when it returns
                // false, the tap does nothing here.
                if (LoginUtils.getReadPer(ExaminationListActivity.this, list.get(i).getFN())) {
                    readArt(i);
                }
            }
        });
    }

    private void readArt(int i) {
        // An AR value that contains "S" anywhere, such as "S" or "AS", selects
        // ShortExaminationDetailsActivity; any other value, such as "A", uses
        // ExaminationDetailsActivity. Both receive the entry as JSON under "data".
        if (!list.get(i).getAR().contains("S")) {
            startActivity(new Intent(this, ExaminationDetailsActivity.class).putExtra("data", gson.toJson(list.get(i))));
        } else {
            startActivity(new Intent(this, ShortExaminationDetailsActivity.class).putExtra("data", gson.toJson(list.get(i))));
        }
    }

    private void initData() {
        String data = getIntent().getStringExtra("data");
        // Logs the raw extra before parsing.
        LogUtils.makeLog("ExaminationListActivity", data);
        ExaminationBean itemBean = null;
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.getJSONArray("examinationBeanList");
            // If an entry fails to parse, the loop stops there. Earlier entries stay in the list,
            // and the catch below notifies the adapter of them.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = (JSONObject) jsonArray.opt(i);
                itemBean = new ExaminationBean();
                // getString throws JSONException when a key is missing, so each entry needs FN,
                // AR, ID, Title and Description to be added.
                itemBean.setFN(object.getString("FN"));
                itemBean.setAR(object.getString("AR"));
                itemBean.setID(object.getString("ID"));
                itemBean.setTitle(object.getString("Title"));
                itemBean.setDescription(object.getString("Description"));
                list.add(itemBean);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
