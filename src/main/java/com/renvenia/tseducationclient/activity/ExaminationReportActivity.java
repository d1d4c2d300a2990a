/*
 * Steps through answered questions one at a time for review. A JSON array from the "data" extra is
 * parsed into the list, and the "index" extra picks the first question shown. updateTag redraws
 * the title, the options or typed answer, the correct answer, the time and the explanation for
 * currentIndex. The left and right buttons move through the list, and the select button opens
 * SelectExaminationActivity, whose result with code 200 jumps to a chosen index.
 */
package com.renvenia.tseducationclient.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.adapter.ExaminationReportAdapter;
import com.renvenia.tseducationclient.base.YBaseActivity;
import com.renvenia.tseducationclient.bean.ExaminationDetailsBean;
import com.renvenia.tseducationclient.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 试题回顾
 */

public class ExaminationReportActivity extends YBaseActivity {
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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_tags)
    ListView lvTags;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_result_2)
    TextView tvResult2;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private ExaminationReportAdapter adapter;
    private Gson gson = new Gson();

    private Dialog dialog;
    private List<ExaminationDetailsBean> list = new ArrayList<>();
    /**
     * Options of the question on screen; the adapter reads this list, and updateTag refills it for
     * each choice question.
     */
    private List<ExaminationDetailsBean.ExTag> list_tags = new ArrayList<>();
    /**
     * Position in list of the question on screen; updateTag needs it to stay between 0 and
     * list.size() - 1.
     */
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_report);
        ButterKnife.bind(this);
        // Falls back to 0 when the caller sends no "index" extra.
        currentIndex = getIntent().getIntExtra("index", 0);
        // Must come before initView, because initView calls updateTag, which reads list at
        // currentIndex.
        initData();
        initView();
    }

    private void initView() {
        centerTv.setText("试题回顾");
        adapter = new ExaminationReportAdapter(list_tags, this);
        lvTags.setAdapter(adapter);
        updateTag();
    }

    private void initData() {
        String data = getIntent().getStringExtra("data");
        ExaminationDetailsBean itemBean = null;
        try {
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                String js = jsonArray.optString(i);
                itemBean = gson.fromJson(js, ExaminationDetailsBean.class);
                list.add(itemBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void updateTag() {
        ExaminationDetailsBean itemBean = list.get(currentIndex);
        StringBuilder stringBuilder = new StringBuilder();
        // Types "1", "2" and "3" get a single-choice, multiple-choice or fill-in label; any other
        // type gets no label.
        switch (itemBean.getType()) {
            case "1":
                stringBuilder.append("(单选题)");
                break;
            case "2":
                stringBuilder.append("(多选题)");
                break;
            case "3":
                stringBuilder.append("(填空题)");
                break;
        }
        // For example, index 2 of a single-choice question titled X gives "3.(单选题)X".
        tvTitle.setText((currentIndex + 1) + "." + stringBuilder.append(itemBean.getTitle()).toString());
        // Fill-in questions hide the option list and show the recorded text instead; other
        // questions show their tags through the adapter.
        if (itemBean.getType().equals("3")) {
            lvTags.setVisibility(View.GONE);
            edtContent.setVisibility(View.VISIBLE);
            edtContent.setText(itemBean.getRe_result());
        } else {
            lvTags.setVisibility(View.VISIBLE);
            edtContent.setVisibility(View.GONE);
            // Clearing and refilling in place keeps the list object the adapter holds, so
            // notifyDataSetChanged shows the new options.
            list_tags.clear();
            list_tags.addAll(itemBean.getTags());
            adapter.notifyDataSetChanged();
        }
        stringBuilder = new StringBuilder();
        stringBuilder.append("正确答案：")
                .append(itemBean.getResult()).append("\n\n");
        // The time line appears only when the recorded time is above zero; for example, 12 adds
        // "答题时间：12秒".
        if (itemBean.getRe_time() > 0) {
            stringBuilder.append("答题时间：")
                    .append(itemBean.getRe_time()).append("秒").append("\n\n");
        }
        stringBuilder.append("答案解析：")
                .append(itemBean.getParsing());
        tvResult.setText(stringBuilder.toString());
        // Appends "(不确定)" when the question was marked as uncertain.
        tvResult2.setText("你的答案：" + itemBean.getRe_result() + (itemBean.isUncertain() ? "(不确定)" : ""));
    }

    @OnClick({R.id.back_btn, R.id.tv_left, R.id.tv_select, R.id.tv_right, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_left:
                // At the first question, a toast is shown instead of moving back.
                if (currentIndex > 0) {
                    currentIndex--;
                    updateTag();
                } else {
                    ToastUtils.makeToast(this, "这已经是第一题");
                }
                break;
            case R.id.tv_right:
                // For example, with 10 questions index 9 is the last; a click there stays put and
                // shows a toast.
                if (currentIndex < list.size() - 1) {
                    currentIndex++;
                    updateTag();
                } else {
                    ToastUtils.makeToast(this, "这已经是最后一题");
                }
                break;
            case R.id.tv_select:
                // Sends the whole list so that the selector can offer every question; its reply
                // comes back in onActivityResult with request code 1.
                startActivityForResult(new Intent(this, SelectExaminationActivity.class)
                        .putExtra("data", gson.toJson(list)), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 moves the view; any other code, such as the cancel code from a back
        // press, leaves currentIndex unchanged.
        if (resultCode == 200) {
            switch (requestCode) {
                case 1:
                    // Falls back to the first question when the reply carries no index.
                    currentIndex = data.getIntExtra("index", 0);
                    updateTag();
                    break;
            }
        }
    }
}
