/*
 * Shows an answer-sheet grid of questions passed as JSON and returns the position the user taps.
 * onCreate binds the views, creates the adapter over the shared list, then fills that list. The
 * adapter must exist before initData runs, because initData ends by calling notifyDataSetChanged
 * on it. Tapping a cell finishes the screen with result code 200 and an "index" extra. The back
 * button finishes it without setting a result.
 */
package com.renvenia.tseducationclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.adapter.SelectExaminationAdapter;
import com.renvenia.tseducationclient.base.YBaseActivity;
import com.renvenia.tseducationclient.bean.ExaminationDetailsBean;
import com.renvenia.tseducationclient.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SelectExaminationActivity extends YBaseActivity {

    @BindView(R.id.back_btn)
    RelativeLayout backBtn;
    @BindView(R.id.center_tv)
    TextView centerTv;
    @BindView(R.id.gv_main)
    GridView gvMain;

    private Gson gson=new Gson();
    /**
     * Shared with the adapter and filled in place, so the grid shows whatever initData adds here.
     */
    private List<ExaminationDetailsBean> list =new ArrayList<>();
    private SelectExaminationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_examination);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initView() {
        centerTv.setText("答题卡");
        adapter=new SelectExaminationAdapter(list,this);
        gvMain.setAdapter(adapter);
        gvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is zero-based, so tapping the third cell returns 200 with index 2.
                setResult(200,new Intent().putExtra("index",position));
                finish();
            }
        });
    }

    private void initData() {
        String data=getIntent().getStringExtra("data");
        try {
            // Invalid JSON is only logged. The list then stays empty, and an empty grid is shown.
            JSONArray jsonArray=new JSONArray(data);
            String item;
            for (int i = 0; i <jsonArray.length() ; i++) {
                // optString returns a nested object as its JSON text, so each element may be
                // either a JSON string or an object and still parses into a bean.
                item=jsonArray.optString(i);
                ExaminationDetailsBean bean=gson.fromJson(item,ExaminationDetailsBean.class);
                list.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.makeLog("SelectExaminationActivity",data);
        // Needed because the list was changed after the adapter was attached.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
