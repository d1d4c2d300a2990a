/*
 * Shows the two reading layouts as a selectable list and saves the chosen index through
 * VersionUtils. It then returns result code 201 to its caller. ArticleFragment reads the same
 * stored value and opens ArticleDetailsActivity02 when it is "1", otherwise
 * ArticleDetailsActivity.
 */
package com.renvenia.tseducationclient.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.adapter.ChangeInfoAdapter;
import com.renvenia.tseducationclient.base.YBaseActivity;
import com.renvenia.tseducationclient.bean.ChangeInfoBean;
import com.renvenia.tseducationclient.utils.VersionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读设置：0 字词标签（ArticleDetailsActivity），1 字词表格（ArticleDetailsActivity02）
 */
public class ArticleDetailsSettingActivity extends YBaseActivity {
    /**
     * Rows in display order. The index of a row is the value stored when that row is picked.
     */
    private List<ChangeInfoBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details_setting);
        ((TextView) findViewById(R.id.center_tv)).setText("阅读设置");
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String[] names = {"字词标签", "字词表格"};
        for (int i = 0; i < names.length; i++) {
            ChangeInfoBean bean = new ChangeInfoBean();
            bean.setName(names[i]);
            // A row is marked selected when the stored status equals its index as text. For
            // example, a stored "1" selects "字词表格" and leaves "字词标签" unselected.
            bean.setSelect(VersionUtils.getFontStatus().equals(String.valueOf(i)));
            list.add(bean);
        }
        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(new ChangeInfoAdapter(list, this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position becomes the stored status string, for example position 0
                // stores "0".
                VersionUtils.changeFontStatus(String.valueOf(position));
                // The result is set before finish so the caller can see that the reading layout
                // may have changed.
                setResult(201);
                finish();
            }
        });
    }
}
