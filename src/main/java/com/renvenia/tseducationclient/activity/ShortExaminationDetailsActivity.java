/*
 * Runs a multiple-choice answer session and submits the result. The questions come either from a
 * cached exam file or from a stored set of wrongly answered questions, chosen by the "flag" extra.
 * Both loading paths end in initView, which attaches the adapter to the shared list only after the
 * list is filled. Submitting stores the list under a record id through EmaUtils, then posts a
 * summary string to the server. When the request finishes, it opens the report screen with that
 * id. The back key and the back button both ask before leaving. The share button copies a chosen
 * range of questions to the clipboard.
 */
package com.renvenia.tseducationclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.http.ServiceAPI;
import com.renvenia.tseducationclient.adapter.ShortExaminationDetailsAdapter;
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
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShortExaminationDetailsActivity extends YBaseActivity {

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
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.right_icon_tv_02)
    TextView rightIconTv02;

    private Gson gson = new Gson();
    private List<ExaminationDetailsBean> list = new ArrayList<>();
    private ShortExaminationDetailsAdapter adapter;
    /**
     * Built from the "FN" field in initData. On the wrong-question path it stays empty, so the
     * upload sends an empty fname and sharing never counts as VIP.
     */
    private String fileName = "";
    private String fileDec = "";
    /**
     * The exam id from the intent, matched against each test's "ID" in the cached file.
     */
    private String exaID = "";
    private int pagerFlag = 0; //0 默认为真题，-1，默认为错题
    /**
     * Subject, grade and test title joined with "&", and stored as each loaded question's grade.
     */
    private String finalFlag;
    private String subjectName;
    private String gradeName;
    private String emaTitle;
    /**
     * On the wrong-question path this comes from the "error_id" extra. On a fresh session it is
     * created when the user submits.
     */
    private String recordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_examination_list);
        ButterKnife.bind(this);
        recordId = getIntent().getStringExtra("error_id");
        pagerFlag = getIntent().getIntExtra("flag", 0);
        // -1 replays stored wrong answers. Any other value loads the exam named in the "data"
        // extra.
        if (pagerFlag == -1) {
            initWrongData();
        } else {
            initData();
        }

    }

    /**
     * Called only after the list is loaded, so the adapter is created with all the questions
     * already in place.
     */
    private void initView() {
        centerTv.setText("试题页面");
        rightIconTv.setText("交卷");
        rightIconTv.setVisibility(View.VISIBLE);
        rightIconTv02.setText("分享");
        rightIconTv02.setVisibility(View.VISIBLE);
        adapter = new ShortExaminationDetailsAdapter(list, this);
        listview.setAdapter(adapter);
    }

    private void initData() {
        try {
            LogUtils.makeLog("ExaminationDetailsActivity", getIntent().getStringExtra("data"));
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("data"));
            String temp = jsonObject.getString("FN");
            // Keeps the text before the first "-" and adds the file suffix, so an FN of "abc-2"
            // names the file "abc" plus ContentKey.File_Suffix.
            fileName = temp.split("-")[0] + ContentKey.File_Suffix;
            fileDec = jsonObject.getString("Title");
            exaID = jsonObject.getString("ID");
            // The file content is delivered through getBaseInfo. Empty content closes the screen,
            // because there is no question to show.
            FileUtils.getData2SDCard(ShortExaminationDetailsActivity.this, fileName, new FileUtils.OnDataListener() {
                @Override
                public void getBaseInfo(String data) {
                    if (TextUtils.isEmpty(data)) {
                        finish();
                        return;
                    }
                    try {
                        // The file is an array of subjects, each with a "grade" array, each with a
                        // "test" array. Only tests whose ID equals exaID add their TOPIC
                        // questions. The loops visit every entry, so two tests with the same ID
                        // would both be added.
                        JSONArray jsonArray = new JSONArray(data);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = (JSONObject) jsonArray.opt(i);
                            subjectName = object.getString("subject");
                            JSONArray jsonArraygrade = object.getJSONArray("grade");
                            for (int j = 0; j < jsonArraygrade.length(); j++) {
                                JSONObject gradeobject = (JSONObject) jsonArraygrade.opt(j);
                                gradeName = gradeobject.getString("title");
                                JSONArray jsonArraytest = gradeobject.getJSONArray("test");
                                for (int k = 0; k < jsonArraytest.length(); k++) {
                                    JSONObject testobject = (JSONObject) jsonArraytest.opt(k);
                                    emaTitle = testobject.getString("TITLE");
                                    String id = testobject.getString("ID");
                                    if (id.equals(exaID)) {
                                        // For example, subject "Math", grade "G7" and title "Unit
                                        // 1" give "Math&G7&Unit 1".
                                        finalFlag = subjectName + "&" + gradeName + "&" + emaTitle;
                                        JSONArray jsonArraytopic = testobject.getJSONArray("TOPIC");
                                        for (int l = 0; l < jsonArraytopic.length(); l++) {
                                            JSONObject topicObject = (JSONObject) jsonArraytopic.opt(l);
                                            ExaminationDetailsBean bean = new ExaminationDetailsBean();
                                            bean.setTitle(topicObject.getString("QUE"));
                                            bean.setGrade(finalFlag);
                                            // The first two characters of ANS and TIP are dropped,
                                            // so an ANS of "xxAC" becomes the answer "AC". Empty
                                            // values stay empty.
                                            bean.setResult(TextUtils.isEmpty(topicObject.getString("ANS")) ? "" : topicObject.getString("ANS").substring(2));
                                            bean.setParsing(TextUtils.isEmpty(topicObject.getString("TIP")) ? "" : topicObject.getString("TIP").substring(2));
                                            List<ExaminationDetailsBean.ExTag> exTags = new ArrayList<>();
                                            // Always checks the four options A to D. An option
                                            // with empty text gets no tag, so a question with only
                                            // A and B filled has two tags.
                                            for (int m = 0; m < 4; m++) {
                                                ExaminationDetailsBean.ExTag tag = new ExaminationDetailsBean.ExTag();
                                                StringBuilder contentBuilder = new StringBuilder();
                                                switch (m) {
                                                    case 0:
                                                        contentBuilder.append(topicObject.getString("OPT_A"));
                                                        tag.setName("A");
                                                        break;
                                                    case 1:
                                                        contentBuilder.append(topicObject.getString("OPT_B"));
                                                        tag.setName("B");
                                                        break;
                                                    case 2:
                                                        contentBuilder.append(topicObject.getString("OPT_C"));
                                                        tag.setName("C");
                                                        break;
                                                    case 3:
                                                        contentBuilder.append(topicObject.getString("OPT_D"));
                                                        tag.setName("D");
                                                        break;
                                                }
                                                tag.setContent(contentBuilder.toString());
                                                // An option counts as right if its letter appears
                                                // anywhere in the answer, so the answer "AC" marks
                                                // both A and C.
                                                if (bean.getResult().contains(tag.getName())) {
                                                    tag.setRightkey(true);
                                                }
                                                tag.setType(bean.getType());
                                                if (!TextUtils.isEmpty(contentBuilder.toString())) {
                                                    exTags.add(tag);
                                                }
                                            }
                                            bean.setTags(exTags);
                                            list.add(bean);
                                        }
                                    }
                                }
                            }
                        }
                        // Runs even if no test matched. The screen then shows an empty list.
                        initView();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Malformed or incomplete file content shows a toast and closes the
                        // screen.
                        ToastUtils.makeToast(ShortExaminationDetailsActivity.this, "所读资料在完善中");
                        finish();
                    }
                }
            });


        } catch (JSONException e) {
            // Missing FN, Title or ID keys are only logged. The file is then never read, and
            // initView is not reached.
            e.printStackTrace();
        }
    }

    private void initWrongData() {
        // Clears the earlier answers and option selections, so the stored questions start
        // unanswered again.
        list.addAll(EmaUtils.getWrongEma(recordId));
        for (ExaminationDetailsBean bean : list) {
            bean.setRe_result("");
            for (ExaminationDetailsBean.ExTag exTag : bean.getTags()) {
                exTag.setSelect(false);
            }
        }
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here instead of being passed to super. The screen closes only
        // through the dialog's exit button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new TimAlertDialog(ShortExaminationDetailsActivity.this).builder()
                    .setTitle("提示")
                    .setMsg("您确定要退出答题吗？")
                    .setPositiveButton("继续答题", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    })
                    .setNegativeButton("退出", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }).show();
            return false;

        }

        return super.onKeyDown(keyCode, event);

    }

    @OnClick({R.id.back_btn, R.id.right_btn, R.id.right_icon_tv_02})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                new TimAlertDialog(ShortExaminationDetailsActivity.this).builder()
                        .setTitle("提示")
                        .setMsg("您确定要退出答题吗？")
                        .setPositiveButton("继续答题", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .setNegativeButton("退出", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        }).show();
                break;
            case R.id.right_btn:
                new TimAlertDialog(ShortExaminationDetailsActivity.this).builder()
                        .setTitle("提示")
                        .setMsg("您确定要交卷吗？")
                        .setPositiveButton("交卷", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A fresh session gets a new id made of fileName, exaID, the
                                // current time and "$". A replayed wrong-answer session saves
                                // under its existing id.
                                if (pagerFlag != -1) {
                                    recordId = fileName + exaID + System.currentTimeMillis() + "$";
                                    EmaUtils.addBaseEma(recordId, gson.toJson(list));
                                } else {
                                    EmaUtils.addBaseEma(recordId, gson.toJson(list));
                                }
                                // Builds the summary as "title:first-last:count", then the wrong
                                // positions. With five questions, where 2, 3 and 5 are answered
                                // and 3 is wrong, the summary is "Title:2-5:3,3". With nothing
                                // answered it is "Title:-1--1:0".
                                StringBuilder result = new StringBuilder();
                                int startIndex = -1;
                                int endIndex = -1;
                                int count = 0;
                                for (int i = 0; i < list.size(); i++) {
                                    ExaminationDetailsBean bean = list.get(i);
                                    LogUtils.makeLog("ShortExaminationDetails","getRe_result = "+bean.getRe_result());
                                    LogUtils.makeLog("ShortExaminationDetails","getResult = "+bean.getResult());
                                    if (!TextUtils.isEmpty(bean.getRe_result())) {
                                        // Positions are one-based, so the first answered question
                                        // at index 1 records 2.
                                        if (startIndex == -1) {
                                            startIndex = i + 1;
                                        }
                                        endIndex = i + 1;
                                        count = count + 1;
                                        // Answers are compared as exact strings, so "CA" against
                                        // "AC" counts as wrong.
                                        if (!bean.getRe_result().equals(bean.getResult())) {
                                            result.append(",").append(endIndex);
                                        }
                                    }
                                }
                                // The prefix goes in front of the wrong positions that were
                                // already appended.
                                result.insert(0, fileDec + ":" + startIndex + "-" + endIndex + ":" + count);
                                Log.d("ShortExaminationDetails", "result = " + result.toString());
                                // Posts the summary with acttype "10", the file name, the current
                                // time and the user's stored login. vr comes from
                                // SystemContentUtils.getFixLenthString(6).
                                OkGo.<String>post(ServiceAPI.BASE_URL + "reginfo/userrec.php")//
                                        .tag(ShortExaminationDetailsActivity.this)//
                                        .params("acttype", "10")//
                                        .params("fname", fileName)//
                                        .params("title", result.toString())//
                                        .params("timeM", "" + System.currentTimeMillis())//
                                        .params("note", "")//
                                        .params("phone", LoginUtils.getPhone())//
                                        .params("password", LoginUtils.getPassword())//
                                        .params("vr", SystemContentUtils.getFixLenthString(6))//
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                Log.d("ShortExaminationDetails", s);
                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                super.onError(call, response, e);
                                            }

                                            // onAfter runs after both success and error, so the
                                            // report for recordId opens whether or not the upload
                                            // worked.
                                            @Override
                                            public void onAfter(String s, Exception e) {
                                                super.onAfter(s, e);
                                                startActivityForResult(new Intent(ShortExaminationDetailsActivity.this, ShortExaminationReportActivity.class).putExtra("id", recordId), 1);
                                                finish();
                                            }
                                        });
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).show();
                break;
            case R.id.right_icon_tv_02:
                // The dialog is given the question count, so the user can pick a range within the
                // list.
                new ShareTxtDialog(this, "选择您要分享的内容", list.size(), new ShareTxtDialog.OnShareTxtListener() {
                    @Override
                    public void onShareTxt(int start, int end, boolean isPrefix) {
                        boolean isVip = false;
                        // The "share2vip" marker in the file name selects the VIP sharing mode.
                        if (fileName.contains("share2vip")) {
                            isVip = true;
                        }
                        // start and end are one-based and inclusive. start 2 and end 4 become
                        // subList(1, 4), which holds questions 2 to 4.
                        ShareTxtUtils.copyShareTxt(ShortExaminationDetailsActivity.this, list.subList(start - 1, end), isPrefix, isVip);
                        ToastUtils.makeToast(ShortExaminationDetailsActivity.this, "复制到剪贴板成功");
                    }
                }).show();
                break;
        }
    }
}
