/*
 * Runs a timed quiz screen, holding every question as an ExaminationDetailsBean in list. Questions
 * come either from a JSON data file, where the test ID from the intent is matched inside a
 * subject/grade/test tree, or from a stored wrong-question record when the flag extra is -1.
 * updateTag shows the question at currentIndex, and the list click handler and
 * saveExaminationStatus write the answer back into that bean. The previous, next and select
 * handlers always save before currentIndex moves. A Handler counts answerTime in seconds;
 * submitting stores the list through EmaUtils, posts a one-line summary to the server and then
 * opens the finish screen with the list as JSON.
 */
package com.renvenia.tseducationclient.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.http.ServiceAPI;
import com.renvenia.tseducationclient.adapter.ExaminationDetailsAdapter;
import com.renvenia.tseducationclient.base.ContentKey;
import com.renvenia.tseducationclient.base.YBaseActivity;
import com.renvenia.tseducationclient.bean.ExaminationDetailsBean;
import com.renvenia.tseducationclient.utils.EmaUtils;
import com.renvenia.tseducationclient.utils.FileUtils;
import com.renvenia.tseducationclient.utils.LogUtils;
import com.renvenia.tseducationclient.utils.LoginUtils;
import com.renvenia.tseducationclient.utils.ShareTxtUtils;
import com.renvenia.tseducationclient.utils.SystemContentUtils;
import com.renvenia.tseducationclient.utils.ToastUtils;
import com.renvenia.tseducationclient.views.ShareTxtDialog;
import com.renvenia.tseducationclient.views.TimAlertDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExaminationDetailsActivity extends YBaseActivity {
    @BindView(R.id.back_btn)
    RelativeLayout backBtn;
    @BindView(R.id.center_tv)
    TextView centerTv;

    @BindView(R.id.right_btn)
    RelativeLayout rightBtn;
    @BindView(R.id.lv_tags)
    ListView lvTags;
    @BindView(R.id.right_icon_tv)
    TextView rightIconTv;
    @BindView(R.id.right_icon_tv_02)
    TextView rightIconTv02;
    @BindView(R.id.right_icon_img)
    ImageView rightIconImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_uncertain)
    TextView tvUncertain;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_select)
    TextView tvSelect;

    private Dialog dialog;
    private Gson gson = new Gson();
    /**
     * Every question of the paper, in display order; currentIndex indexes it, and this whole list
     * is what is saved, shared, passed to other screens and submitted as JSON.
     */
    private List<ExaminationDetailsBean> list = new ArrayList<>();
    /**
     * Rows shown by the list view. It holds the same ExTag objects as the current question's tags,
     * so a click that changes a tag also changes the question stored in list.
     */
    private List<ExaminationDetailsBean.ExTag> list_tags = new ArrayList<>();
    private ExaminationDetailsAdapter adapter;
    private int currentIndex = 0;
    /**
     * fileName names the data file read from storage and is also sent with the submission, fileDec
     * is the paper title that prefixes the summary string, and exaID selects the test inside the
     * file.
     */
    private String fileName = "";
    private String fileDec = "";
    private String exaID = "";
    /**
     * -1 selects review of saved wrong questions; any other value, including the default 0, loads
     * a fresh paper from the data file.
     */
    private int pagerFlag = 0;
    /**
     * Key the submitted answers are stored under: the error_id extra in review mode, otherwise
     * built when the paper is handed in.
     */
    private String recordId;
    private String subjectName;
    private String gradeName;
    private String emaTitle;
    /**
     * Subject, grade title and test title joined with "&" for the matched test; every question of
     * that test gets it as its grade.
     */
    private String finalFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_details);
        ButterKnife.bind(this);
        pagerFlag = getIntent().getIntExtra("flag", 0);
        // Both branches fill list before calling initView, which reads list.get(0), so at least
        // one question must be loaded.
        if (pagerFlag == -1) {
            initWrongData();
        } else {
            initData();
        }
    }


    /**
     * 初始化布局
     */
    private void initView() {
        // The header gets two text actions, hand in and share, which onViewClicked handles through
        // right_btn and right_icon_tv_02.
        rightIconTv.setText("交卷");
        rightIconTv.setVisibility(View.VISIBLE);
        rightIconTv02.setText("分享");
        rightIconTv02.setVisibility(View.VISIBLE);

        adapter = new ExaminationDetailsAdapter(list_tags, this);
        lvTags.setAdapter(adapter);
        lvTags.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position matches the index in the current question's tags, because list_tags was
                // filled from exactly those tags in the same order, with empty options already
                // left out.
                ExaminationDetailsBean e = list.get(currentIndex);
                List<ExaminationDetailsBean.ExTag> tags = e.getTags();
                // count only grows, so it records how many option clicks this question has had
                // since it was loaded.
                e.setCount(e.getCount() + 1);
                // Single choice: exactly the clicked option ends up selected, and any click after
                // the first marks the question uncertain, because the answer was changed.
                if (e.getType().equals("1")) {

                    if (e.getCount() > 1) {
                        e.setUncertain(true);
                    }
                    for (int i = 0; i < tags.size(); i++) {
                        if (i == position) {
                            tags.get(i).setSelect(true);
                        } else {
                            tags.get(i).setSelect(false);
                        }
                    }

                } else if (e.getType().equals("2")) {

                    // Multiple choice: a click toggles one option, and removing an option that was
                    // already selected marks the question uncertain.
                    boolean flag = tags.get(position).isSelect();
                    if (flag) {
                        e.setUncertain(true);
                    }
                    tags.get(position).setSelect(!flag);
                }

                // Fill-in questions hide the list view, so only types "1" and "2" reach this
                // handler; the refresh here redraws the uncertain button and the rows.
                updateUncertain();
                adapter.notifyDataSetChanged();
            }
        });
        // Shows question 0 and resets the per-question timer.
        updateTag();
    }

    /**
     * 初始化试卷数据
     */
    private void initData() {
        try {
            LogUtils.makeLog(ExaminationDetailsActivity.class.getSimpleName(), getIntent().getStringExtra("data"));
            JSONObject object = new JSONObject(getIntent().getStringExtra("data"));
            // Only the part of FN before the first "-" is kept, so FN "abc-2" gives "abc" followed
            // by ContentKey.File_Suffix.
            fileName = object.getString("FN").split("-")[0] + ContentKey.File_Suffix;
            fileDec = object.getString("Title");
            exaID = object.getString("ID");
            // Parsing and view setup happen inside this callback, so initView and the timer start
            // only after FileUtils delivers the file contents.
            FileUtils.getData2SDCard(this, fileName, new FileUtils.OnDataListener() {
                @Override
                public void getBaseInfo(String result) {

                    if (TextUtils.isEmpty(result)) {
                        finish();
                    }
                    LogUtils.makeLog(ExaminationDetailsActivity.class.getSimpleName(), "result = " + result);
                    try {
                        // Expected shape: an array of subjects, each with a grade array, each
                        // grade with a test array whose TOPIC array holds the questions; only the
                        // test whose ID equals exaID adds questions.
                        JSONArray array = new JSONArray(result);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = (JSONObject) array.opt(i);
                            subjectName = object.getString("subject");
                            JSONArray grades = object.getJSONArray("grade");
                            for (int j = 0; j < grades.length(); j++) {
                                JSONObject grade = (JSONObject) grades.opt(j);
                                gradeName = grade.getString("title");
                                JSONArray emas = grade.getJSONArray("test");
                                for (int k = 0; k < emas.length(); k++) {
                                    JSONObject ema = (JSONObject) emas.opt(k);
                                    emaTitle = ema.getString("TITLE");
                                    // subjectName, gradeName and emaTitle hold the values of the
                                    // current loop position, so finalFlag captures the names that
                                    // belong to the matched test.
                                    if (ema.getString("ID").equals(exaID)) {
                                        finalFlag = subjectName + "&" + gradeName + "&" + emaTitle;
                                        JSONArray emaQue = ema.getJSONArray("TOPIC");
                                        for (int l = 0; l < emaQue.length(); l++) {
                                            JSONObject que = (JSONObject) emaQue.opt(l);
                                            ExaminationDetailsBean e = new ExaminationDetailsBean();
                                            e.setTitle(que.getString("QUE"));
                                            e.setGrade(finalFlag);
                                            // The first character of AR picks the question type
                                            // through getEmaType; an unknown letter gives an empty
                                            // type, which matches none of the display labels.
                                            e.setType(getEmaType(que.getString("AR").substring(0, 1)));
                                            // The first two characters of ANS and TIP are dropped,
                                            // so a four-character ANS keeps only its last two
                                            // characters; an empty value stays empty.
                                            e.setResult(TextUtils.isEmpty(que.getString("ANS")) ? "" : que.getString("ANS").substring(2));
                                            e.setParsing(TextUtils.isEmpty(que.getString("TIP")) ? "" : que.getString("TIP").substring(2));
                                            List<ExaminationDetailsBean.ExTag> tags = new ArrayList<>();
                                            // Builds options A to D from OPT_A to OPT_D. An option
                                            // is marked right when its letter appears in the
                                            // answer, so answer "AC" marks A and C.
                                            for (int m = 0; m < 4; m++) {
                                                ExaminationDetailsBean.ExTag tag = new ExaminationDetailsBean.ExTag();
                                                StringBuilder stringBuilder = new StringBuilder();
                                                switch (m) {
                                                    case 0:
                                                        stringBuilder.append(que.getString("OPT_A"));
                                                        tag.setName("A");
                                                        break;
                                                    case 1:
                                                        stringBuilder.append(que.getString("OPT_B"));
                                                        tag.setName("B");
                                                        break;
                                                    case 2:
                                                        stringBuilder.append(que.getString("OPT_C"));
                                                        tag.setName("C");
                                                        break;
                                                    case 3:
                                                        stringBuilder.append(que.getString("OPT_D"));
                                                        tag.setName("D");
                                                        break;
                                                }
                                                tag.setContent(stringBuilder.toString());
                                                if (e.getResult().contains(tag.getName())) {
                                                    tag.setRightkey(true);
                                                }
                                                tag.setType(e.getType());
                                                // Empty options are not added, so a question with
                                                // only OPT_A and OPT_B filled shows two rows.
                                                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                                                    tags.add(tag);
                                                }
                                            }

                                            e.setTags(tags);
                                            list.add(e);
                                        }
                                    }
                                }
                            }
                        }
                        // On a JSONException in the file the catch below shows a toast and closes
                        // the screen; a failure reading the intent data is only printed.
                        initView();
                        initTimeColck();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.makeToast(ExaminationDetailsActivity.this, "所读资料在完善中");
                        finish();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化错题
     */
    private void initWrongData() {
        // Wrong questions come back with the answer state of the earlier attempt, so it is cleared
        // here so they can be answered again from scratch.
        recordId = getIntent().getStringExtra("error_id");
        list.addAll(EmaUtils.getWrongEma(recordId));
        for (ExaminationDetailsBean e : list) {
            e.setUncertain(false);
            e.setRe_time(0);
            e.setRe_result("");
            e.setCount(0);
            for (ExaminationDetailsBean.ExTag ex : e.getTags()) {
                ex.setSelect(false);
            }
        }
        initView();
        initTimeColck();
    }

    /**
     * Seconds spent on the current question; updateTag resets it and saveExaminationStatus stores
     * it as the question's re_time.
     */
    private long answerTime = 0;

    //定时器
    Handler handler = new Handler();
    //每秒执行一次runnable.
    private Runnable timeRunnable = new Runnable() {

        public void run() {
            try {
                // The runnable schedules itself again before counting, so it keeps ticking every
                // second until onDestroy removes it.
                handler.postDelayed(this, 1000);
                answerTime++;
                LogUtils.makeLog(ExaminationDetailsActivity.class.getSimpleName(), "" + answerTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 计时器
     */
    private void initTimeColck() {
        //计时器
        handler.postDelayed(timeRunnable, 1000);
    }

    /**
     * 更新题目
     */
    private void updateTag() {
        // The whole list is logged as JSON on every question change.
        LogUtils.makeLog(ExaminationDetailsActivity.class.getSimpleName(), gson.toJson(list));
        // Resetting here makes re_time the time since the question was last shown, not a total
        // over all visits.
        answerTime = 0;
        // Shows a 1-based position, for example "3/10" for currentIndex 2 in a ten-question paper.
        centerTv.setText(currentIndex + 1 + "/" + list.size());
        ExaminationDetailsBean e = list.get(currentIndex);
        StringBuilder builder = new StringBuilder();
        switch (e.getType()) {
            case "1":
                builder.append("(单选题)");
                break;
            case "2":
                builder.append("(多选题)");
                break;
            case "3":
                builder.append("(填空题)");
                break;
        }
        // The number, the type label and the question text are joined, for example "3.(单选题)"
        // followed by the title.
        tvTitle.setText(currentIndex + 1 + "." + builder.append(e.getTitle()).toString());
        // A fill-in question shows the edit box filled with its saved answer; choice questions
        // show the option list instead.
        if (e.getType().equals("3")) {
            lvTags.setVisibility(View.GONE);
            edtContent.setVisibility(View.VISIBLE);
            edtContent.setText(e.getRe_result());
        } else {
            lvTags.setVisibility(View.VISIBLE);
            edtContent.setVisibility(View.GONE);
            // list_tags is refilled with the current question's tag objects, not copies, so the
            // adapter edits them directly.
            list_tags.clear();
            list_tags.addAll(e.getTags());
            adapter.notifyDataSetChanged();
        }
        updateUncertain();
    }

    /**
     * 保存当前状态
     */
    private void saveExaminationStatus() {
        // Turns the on-screen state of the current question into re_result, which is later
        // compared with getResult by string equality.
        ExaminationDetailsBean e = list.get(currentIndex);
        String value = "";
        switch (e.getType()) {
            case "1":
                // Only one option can be selected in a single-choice question, so value becomes
                // that one letter, or stays empty if nothing is selected.
                for (ExaminationDetailsBean.ExTag ex : e.getTags()) {
                    if (ex.isSelect()) {
                        value = ex.getName();
                    }
                }
                break;
            case "2":
                // Selected letters are joined in option order, A to D, so selecting C and then A
                // still gives "AC", which matches an answer written in that order.
                for (ExaminationDetailsBean.ExTag ex : e.getTags()) {
                    if (ex.isSelect()) {
                        value += ex.getName();
                    }
                }
                break;
            case "3":
                // Changing a fill-in answer that was saved earlier and was not empty marks the
                // question uncertain.
                value = edtContent.getText().toString();
                if (!TextUtils.isEmpty(e.getRe_result())) {
                    if (!e.getRe_result().equals(value)) {
                        e.setUncertain(true);
                    }
                }
                break;
        }
        // The time is overwritten on every save, so each visit replaces the previous time.
        e.setRe_result(value);
        e.setRe_time(answerTime);
    }

    @OnClick({R.id.back_btn, R.id.right_btn, R.id.right_icon_tv_02, R.id.tv_left, R.id.tv_right,
            R.id.tv_select, R.id.tv_uncertain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the back button and the hardware back key ask for confirmation before closing
            // the screen.
            case R.id.back_btn:
                new TimAlertDialog(this).builder().setTitle("提示").setMsg("您确定要退出答题吗？")
                        .setPositiveButton("继续答题", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setNegativeButton("退出", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();

                break;
            case R.id.right_btn:
                new TimAlertDialog(this).builder().setTitle("提示").setMsg("您确定要交卷吗？")
                        .setPositiveButton("交卷", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Saves the question on screen first, since choices and typed text
                                // only reach re_result when saved.
                                saveExaminationStatus();

                                // A fresh paper gets a new key made from the file name, the test
                                // ID and the current time; a wrong-question review is stored again
                                // under its original record id.
                                if(pagerFlag != -1){
                                    recordId = fileName+exaID+System.currentTimeMillis();
                                    EmaUtils.addBaseEma(recordId, gson.toJson(list));
                                }else{
                                    EmaUtils.addBaseEma(recordId, gson.toJson(list));
                                }
                                StringBuilder sb = new StringBuilder();
                                // Unanswered questions are skipped. start and end are the 1-based
                                // positions of the first and last answered question, count is how
                                // many were answered, and each answered but wrong question adds
                                // ",position".
                                int start = -1, end = -1, count = 0;
                                for (int i = 0; i < list.size(); i++) {
                                    ExaminationDetailsBean d = list.get(i);

                                    LogUtils.makeLog("ShortExaminationDetails", "getRe_result = " + d.getRe_result());
                                    LogUtils.makeLog("ShortExaminationDetails", "getResult = " + d.getResult());
                                    if (!TextUtils.isEmpty(d.getRe_result())) {
                                        if (start == -1) {
                                            start = i + 1;
                                        }
                                        end = i + 1;
                                        count++;
                                        if (!d.getRe_result().equals(d.getResult())) {
                                            sb.append(",");
                                            sb.append(end);
                                        }
                                    }
                                }
                                // Example: with five questions, where 2, 3 and 5 are answered and
                                // 3 is wrong, the result is "title:2-5:3,3"; with none answered it
                                // is "title:-1--1:0".
                                sb.insert(0, fileDec + ":" + start + "-" + end + ":" + count);
                                final String result = sb.toString();

                                Log.d("ShortExaminationDetails", "result = " + result);
                                // Sends the summary together with the file name, the time, the
                                // stored login phone and password, and a string of length 6 from
                                // SystemContentUtils.
                                OkGo.post(ServiceAPI.BASE_URL + "reginfo/userrec.php")
                                        .tag(ExaminationDetailsActivity.this)
                                        .params("acttype", "10")
                                        .params("fname", fileName)
                                        .params("title", result)
                                        .params("timeM", "" + System.currentTimeMillis())
                                        .params("note", "")
                                        .params("phone", LoginUtils.getPhone())
                                        .params("password", LoginUtils.getPassword())
                                        .params("vr", SystemContentUtils.getFixLenthString(6))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, okhttp3.Response response) {
                                                Log.d("ShortExaminationDetails", s);
                                            }

                                            @Override
                                            public void onError(Call call, okhttp3.Response response, Exception e) {
                                                super.onError(call, response, e);
                                            }

                                            @Override
                                            public void onAfter(String s, Exception e) {
                                                super.onAfter(s, e);
                                                // onAfter runs once the request has ended, whether
                                                // it succeeded or failed, so the finish screen opens
                                                // with the full list in either case and this screen
                                                // closes.
                                                startActivityForResult(new Intent(ExaminationDetailsActivity.this,
                                                        ExaminationFinishActivity.class).putExtra("data", gson.toJson(list)), 1);
                                                finish();
                                            }
                                        });

                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                break;
            case R.id.right_icon_tv_02:
                // The dialog returns 1-based inclusive bounds, so start 3 and end 5 become
                // subList(2, 5), which covers questions 3 to 5.
                new ShareTxtDialog(this, "选择您要分享的内容", list.size(), new ShareTxtDialog.OnShareTxtListener() {
                    @Override
                    public void onShareTxt(int start, int end, boolean isIntelligent) {
                        // Whether the copied text is built as VIP content depends only on the file
                        // name containing "share2vip".
                        boolean isVip = fileName.contains("share2vip");
                        ShareTxtUtils.copyShareTxt(ExaminationDetailsActivity.this, list.subList(start - 1, end), isIntelligent, isVip);
                        ToastUtils.makeToast(ExaminationDetailsActivity.this, "复制到剪贴板成功");
                    }
                }).show();
                break;
            case R.id.tv_left:
                // Previous and next both save the current answer before moving, and they stop with
                // a toast at the first or last question.
                saveExaminationStatus();
                if (currentIndex > 0) {
                    currentIndex--;
                    updateTag();
                } else {
                    ToastUtils.makeToast(this, "这已经是第一题");
                }
                break;
            case R.id.tv_right:
                saveExaminationStatus();
                if (currentIndex < list.size() - 1) {
                    currentIndex++;
                    updateTag();
                } else {
                    ToastUtils.makeToast(this, "这已经是最后一题");
                }
                break;
            case R.id.tv_select:
                // The question picker gets the saved list as JSON and returns its choice through
                // onActivityResult with request code 1.
                saveExaminationStatus();
                startActivityForResult(new Intent(this, SelectExaminationActivity.class).putExtra("data", gson.toJson(list)), 1);
                break;
            case R.id.tv_uncertain:
                // Manual toggle of the uncertain mark for the current question; updateUncertain
                // then redraws the button from the new value.
                ExaminationDetailsBean e = list.get(currentIndex);
                e.setUncertain(!e.isUncertain());
                updateUncertain();
                break;
        }
    }

    /**
     * 更新uncertain状态
     */
    private void updateUncertain() {
        // Filled style when the current question is marked uncertain, outline style otherwise.
        if (list.get(currentIndex).isUncertain()) {
            tvUncertain.setTextColor(getResources().getColor(R.color.colorWhite));
            tvUncertain.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_uncertain_s));
        } else {
            tvUncertain.setTextColor(getResources().getColor(R.color.colorGary_l));
            tvUncertain.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_uncertain_n));
        }
    }

    /**
     * 获取题目类型
     */
    private String getEmaType(String type) {
        // Maps the type letter to the codes used everywhere else: "D" gives "1" (single choice),
        // "B" gives "2" (multiple choice), "T" gives "3" (fill-in), and any other letter gives "".
        StringBuilder builder = new StringBuilder();
        switch (type) {
            case "B":
                builder.append("2");
                break;
            case "D":
                builder.append("1");
                break;
            case "T":
                builder.append("3");
                break;
        }
        return builder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 for request 1 moves to the index chosen in the picker; the default
        // 0 jumps back to the first question.
        if (resultCode == 200 && requestCode == 1) {
            currentIndex = data.getIntExtra("index", 0);
            updateTag();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the same exit confirmation as the on-screen back button, and only the
        // dialog's exit choice finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new TimAlertDialog(this).builder().setTitle("提示").setMsg("您确定要退出答题吗？")
                    .setPositiveButton("继续答题", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setNegativeButton("退出", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the one-second ticker so it no longer reschedules itself once the screen is gone.
        handler.removeCallbacks(timeRunnable);
    }
}
