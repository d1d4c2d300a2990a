/*
 * Shows one article as a grid of character labels with optional pinyin, above a top row of six
 * section buttons: translation, appreciation, author, sayings, study and questions. onCreate binds
 * the views and calls initView, which reads the stored pinyin mode and highlights its button. It
 * then calls initData, which starts a background thread that reads the intent's "data" JSON and
 * loads the article file through FileUtils. That thread walks subjects, books and articles to the
 * entry whose art_name matches, fills the section lists and list_label, and posts message 200
 * carrying its load number. The handler builds both grid adapters on the main thread, and picking
 * a pinyin mode stores it and reruns initData.
 */
package com.renvenia.tseducationclient.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.renvenia.tseducationclient.adapter.ArticleDetailsAdapter02;
import com.renvenia.tseducationclient.adapter.ArticleDetailsTopAdapter;
import com.renvenia.tseducationclient.base.ContentKey;
import com.renvenia.tseducationclient.base.YBaseActivity;
import com.renvenia.tseducationclient.bean.WordLabelBean;
import com.renvenia.tseducationclient.utils.AuthUtils;
import com.renvenia.tseducationclient.utils.FileUtils;
import com.renvenia.tseducationclient.utils.LogUtils;
import com.renvenia.tseducationclient.utils.PinYinUtils;
import com.renvenia.tseducationclient.utils.ToastUtils;
import com.renvenia.tseducationclient.views.LoadingDialog;
import com.renvenia.tseducationclient.views.SelectDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parse thread and the main thread share plain fields: the load writes artName, list_label and
 * the six section lists, and handleMessage reads them after it receives message 200.
 */
