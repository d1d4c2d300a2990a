/*
 * Searches the articles handed over by the caller. initData parses the "data" extra: a JSON array
 * whose entries each hold a bookList, whose items each hold an articleList. Every article is
 * flattened into baseList. search refills list, which the adapter shows, with articles whose name
 * or remark contains the typed text. Tapping a result opens ArticleDetailsActivity with the
 * filtered list as JSON and the tapped position, if LoginUtils.getReadPer allows that article's
 * FN.
 */
package com.renvenia.tseducationclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.adapter.SearchAdapter;
import com.renvenia.tseducationclient.bean.ArticleListBean.Book.Article;
import com.renvenia.tseducationclient.utils.KeyBoardUtils;
import com.renvenia.tseducationclient.utils.LogUtils;
import com.renvenia.tseducationclient.utils.LoginUtils;
import com.renvenia.tseducationclient.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity {
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.listview)
    ListView listview;
    private SearchAdapter searchAdapter;
    private Gson gson = new Gson();
    /**
     * Holds every parsed article. It is filled once and never shown directly.
     */
    List<Article> baseList = new ArrayList<>();
    /**
     * The list the adapter holds. search clears and refills this same object so that
     * notifyDataSetChanged shows the change.
     */
    List<Article> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // initUI must run before initData, because initData calls notifyDataSetChanged on the
        // adapter that initUI creates.
        initUI();
        initData();
        KeyBoardUtils.openKeybord(edtContent, this);
    }

    private void initData() {
        String data = getIntent().getStringExtra("data");
        LogUtils.makeLog("ArticleListActivity", data);

        // One try covers all three loops, so a malformed entry or missing key stops parsing there.
        // Articles added before that point stay in baseList.
        try {
            JSONArray jsonArray = new JSONArray(data);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray bookJsonArray = jsonArray.getJSONObject(i).getJSONArray("bookList");

                for (int j = 0; j < bookJsonArray.length(); j++) {
                    JSONArray artJsonArray = bookJsonArray.getJSONObject(j).getJSONArray("articleList");
                    for (int l = 0; l < artJsonArray.length(); l++) {
                        JSONObject json = (JSONObject) artJsonArray.opt(l);
                        Article article = new Article();
                        article.setFN(json.getString("FN"));
                        article.setAR(json.getString("AR"));
                        article.setID(json.getString("ID"));
                        article.setArt_name(json.getString("art_name"));
                        article.setRemark(json.getString("remark"));
                        baseList.add(article);
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // list is still empty at this point, so nothing is shown until the first search.
        searchAdapter.notifyDataSetChanged();
    }


    private void initUI() {
        searchAdapter = new SearchAdapter(list, this);
        listview.setAdapter(searchAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list, the filtered results, which is what the adapter displays.
                if (LoginUtils.getReadPer(SearchActivity.this, list.get(position).getFN())) {
                    startActivity(new Intent(SearchActivity.this, ArticleDetailsActivity.class).putExtra("data", gson.toJson(list)).putExtra("position", position));
                }
            }
        });
        edtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs search. Returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        String content = edtContent.getText().toString().trim();
        // Blank input is rejected before the keyboard closes, so the user can keep typing.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.makeToast(this, "输入内容不得为空");
            return;
        }
        KeyBoardUtils.closeKeybord(edtContent, this);
        list.clear();
        for (Article article : baseList) {
            // contains is a case-sensitive substring match: "abc" matches the name "xabcx" but not
            // "ABC".
            if(article.getArt_name().contains(content) || article.getRemark().contains(content)){
                list.add(article);
            }
        }
        // An empty result still falls through to notifyDataSetChanged, so the rows from the
        // previous search are cleared.
        if(list.isEmpty()){
            ToastUtils.makeToast(this, "暂无内容");
        }
        searchAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.btn_close, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                // The keyboard is closed before finishing so it does not stay open over the
                // previous screen.
                KeyBoardUtils.closeKeybord(edtContent, this);
                finish();
                break;
            case R.id.btn_search:
                search();
                break;
        }
    }
}
