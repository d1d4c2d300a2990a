/*
 * Shows one article, chosen from a list passed in the intent, as a row of word labels with
 * optional pinyin and notes, plus six section tabs. onCreate reads the "data" and "position"
 * extras into list and current_position, then initData starts a background load of that entry. The
 * file that FileUtils returns is parsed into the section lists and, through parseContent, into
 * list_label. A message 200, tagged with the load number, brings the result to handler, which
 * binds the labels and the tab clicks to the views. The pinyin buttons and page buttons change the
 * mode or position and call initData again; loadCount makes sure only the newest load reaches the
 * screen.
 */
package com.renvenia.tseducationclient.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.renvenia.tseducationclient.adapter.ArticleDetailsTopAdapter;
import com.renvenia.tseducationclient.base.ContentKey;
import com.renvenia.tseducationclient.base.YBaseActivity;
import com.renvenia.tseducationclient.bean.NoteBean;
import com.renvenia.tseducationclient.bean.WordLabelBean;
import com.renvenia.tseducationclient.utils.AuthUtils;
import com.renvenia.tseducationclient.utils.DateUtils;
import com.renvenia.tseducationclient.utils.FileUtils;
import com.renvenia.tseducationclient.utils.LogUtils;
import com.renvenia.tseducationclient.utils.NoteUtils;
import com.renvenia.tseducationclient.utils.PinYinUtils;
import com.renvenia.tseducationclient.utils.ToastUtils;
import com.renvenia.tseducationclient.views.ArticleLabelView;
import com.renvenia.tseducationclient.views.LabelView;
import com.renvenia.tseducationclient.views.LoadingDialog;
import com.renvenia.tseducationclient.views.SelectDialog;
import com.renvenia.tseducationclient.views.TimAlertDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state of one displayed article at a time; most fields are rewritten by each load in
 * initData and read by the handler once message 200 arrives.
 */
public class ArticleDetailsActivity extends YBaseActivity {

