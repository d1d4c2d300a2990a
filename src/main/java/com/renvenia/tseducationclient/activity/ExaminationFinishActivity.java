/*
 * Shows the score sheet after an exam. It reads a JSON array of answered questions from the "data"
 * extra, counts the entries whose recorded answer equals the correct result, and shows every entry
 * in a grid. Tapping a cell opens ExaminationReportActivity at that question, and the right button
 * opens it at the first question; both send the whole list as JSON. onCreate must create the
 * adapter in initView before initData fills the list and notifies the adapter.
 */
package com.renvenia.tseducationclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.adapter.ExaminationFinishAdapter;
import com.renvenia.tseducationclient.base.YBaseActivity;
import com.renvenia.tseducationclient.bean.ExaminationDetailsBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ExaminationFinishActivity extends YBaseActivity {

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
    @BindView(R.id.gv_main)
    GridView gvMain;
    @BindView(R.id.tv_num_success)
    TextView tvNumSuccess;
    @BindView(R.id.tv_num_all)
    TextView tvNumAll;
    private ExaminationFinishAdapter adapter;
    /**
     * Used both to parse each incoming entry and to turn the list back into JSON for
     * ExaminationReportActivity.
     */
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_finish);
        ButterKnife.bind(this);
        // initView must run first, because initData calls adapter.notifyDataSetChanged and the
        // adapter is created only in initView.
        initView();
        initData();
    }

    /**
     * Count of correct answers; it is increased only in initData, once for each matching entry.
     */
    private int numSuccess = 0;
    /**
     * Shared with the adapter, so entries added in initData show up once notifyDataSetChanged
     * runs.
     */
    private List<ExaminationDetailsBean> list = new ArrayList<>();

    private void initView() {
        centerTv.setText("成绩单");
        rightIconTv.setText("回顾");
        rightIconTv.setVisibility(View.VISIBLE);
        adapter = new ExaminationFinishAdapter(list, this);
        gvMain.setAdapter(adapter);
        gvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Passes the tapped position as "index" so that the review starts at that
                // question; for example, tapping the third cell sends 2.
                startActivityForResult(new Intent(ExaminationFinishActivity.this, ExaminationReportActivity.class)
                        .putExtra("data", gson.toJson(list)).putExtra("index", i), 1);
            }
        });

    }

    private void initData() {
        String data = getIntent().getStringExtra("data");
        ExaminationDetailsBean itemBean = null;
        try {
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each array element is read back as a string and parsed by Gson into an
                // ExaminationDetailsBean.
                String js = jsonArray.optString(i);
                itemBean = gson.fromJson(js, ExaminationDetailsBean.class);
                // An entry counts as correct only when getRe_result equals getResult by
                // String.equals, so "AB" and "BA" count as different.
                if (itemBean.getRe_result().equals(itemBean.getResult())) {
                    numSuccess++;
                }
                list.add(itemBean);
            }
        } catch (JSONException e) {
            // On a JSON error, the entries parsed so far stay in the list, and the counts below
            // still cover them.
            e.printStackTrace();
        }
        tvNumSuccess.setText(numSuccess + "");
        // For example, 7 correct out of 10 shows "7" and "/10题".
        tvNumAll.setText("/" + list.size() + "题");
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_btn:
                startActivityForResult(new Intent(this, ExaminationReportActivity.class).putExtra("data", gson.toJson(list)).putExtra("index", 0), 1);
                break;
        }
    }
}