public class ArticleDetailsActivity02 extends YBaseActivity {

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
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.gv_main)
    GridView gvMain;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_content3)
    TextView tvContent3;
    @BindView(R.id.tv_content4)
    TextView tvContent4;
    @BindView(R.id.tv_content5)
    TextView tvContent5;
    @BindView(R.id.tv_content6)
    TextView tvContent6;
    @BindView(R.id.gv_content)
    GridView gvContent;


    //弹窗模式选择
    private SelectDialog selectDialog;
    private Dialog dialog;
    private String status;//当前拼音显示模式
    /**
     * Body labels rebuilt by parseContent and handed to ArticleDetailsAdapter02. Each entry is one
     * of three kinds: a phrase with tagging and optional pinyin, a translation-only label, or a
     * start label that follows a backtick marker.
     */
    private ArrayList<WordLabelBean> list_label = new ArrayList<>();
    private Gson gson = new Gson();
    private ArticleDetailsAdapter02 articleDetailsAdapter02;
    private ArticleDetailsTopAdapter articleDetailsTopAdapter;
    /**
     * Six mode names filled once in initView; the modes this class acts on are "0", "1" and "2".
     */
    private List<String> pinyinList = new ArrayList<>();


    /**
     * Built from the part of FN before its first hyphen plus ContentKey.File_Suffix, so FN "A12-3"
     * gives "A12" followed by the suffix.
     */
    private String fileName ="";
    private String artName = "";

    /**
     * Index of the next YiwenList line that parseContent inserts at a backtick marker. initData
     * resets it to 0, so each load starts again from the first translation line.
     */
    private int current_pager=0;//当前分页
    /**
     * Each section list holds the ZI text of its section's detail entries in file order. They are
     * joined with newlines when the matching top button is tapped.
     */
    private List<String> YiwenList =new ArrayList<>();
    private List<String> ShanxiList =new ArrayList<>();
    private List<String> ZuozheList =new ArrayList<>();
    private List<String> MingyanList =new ArrayList<>();
    private List<String> XuexiList =new ArrayList<>();
    private List<String> ShitiList =new ArrayList<>();

    /**
     * Set only for the matching article, as subject, book and article joined by "&"; for example
     * "S", "B" and "A" give "S&B&A".
     */
    private String finalFlag ;
    private String subjectName;
    private String bookName;
    private String articleName;
    private Thread loadThread; // 上一次加载的解析线程，新的加载先等它结束
    private int loadCount = 0; // 加载次数，只有最近一次加载的结果会被解析和显示
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.no_pinyin)
    TextView noPinyin;
    @BindView(R.id.all_pinyin)
    TextView allPinyin;
    @BindView(R.id.diff_pinyin)
    TextView diffPinyin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView and initData, because both touch bound views
        // such as the pinyin buttons, tvLoading and gvContent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details_02);
        ButterKnife.bind(this);
        dialog =new LoadingDialog(this);
        initView();
        initData();
    }

    /**
     * The handler is created during construction on the main thread, so handleMessage runs there.
     * Only code 200 of the latest load is acted on, and it rebuilds both grids each time.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 carries the number passed to obtainMessage. A message from an older load no
            // longer equals loadCount and is ignored, so a slow earlier parse cannot overwrite a
            // newer display.
            if (msg.what == 200 && msg.arg1 == loadCount) {
                tvTitle.setText(artName);
                centerTv.setText(artName);
                // A new adapter is made for each message, so the grid shows list_label as the
                // latest parseContent rebuilt it.
                articleDetailsAdapter02=new ArticleDetailsAdapter02(list_label,ArticleDetailsActivity02.this);
                gvContent.setAdapter(articleDetailsAdapter02);
                tvLoading.setVisibility(View.GONE);
                gvContent.setVisibility(View.VISIBLE);
                //设置顶部
                final List<String> artListTop=new ArrayList<>();
                // The order here sets the click positions below: positions 0 to 5 read YiwenList,
                // ShanxiList, ZuozheList, MingyanList, XuexiList and ShitiList.
                artListTop.add("译文");
                artListTop.add("赏析");
                artListTop.add("作者");
                artListTop.add("名言");
                artListTop.add("学习");
                artListTop.add("题目");
                articleDetailsTopAdapter=new ArticleDetailsTopAdapter(artListTop,ArticleDetailsActivity02.this);
                gvMain.setAdapter(articleDetailsTopAdapter);
                gvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // t stays empty when the tapped section has no entries, and that empty
                        // title triggers the toast below.
                        String t="";
                        StringBuilder s=new StringBuilder();
                        switch (position){
                            case 0:{
                                if (YiwenList.size()>0){
                                    t=artListTop.get(position);
                                    for (String str:YiwenList){
                                        // Every entry gets a trailing newline, so the two lines
                                        // "a" and "b" become "a\nb\n".
                                        s.append(str).append("\n");
                                    }
                                }
                                break;
                            }
                            case 1:{
                                if (ShanxiList.size()>0){
                                    t=artListTop.get(position);
                                    for (String str:ShanxiList){
                                        s.append(str).append("\n");
                                    }
                                }
                                break;
                            }
                            case 2:{
                                if (ZuozheList.size()>0){
                                    t=artListTop.get(position);
                                    for (String str:ZuozheList){
                                        s.append(str).append("\n");
                                    }
                                }
                                break;
                            }
                            case 3:{
                                if (MingyanList.size()>0){
                                    t=artListTop.get(position);
                                    for (String str:MingyanList){
                                        s.append(str).append("\n");
                                    }
                                }
                                break;
                            }
                            case 4:{
                                if (XuexiList.size()>0){
                                    t=artListTop.get(position);
                                    for (String str:XuexiList){
                                        s.append(str).append("\n");
                                    }
                                }
                                break;
                            }
                            case 5:{
                                if (ShitiList.size()>0){
                                    t=artListTop.get(position);
                                    for (String str:ShitiList){
                                        s.append(str).append("\n");
                                    }
                                }
                                break;
                            }
                        }
                        // Shown only for a section with no collected entries; in that case nothing
                        // is opened.
                        if (t.equals("")){
                            ToastUtils.makeToast(ArticleDetailsActivity02.this,"暂无内容");
                            return;
                        }
                        // The section name and its joined text go to ArticleDetailsTransActivity
                        // as the "title" and "content" extras.
                        startActivity(new Intent(ArticleDetailsActivity02.this,ArticleDetailsTransActivity.class).putExtra("title",t).putExtra("content",s.toString()));
                    }
                });
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // The "more" label is set but hidden, so the right button shows only its icon.
        rightIconTv.setText("更多");
        rightIconTv.setVisibility(View.GONE);
        // The field is read once here to colour the buttons; parseContent reads the mode from
        // PinYinUtils itself.
        status = PinYinUtils.getStatus();
        pinyinList.add("无拼音");
        pinyinList.add("全有拼音");
        pinyinList.add("仅难字拼音");
        pinyinList.add("卷舌与否的拼音");
        pinyinList.add("冲气与否的拼音");
        pinyinList.add("后鼻音与否的拼音");
        changeStatus();
    }

    private void initData() {
        // The loading text stays visible until a message 200 for the current load arrives.
        tvLoading.setVisibility(View.VISIBLE);
        gvContent.setVisibility(View.GONE);
        // initData runs on the main thread, from onCreate and from each mode click. join blocks
        // until the previous parse thread's run method returns.
        if (loadThread != null) {
            try {
                loadThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Pre-increment gives the first load number 1 and each later reload the next number. The
        // captured final copy is compared with loadCount later, once in the file callback and once
        // in handleMessage.
        final int load = ++loadCount;
        // initData runs again on every mode change. Without clearing, the sections would collect
        // duplicate entries. The previous parse thread has ended by now.
        YiwenList.clear();
        ShanxiList.clear();
        ZuozheList.clear();
        MingyanList.clear();
        XuexiList.clear();
        ShitiList.clear();
        current_pager=0;
        //解析文件  显示数据
        loadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.makeLog("ArticleDetailsActivity",getIntent().getStringExtra("data"));
                    JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("data"));
                    // split("-")[0] keeps the text before the first hyphen; an FN with no hyphen
                    // is used whole.
                    fileName = jsonObject.getString("FN").split("-")[0]+ ContentKey.File_Suffix;
                    artName = jsonObject.getString("art_name");
                    FileUtils.getData2SDCard(ArticleDetailsActivity02.this, fileName, new FileUtils.OnDataListener() {
                        @Override
                        public void getBaseInfo(String strResult) {
                            // A download that arrives after a newer load started is dropped.
                            if (load != loadCount) {
                                return;
                            }
                            // Recorded only for the current load, since stale callbacks returned
                            // above.
                            AuthUtils.insertRead(artName);
                            try {
                                //实例化JSONObject对象集
                                LogUtils.makeLog("ArticleDetailsActivity",strResult);
                                // The expected layout is an array of subjects, each with a "book"
                                // array, each holding an "article" array. A missing key throws
                                // JSONException, which is caught below, and no message is sent, so
                                // the loading text stays.
                                JSONArray mJsonArray = new JSONArray(strResult);
                                for (int i = 0; i < mJsonArray.length(); i++) {
                                    JSONObject map = (JSONObject) mJsonArray.opt(i);
                                    subjectName=map.getString("subject");
                                    JSONArray array = map.getJSONArray("book");
                                    for (int j = 0; j < array.length(); j++) {
                                        JSONObject map2 = (JSONObject) array.opt(j);
                                        bookName=map2.getString("bookname");
                                        JSONArray array2 = map2.getJSONArray("article");
                                        for (int k = 0; k < array2.length(); k++) {
                                            JSONObject map3 = (JSONObject) array2.opt(k);
                                            // articleName is assigned for every article visited,
                                            // but finalFlag reads it only inside the match, where
                                            // it equals artName.
                                            articleName=map3.getString("art_name");
                                            // Only the article named exactly artName matches,
                                            // not others whose names contain it.
                                            if (map3.getString("art_name").equals(artName)) {
                                                finalFlag =subjectName+"&"+bookName+"&"+articleName;
                                                JSONArray array3 = map3.getJSONArray("content");
                                                //查询译文是否存在
                                                for (int m = 0; m < array3.length(); m++) {
                                                    JSONObject map4 = (JSONObject) array3.opt(m);
                                                    if (map4.getString("type").equals("译文")) {
                                                        JSONArray array4 = map4.getJSONArray("detail");
                                                        for (int n = 0; n < array4.length(); n++) {
                                                            JSONObject jsonz = (JSONObject) array4.opt(n);
                                                            YiwenList.add(jsonz.getString("ZI"));
                                                        }

                                                    }
                                                }

                                                for (int t = 0; t < array3.length(); t++) {
                                                    JSONObject map4 = (JSONObject) array3.opt(t);
                                                    String type = map4.getString("type");
                                                    //取出每段中的detail
                                                    JSONArray array4 = map4.getJSONArray("detail");
                                                    switch (type){
                                                        case "原文":{
                                                            // Rebuilds list_label from the original-text
                                                            // section, using the translations gathered in the
                                                            // first pass.
                                                            parseContent(map4);
                                                            break;
                                                        }
                                                        case "赏析":{
                                                            for (int n = 0; n < array4.length(); n++) {
                                                                JSONObject j1 = (JSONObject) array4.opt(n);
                                                                ShanxiList.add(j1.getString("ZI"));
                                                            }
                                                            break;
                                                        }
                                                        case "作者":{
                                                            for (int n = 0; n < array4.length(); n++) {
                                                                JSONObject j1 = (JSONObject) array4.opt(n);
                                                                ZuozheList.add(j1.getString("ZI"));
                                                            }
                                                            break;
                                                        }
                                                        case "名言":{
                                                            for (int n = 0; n < array4.length(); n++) {
                                                                JSONObject j1 = (JSONObject) array4.opt(n);
                                                                MingyanList.add(j1.getString("ZI"));
                                                            }
                                                            break;
                                                        }
                                                        case "学习":{
                                                            for (int n = 0; n < array4.length(); n++) {
                                                                JSONObject j1 = (JSONObject) array4.opt(n);
                                                                XuexiList.add(j1.getString("ZI"));
                                                            }
                                                            break;
                                                        }
                                                        case "题目":{
                                                            for (int n = 0; n < array4.length(); n++) {
                                                                JSONObject j1 = (JSONObject) array4.opt(n);
                                                                ShitiList.add(j1.getString("ZI"));
                                                            }
                                                            break;
                                                        }
                                                        // Translations were collected by the first pass;
                                                        // skipping them here keeps them from being added
                                                        // twice.
                                                        case "译文":{
                                                            break;
                                                        }
                                                    }
                                                }
                                                // Sent after both passes over this article's
                                                // content, with load in arg1 so handleMessage can
                                                // drop it if a newer load has started.
                                                handler.sendMessage(handler.obtainMessage(200, load, 0));
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        loadThread.start();
    }
    /**
     * Turns the original text's "detail" array into list_label. Each entry carries ZI text, AR, PY
     * pinyin and RM tagging. Each entry is handled as punctuation, as a backtick marker, or as an
     * ordinary phrase.
     */
    private void parseContent(JSONObject map4) throws JSONException {
        LogUtils.makeLog("ArticleDetailsActivity","parse start"+gson.toJson(map4));
        // Cleared first because every load rebuilds the body from scratch.
        list_label.clear();
        JSONArray array4 = map4.getJSONArray("detail");
        for (int n = 0; n < array4.length(); n++) {
            JSONObject jsonz = (JSONObject) array4.opt(n);
            String zi = jsonz.getString("ZI");
            String ar = jsonz.getString("AR");
            String py = jsonz.getString("PY");
            String rm = jsonz.getString("RM");
            WordLabelBean wordLabelBean = new WordLabelBean();
            // Listed punctuation is appended to the previous label's phrase instead of getting its
            // own cell, so "春" followed by "，" becomes "春，".
            if ("！，。、".contains(zi)) {
                list_label.get(list_label.size()-1).setPhrase(list_label.get(list_label.size()-1).getPhrase()+zi);
            } else {
                // A backtick marks the start of a segment. It may insert the next translation line
                // as a tagging-only label, then merges the following detail entry into one start
                // label.
                if (zi.trim().contains("`")){
                    // Once the translations run out, no more translation labels are added and
                    // current_pager stops rising.
                    if (YiwenList.size()>current_pager){
                        WordLabelBean wordLabelBean1 =new WordLabelBean();
                        wordLabelBean1.setTagging(YiwenList.get(current_pager));
                        current_pager++;
                        list_label.add(wordLabelBean1);
                    }
                    // A marker that is the last entry adds nothing beyond the optional translation
                    // label.
                    if (n<array4.length()-1){
                        //截取出下一个
                        JSONObject jsonz2 = (JSONObject) array4.opt(n+1);
                        String zi2 = jsonz2.getString("ZI");
                        String ar2 = jsonz2.getString("AR");
                        String py2 = jsonz2.getString("PY");
                        // The start label takes the next entry's RM, PY and ZI; the marker's own
                        // fields are read but not placed in any label.
                        wordLabelBean.setTagging(jsonz2.getString("RM"));
                        // Mode "1" always adds pinyin, and mode "2" adds it only when AR parses to
                        // an integer above 32. Any other mode adds none.
                        switch (PinYinUtils.getStatus()) {
                            case "0":
                                //无拼音
                                break;
                            case "1":
                                //全拼音
                                wordLabelBean.setPinyin(py2);
                                break;
                            case "2":
                                if (!TextUtils.isEmpty(ar2) && Integer.parseInt(ar2) > 32) {
                                    wordLabelBean.setPinyin(py2);
                                }
                                break;
                        }
                        wordLabelBean.setPhrase(zi2);
                        wordLabelBean.setStart(true);
                        list_label.add(wordLabelBean);
                        // Together with the loop's n++, this skips the entry just merged: a marker
                        // at 4 uses entry 5, and the loop resumes at 6.
                        ++n;
                    }
                }else {
                    // Ordinary entries get their own RM tagging, pinyin chosen by the same mode
                    // rules, and ZI as the phrase.
                    wordLabelBean.setTagging(rm);
                    switch (PinYinUtils.getStatus()) {
                        case "0":
                            //无拼音
                            break;
                        case "1":
                            //全拼音
                            wordLabelBean.setPinyin(py);
                            break;
                        case "2":
                            if (!TextUtils.isEmpty(ar) && Integer.parseInt(ar) > 32) {
                                wordLabelBean.setPinyin(py);
                            }
                            break;
                    }
                    wordLabelBean.setPhrase(zi);
                    list_label.add(wordLabelBean);
                }
            }
        }
    }

    private void changeStatus() {
        // The button for the current status turns blue and the other two grey; a status outside
        // "0" to "2" leaves all colours unchanged.
        switch (status) {
            case "0":
                noPinyin.setTextColor(getResources().getColor(R.color.colorBlue));
                allPinyin.setTextColor(getResources().getColor(R.color.colorGary));
                diffPinyin.setTextColor(getResources().getColor(R.color.colorGary));
                break;
            case "1":
                noPinyin.setTextColor(getResources().getColor(R.color.colorGary));
                allPinyin.setTextColor(getResources().getColor(R.color.colorBlue));
                diffPinyin.setTextColor(getResources().getColor(R.color.colorGary));
                break;
            case "2":
                noPinyin.setTextColor(getResources().getColor(R.color.colorGary));
                allPinyin.setTextColor(getResources().getColor(R.color.colorGary));
                diffPinyin.setTextColor(getResources().getColor(R.color.colorBlue));
                break;
        }
    }


    @OnClick({R.id.back_btn, R.id.no_pinyin, R.id.all_pinyin, R.id.diff_pinyin,R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_btn:{
                // The settings screen is opened with request code 201.
                startActivityForResult(new Intent(ArticleDetailsActivity02.this,ArticleDetailsSettingActivity.class),201);
                break;
            }
            case R.id.no_pinyin: {
                status = "0";
                // The mode is saved through PinYinUtils before initData, because parseContent
                // reads it from there rather than from the status field.
                PinYinUtils.changeStatus(status);
                changeStatus();
                // Reload so the labels are rebuilt with the new pinyin rule; loadCount makes any
                // older load still in flight show nothing.
                initData();
                break;
            }
            case R.id.all_pinyin:{
                status = "1";
                PinYinUtils.changeStatus(status);
                changeStatus();
                initData();
                break;
            }
            case R.id.diff_pinyin:{
                status = "2";
                PinYinUtils.changeStatus(status);
                changeStatus();
                initData();
                break;
            }
        }
    }



}