    @BindView(R.id.back_btn)
    RelativeLayout backBtn;
    @BindView(R.id.center_tv)
    TextView centerTv;
    @BindView(R.id.right_icon_tv)
    TextView rightIconTv;
    @BindView(R.id.right_icon_img)
    ImageView rightIconImg;
    @BindView(R.id.right_btn)
    RelativeLayout rightBtn;
    @BindView(R.id.no_pinyin)
    TextView noPinyin;
    @BindView(R.id.all_pinyin)
    TextView allPinyin;
    @BindView(R.id.diff_pinyin)
    TextView diffPinyin;
    @BindView(R.id.gv_main)
    GridView gvMain;
    @BindView(R.id.label_reg)
    ArticleLabelView labelReg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_content3)
    TextView tvContent3;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_content4)
    TextView tvContent4;
    @BindView(R.id.tv_content5)
    TextView tvContent5;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_content6)
    TextView tvContent6;
    /**
     * Word labels for the article body, rebuilt by parseContent on each load; the handler passes
     * it to labelReg and click positions index into it, so it must be the same list the view
     * shows.
     */
    private ArrayList<WordLabelBean> list_label = new ArrayList<>();
    /**
     * One JSON object string per article, taken from the "data" extra; current_position indexes it
     * and initData parses the chosen entry.
     */
    private List<String> list = new ArrayList<>();
    private Gson gson = new Gson();
    private SelectDialog selectDialog;
    private List<String> pinyinList = new ArrayList<>();
    // 拼音状态 0：无拼音  1：全有拼音  2：仅难字拼音
    private String status;
    /**
     * File name for the article's data: the "FN" value up to its first hyphen, plus
     * ContentKey.File_Suffix; set on the loading thread.
     */
    private String fileName = "";
    /**
     * Used both to pick the matching article inside the loaded JSON and as the page title once
     * loading ends.
     */
    private String artName = "";
    private int current_pager = 0; // 当前循环标签的指针
    private int current_position = 0; // 当前文章在列表中的位置
    /**
     * Section texts for the six tabs, in tab order 译文, 赏析, 作者, 名言, 学习, 自测, where 自测 reads the 题目
     * entries. Each holds the "ZI" strings of its section and is cleared at the start of every
     * load; YiwenList also feeds parseContent, which uses its entries in order via current_pager.
     */
    private List<String> YiwenList = new ArrayList<>();
    private List<String> ShanxiList = new ArrayList<>();
    private List<String> ZuozheList = new ArrayList<>();
    private List<String> MingyanList = new ArrayList<>();
    private List<String> XuexiList = new ArrayList<>();
    private List<String> ShitiList = new ArrayList<>();
    private ArticleDetailsTopAdapter topAdapter;
    private Dialog dialog;
    private String subjectName;
    private String gradeName;
    private String articleName;
    /**
     * Subject, book and article names of the matched article joined with "&", e.g. "S", "B", "A"
     * give "S&B&A".
     */
    private String finalFlag;
    /**
     * Scratch buffer that each copy button rebuilds from the tapped label's note before cutting it
     * down.
     */
    private StringBuilder allContent = new StringBuilder();
    private Thread loadThread; // 上一次加载的解析线程，新的加载先等它结束
    private int loadCount = 0; // 加载次数，只有最近一次加载的结果会被解析和显示

    /**
     * Created on the thread that builds the activity, so every view update for a finished load
     * happens here rather than on the loading thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 200 is the only message handled. It arrives after parsing has filled list_label and
            // the section lists, and it binds them to the views, unless a newer load has started.
            if (msg.what == 200 && msg.arg1 == loadCount) {
                // The page title and the toolbar centre text both take the article name, which
                // initData blanked while loading.
                tvTitle.setText(artName);
                centerTv.setText(artName);
                labelReg.setLabels(list_label);
                labelReg.setWordMargin(0);
                // Positions from the label view index list_label directly, so the list handed to
                // setLabels and list_label must stay the same list.
                labelReg.setOnLabelClickListener(new LabelView.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(View label, String labelText, final int position) {
                        // The dialog shows the tapped label's whole note; the save action and both
                        // copy buttons below work from that same note text.
                        TimAlertDialog timAlertDialog1 = new TimAlertDialog(ArticleDetailsActivity.this).builder().setTitle("注释/译文")
                                .setMsg(list_label.get(position).getTagging()).setPositiveButton("保存随笔", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The saved note keeps everything before "【解析】", or the
                                        // whole note when that marker is absent; e.g. "X【解析】Y"
                                        // saves "X".
                                        String s = list_label.get(position).getTagging().contains("【解析】") ? list_label.get(position).getTagging().substring(0, list_label.get(position).getTagging().indexOf("【解析】")) : list_label.get(position).getTagging();
                                        NoteUtils.saveNoteInfo(new NoteBean("注释/译文", s, "", DateUtils.getCurrentTime()));
                                        ToastUtils.makeToast(ArticleDetailsActivity.this, "添加随笔成功");
                                    }
                                }).setNegativeButton("关闭", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                        timAlertDialog1.setCenterBtn(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // 创建普通字符型ClipData
                                allContent = new StringBuilder();
                                allContent.append(list_label.get(position).getTagging());
                                // Copies the note up to "【译文】" if present, otherwise only its
                                // first 200 characters, then drops "【原文】" and trims. E.g.
                                // "【原文】abc【译文】xyz" becomes "abc", and a 350-character note without
                                // the marker is cut to 200.
                                ClipData mClipData = ClipData.newPlainText("Label", (allContent.toString().contains("【译文】") ? allContent.toString().substring(0, allContent.toString().indexOf("【译文】")) : allContent.toString().substring(0, allContent.toString().length() <= 200 ? allContent.toString().length() : 200)).replace("【原文】", "").trim());
                                // 将ClipData内容放到系统剪贴板里。
                                cm.setPrimaryClip(mClipData);
                                ToastUtils.makeToast(ArticleDetailsActivity.this, "复制到剪贴板成功");
                            }
                        });
                        timAlertDialog1.setCenterBtn2(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // 创建普通字符型ClipData
                                allContent = new StringBuilder();
                                allContent.append(list_label.get(position).getTagging());
                                // Same rule as the first copy button but cuts at "【解析】", so the
                                // copy keeps the translation and drops the analysis.
                                ClipData mClipData = ClipData.newPlainText("Label", (allContent.toString().contains("【解析】") ? allContent.toString().substring(0, allContent.toString().indexOf("【解析】")) : allContent.toString().substring(0, allContent.toString().length() <= 200 ? allContent.toString().length() : 200)).replace("【原文】", "").trim());
                                // 将ClipData内容放到系统剪贴板里。
                                cm.setPrimaryClip(mClipData);
                                ToastUtils.makeToast(ArticleDetailsActivity.this, "复制到剪贴板成功");
                            }
                        });
                        timAlertDialog1.setMyGravity();
                        timAlertDialog1.show();
                    }
                });
                // Swaps the loading text for the label view that initData hid.
                tvLoading.setVisibility(View.GONE);
                labelReg.setVisibility(View.VISIBLE);
                // Tab titles; their order must match the position cases in the click listener
                // below, which pick the matching section list.
                final List<String> artListTop = new ArrayList<>();
                artListTop.add("译文");
                artListTop.add("赏析");
                artListTop.add("作者");
                artListTop.add("名言");
                artListTop.add("学习");
                artListTop.add("自测");
                topAdapter = new ArticleDetailsTopAdapter(artListTop, ArticleDetailsActivity.this);
                gvMain.setAdapter(topAdapter);
                gvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        String title = "";
                        StringBuilder stringBuilder = new StringBuilder();
                        // Each case joins its section list with a newline after every entry, e.g.
                        // ["a","b"] gives "a\nb\n"; title is set only when that list has entries.
                        switch (position) {
                            case 0:
                                if (YiwenList.size() > 0) {
                                    title = artListTop.get(position);
                                    for (String string : YiwenList) {
                                        stringBuilder.append(string).append("\n");
                                    }
                                }
                                break;
                            case 1:
                                if (ShanxiList.size() > 0) {
                                    title = artListTop.get(position);
                                    for (String string : ShanxiList) {
                                        stringBuilder.append(string).append("\n");
                                    }
                                }
                                break;
                            case 2:
                                if (ZuozheList.size() > 0) {
                                    title = artListTop.get(position);
                                    for (String string : ZuozheList) {
                                        stringBuilder.append(string).append("\n");
                                    }
                                }
                                break;
                            case 3:
                                if (MingyanList.size() > 0) {
                                    title = artListTop.get(position);
                                    for (String string : MingyanList) {
                                        stringBuilder.append(string).append("\n");
                                    }
                                }
                                break;
                            case 4:
                                if (XuexiList.size() > 0) {
                                    title = artListTop.get(position);
                                    for (String string : XuexiList) {
                                        stringBuilder.append(string).append("\n");
                                    }
                                }
                                break;
                            case 5:
                                if (ShitiList.size() > 0) {
                                    title = artListTop.get(position);
                                    for (String string : ShitiList) {
                                        stringBuilder.append(string).append("\n");
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        // An empty title means the tapped section had no entries, or the position
                        // fell outside 0 to 5, so a toast is shown instead of opening the detail
                        // screen.
                        if (title.equals("")) {
                            ToastUtils.makeToast(ArticleDetailsActivity.this, "暂无内容");
                        } else {
                            // Opens the detail screen with the tab title and the joined section
                            // text as extras.
                            startActivity(new Intent(ArticleDetailsActivity.this, ArticleDetailsTransActivity.class).putExtra("title", title).putExtra("content", stringBuilder.toString()));
                        }
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details);
        ButterKnife.bind(this);
        dialog = new LoadingDialog(this);
        // With no "position" extra the first article is shown.
        current_position = getIntent().getIntExtra("position", 0);
        // The "data" extra is a JSON array whose elements are read as strings; a parse failure is
        // only logged, leaving list with the entries read before it, and the load still starts.
        try {
            JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("data"));
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // initView reads the saved pinyin mode and colours the buttons; initData then starts the
        // first load.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        rightIconTv.setText("更多");
        rightIconTv.setVisibility(View.GONE);
        // status holds the saved pinyin mode so changeStatus can highlight its button.
        status = PinYinUtils.getStatus();
        // Display names for six modes; only modes 0 to 2 have buttons and handling in this class.
        pinyinList.add("无拼音");
        pinyinList.add("全有拼音");
        pinyinList.add("仅难字拼音");
        pinyinList.add("卷舌与否的拼音");
        pinyinList.add("冲气与否的拼音");
        pinyinList.add("后鼻音与否的拼音");
        changeStatus();
    }

    /**
     * Starts a new load of the article at current_position. It is called from onCreate, from the
     * pinyin buttons and from the page buttons, all on the UI thread.
     */
    private void initData() {
        centerTv.setText("");
        tvLoading.setVisibility(View.VISIBLE);
        labelReg.setVisibility(View.GONE);
        // join blocks the calling thread until the previous loading thread ends; an interrupt is
        // only logged and the new load goes ahead.
        if (loadThread != null) {
            try {
                loadThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Each load gets its own number. The callback and the handler compare it with loadCount,
        // so an earlier load that finishes late is dropped: load 1 ending while loadCount is 2
        // changes nothing.
        final int load = ++loadCount;
        YiwenList.clear();
        ShanxiList.clear();
        ZuozheList.clear();
        MingyanList.clear();
        XuexiList.clear();
        ShitiList.clear();
        // Restarting the pointer makes a reload or page change pair markers from the first
        // translation again. The section lists are cleared after the previous thread has ended and
        // before this one starts, so a reload does not append to the previous article's content.
        current_pager = 0;
        // Fetching and parsing run off the UI thread; results reach the views only through message
        // 200.
        loadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.makeLog("ArticleDetailsActivity", getIntent().getStringExtra("data"));
                    // The chosen entry must hold "FN" and "art_name"; a missing key throws
                    // JSONException, which ends the load with a toast and leaves the loading text
                    // showing.
                    JSONObject jsonObject = new JSONObject(list.get(current_position));
                    // E.g. FN "A-B-C" yields "A" plus ContentKey.File_Suffix; an FN without a
                    // hyphen is used whole.
                    fileName = jsonObject.getString("FN").split("-")[0] + ContentKey.File_Suffix;
                    artName = jsonObject.getString("art_name");
                    // getData2SDCard passes the file content to getBaseInfo; which thread makes
                    // that call is up to FileUtils.
                    FileUtils.getData2SDCard(ArticleDetailsActivity.this, fileName, new FileUtils.OnDataListener() {
                        @Override
                        public void getBaseInfo(String s) {
                            // A download that arrives after a newer load started is dropped.
                            if (load != loadCount) {
                                return;
                            }
                            // Reading is recorded only for loads that are still current.
                            FileUtils.reportUserRead(ArticleDetailsActivity.this, fileName, artName);
                            AuthUtils.insertRead(artName);
                            try {
                                LogUtils.makeLog("ArticleDetailsActivity", s);
                                // The expected shape is an array of subjects, each with a "book"
                                // array; each book has an "article" array whose entries carry
                                // "art_name" and "content" sections of the form {"type",
                                // "detail":[{"ZI", ...}]}.
                                JSONArray array1 = new JSONArray(s);
                                for (int i = 0; i < array1.length(); i++) {
                                    JSONObject obj1 = (JSONObject) array1.opt(i);
                                    subjectName = obj1.getString("subject");
                                    JSONArray array2 = obj1.getJSONArray("book");
                                    for (int j = 0; j < array2.length(); j++) {
                                        JSONObject obj2 = (JSONObject) array2.opt(j);
                                        gradeName = obj2.getString("bookname");
                                        JSONArray array3 = obj2.getJSONArray("article");
                                        for (int k = 0; k < array3.length(); k++) {
                                            JSONObject obj3 = (JSONObject) array3.opt(k);
                                            articleName = obj3.getString("art_name");
                                            // Only the article named exactly artName is taken,
                                            // not others whose names contain it.
                                            if (obj3.getString("art_name").equals(artName)) {
                                                finalFlag = subjectName + "&" + gradeName + "&" + articleName;
                                                // The translation section is collected in its own
                                                // first pass because the 原文 case in the second pass
                                                // calls parseContent, which pairs each backtick
                                                // marker with the next YiwenList entry. If 原文 came
                                                // before 译文 in the array, a single pass would find
                                                // YiwenList still empty.
                                                JSONArray array4 = obj3.getJSONArray("content");
                                                for (int l = 0; l < array4.length(); l++) {
                                                    JSONObject obj4 = (JSONObject) array4.opt(l);
                                                    String type = obj4.getString("type");
                                                    switch (type) {
                                                        case "译文":
                                                            JSONArray array5 = obj4.getJSONArray("detail");
                                                            for (int m = 0; m < array5.length(); m++) {
                                                                JSONObject obj5 = (JSONObject) array5.opt(m);
                                                                YiwenList.add(obj5.getString("ZI"));
                                                            }
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                                for (int l = 0; l < array4.length(); l++) {
                                                    JSONObject obj4 = (JSONObject) array4.opt(l);
                                                    String type = obj4.getString("type");
                                                    // "detail" is read before the switch, so every
                                                    // section, even a skipped type, must have a "detail"
                                                    // array or the whole parse fails.
                                                    JSONArray array5 = obj4.getJSONArray("detail");
                                                    switch (type) {
                                                        case "译文":
                                                            break;
                                                        case "题目":
                                                            for (int m = 0; m < array5.length(); m++) {
                                                                JSONObject obj5 = (JSONObject) array5.opt(m);
                                                                ShitiList.add(obj5.getString("ZI"));
                                                            }
                                                            break;
                                                        case "学习":
                                                            for (int m = 0; m < array5.length(); m++) {
                                                                JSONObject obj5 = (JSONObject) array5.opt(m);
                                                                XuexiList.add(obj5.getString("ZI"));
                                                            }
                                                            break;
                                                        case "名言":
                                                            for (int m = 0; m < array5.length(); m++) {
                                                                JSONObject obj5 = (JSONObject) array5.opt(m);
                                                                MingyanList.add(obj5.getString("ZI"));
                                                            }
                                                            break;
                                                        case "作者":
                                                            for (int m = 0; m < array5.length(); m++) {
                                                                JSONObject obj5 = (JSONObject) array5.opt(m);
                                                                ZuozheList.add(obj5.getString("ZI"));
                                                            }
                                                            break;
                                                        case "赏析":
                                                            for (int m = 0; m < array5.length(); m++) {
                                                                JSONObject obj5 = (JSONObject) array5.opt(m);
                                                                ShanxiList.add(obj5.getString("ZI"));
                                                            }
                                                            break;
                                                        case "原文":
                                                            parseContent(obj4);
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                                // Sent once per matching article, with this load's
                                                // number in arg1; if no article name matches, no
                                                // message is sent and the loading text stays.
                                                handler.sendMessage(handler.obtainMessage(200, load, 0));
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.makeToast(ArticleDetailsActivity.this, "所读资料在完善中");
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.makeToast(ArticleDetailsActivity.this, "所读资料在完善中");
                }
            }
        });
        loadThread.start();
    }

    /**
     * Turns the 原文 section's "detail" entries into word labels: ZI becomes the phrase, RM the note
     * and PY the pinyin, while AR is only compared with a threshold.
     */
    private void parseContent(JSONObject jsonObject) throws JSONException {
        LogUtils.makeLog("ArticleDetailsActivity", "parse start" + gson.toJson(jsonObject));
        // Cleared here rather than in initData, so list_label holds only the last 原文 section
        // parsed.
        list_label.clear();
        JSONArray jsonArray = jsonObject.getJSONArray("detail");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject2 = (JSONObject) jsonArray.opt(i);
            String ZI = jsonObject2.getString("ZI");
            String AR = jsonObject2.getString("AR");
            String PY = jsonObject2.getString("PY");
            String RM = jsonObject2.getString("RM");
            WordLabelBean wordLabelBean = new WordLabelBean();
            // A ZI found inside "！，。、", such as a single comma, is appended to the previous
            // label's phrase instead of getting a label of its own.
            if ("！，。、".contains(ZI)) {
                // 标点并入前一个标签
                list_label.get(list_label.size() - 1).setPhrase(list_label.get(list_label.size() - 1).getPhrase() + ZI);
            } else {
                // A ZI containing a backtick marks a translation point. It adds a note-only label
                // holding the next unused YiwenList entry, then turns the entry after the marker
                // into a word label flagged as a start. E.g. with current_pager 1 and three
                // translations, entry 1 is attached and current_pager becomes 2; once YiwenList
                // runs out, markers add no note label.
                if (ZI.trim().contains("`")) {
                    if (YiwenList.size() > current_pager) {
                        WordLabelBean wordLabelBean2 = new WordLabelBean();
                        wordLabelBean2.setTagging(YiwenList.get(current_pager));
                        current_pager++;
                        list_label.add(wordLabelBean2);
                    }
                    // The marker's own text is never shown. The loop index is advanced to consume
                    // the following entry, so a marker that is the last entry produces no word
                    // label.
                    if (i < jsonArray.length() - 1) {
                        i++;
                        jsonObject2 = (JSONObject) jsonArray.opt(i);
                        String ZI2 = jsonObject2.getString("ZI");
                        String AR2 = jsonObject2.getString("AR");
                        String PY2 = jsonObject2.getString("PY");
                        String RM2 = jsonObject2.getString("RM");
                        wordLabelBean.setTagging(RM2);
                        // Mode "0" shows no pinyin, "1" shows every word's pinyin, and "2" shows
                        // it only when AR parses to more than 40: AR "55" shows it, "40" or empty
                        // does not. Any other mode acts like "0".
                        switch (PinYinUtils.getStatus()) {
                            case "0":
                                break;
                            case "1":
                                wordLabelBean.setPinyin(PY2);
                                break;
                            case "2":
                                if (!TextUtils.isEmpty(AR2)) {
                                    if (Integer.parseInt(AR2) > 40) {
                                        wordLabelBean.setPinyin(PY2);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        wordLabelBean.setPhrase(ZI2);
                        wordLabelBean.setStart(true);
                        list_label.add(wordLabelBean);
                    }
                } else {
                    // An ordinary word takes its note, pinyin and phrase from the same entry.
                    wordLabelBean.setTagging(RM);
                    switch (PinYinUtils.getStatus()) {
                        case "0":
                            break;
                        case "1":
                            wordLabelBean.setPinyin(PY);
                            break;
                        case "2":
                            if (!TextUtils.isEmpty(AR)) {
                                if (Integer.parseInt(AR) > 40) {
                                    wordLabelBean.setPinyin(PY);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    wordLabelBean.setPhrase(ZI);
                    list_label.add(wordLabelBean);
                }
            }
        }
    }

    /**
     * Colours the selected pinyin button blue and the other two grey; an unrecognised status
     * leaves the colours as they were.
     */
    private void changeStatus() {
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
            default:
                break;
        }
    }

    @OnClick({R.id.back_btn, R.id.right_btn, R.id.no_pinyin, R.id.all_pinyin, R.id.diff_pinyin, R.id.tv_to_up, R.id.tv_to_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_btn:
                // Opens the settings screen with request code 201.
                startActivityForResult(new Intent(this, ArticleDetailsSettingActivity.class), 201);
                break;
            case R.id.no_pinyin:
                // Each pinyin button stores the new mode through PinYinUtils before reloading,
                // because parseContent reads the mode from PinYinUtils rather than from status.
                status = "0";
                PinYinUtils.changeStatus(status);
                changeStatus();
                initData();
                break;
            case R.id.all_pinyin:
                status = "1";
                PinYinUtils.changeStatus(status);
                changeStatus();
                initData();
                break;
            case R.id.diff_pinyin:
                status = "2";
                PinYinUtils.changeStatus(status);
                changeStatus();
                initData();
                break;
            case R.id.tv_to_up:
                // The page buttons keep current_position within 0 to list.size() - 1 and reload;
                // at either end they only show a toast.
                if (current_position == 0) {
                    ToastUtils.makeToast(this, "暂无更多");
                } else {
                    current_position--;
                    initData();
                }
                break;
            case R.id.tv_to_next:
                if (current_position == (list.size()) - 1) {
                    ToastUtils.makeToast(this, "暂无更多");
                } else {
                    current_position++;
                    initData();
                }
                break;
            default:
                break;
        }
    }
}
