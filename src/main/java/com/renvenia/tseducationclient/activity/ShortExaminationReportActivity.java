/*
 * Shows a score sheet for the item whose id comes in the "id" extra. It passes that id to
 * EmaUtils.getAllEma and hands the result and this activity to ShortExaminationReportAdapter,
 * which fills the list.
 */
package com.renvenia.tseducationclient.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.adapter.ShortExaminationReportAdapter;
import com.renvenia.tseducationclient.base.YBaseActivity;
import com.renvenia.tseducationclient.utils.EmaUtils;

/**
 * 简答题成绩：所选答案红色，正确答案绿色
 */
public class ShortExaminationReportActivity extends YBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_examination_report);
        ((TextView) findViewById(R.id.center_tv)).setText("成绩单");
        // The back button only finishes; no result is returned to the caller.
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((ListView) findViewById(R.id.listview)).setAdapter(
                new ShortExaminationReportAdapter(EmaUtils.getAllEma(getIntent().getStringExtra("id")), this));
    }
}
