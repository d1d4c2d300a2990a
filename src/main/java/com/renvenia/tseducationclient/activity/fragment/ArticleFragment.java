/*
 * Browses the reading material in three linked levels: subject grid, book list and article list.
 * The fragment first runs the assets setup in FileUtils, then reads list.txt, parses it into
 * subjects and selects the first one. Tapping a subject fills the books and empties the articles.
 * Tapping a book fills the articles. Tapping an article checks read permission and then opens one
 * of two detail screens, chosen by the stored reading layout. The three lists are changed in
 * place, and each change is followed by notifyDataSetChanged on the adapter built over that list.
 */
package com.renvenia.tseducationclient.activity.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.activity.ArticleDetailsActivity;
import com.renvenia.tseducationclient.activity.ArticleDetailsActivity02;
import com.renvenia.tseducationclient.activity.SearchActivity;
import com.renvenia.tseducationclient.adapter.ArticleAdapter;
import com.renvenia.tseducationclient.adapter.ArticleHeadAdapter;
import com.renvenia.tseducationclient.adapter.ArticleListAdapter;
import com.renvenia.tseducationclient.bean.ArticleListBean;
import com.renvenia.tseducationclient.utils.FileUtils;
import com.renvenia.tseducationclient.utils.LoginUtils;
import com.renvenia.tseducationclient.utils.VersionUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章：科目、书目、文章列表
 */
public class ArticleFragment extends Fragment {
    /**
     * Used both to parse list.txt and to serialize the data handed to the detail and search
     * screens.
     */
    private Gson gson = new Gson();
    /**
     * Top level of the parsed data; holds the selection flags that selectSubject sets.
     */
    private List<ArticleListBean> subjectList = new ArrayList<>();
    /**
     * Books of the selected subject, replaced on every subject selection.
     */
    private List<ArticleListBean.Book> bookList = new ArrayList<>();
    /**
     * Articles of the tapped book. They are cleared whenever the subject changes, so the list is
     * empty until a book is chosen.
     */
    private List<ArticleListBean.Book.Article> articleList = new ArrayList<>();
    private ArticleHeadAdapter headAdapter;
    private ArticleAdapter bookAdapter;
    private ArticleListAdapter articleAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article, container, false);
        GridView gvSubject = (GridView) view.findViewById(R.id.gv_subject);
        ListView lvBook = (ListView) view.findViewById(R.id.lv_book);
        ListView lvArticle = (ListView) view.findViewById(R.id.lv_article);
        // The adapters are built before any data arrives, so the lists start empty and fill later
        // from showList.
        headAdapter = new ArticleHeadAdapter(subjectList, getActivity());
        bookAdapter = new ArticleAdapter(bookList, getActivity());
        articleAdapter = new ArticleListAdapter(articleList, getActivity());
        gvSubject.setAdapter(headAdapter);
        lvBook.setAdapter(bookAdapter);
        lvArticle.setAdapter(articleAdapter);
        gvSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                selectSubject(position);
            }
        });
        lvBook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The current articles are replaced by those of the tapped book, without changing
                // subject or book lists.
                articleList.clear();
                articleList.addAll(bookList.get(position).getArticleList());
                articleAdapter.notifyDataSetChanged();
            }
        });
        lvArticle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Nothing opens when LoginUtils.getReadPer refuses the article's FN value.
                if (!LoginUtils.getReadPer(getActivity(), articleList.get(position).getFN())) {
                    return;
                }
                // A stored status of "1" opens the table layout with only the tapped article
                // serialized; any other value opens ArticleDetailsActivity.
                if (VersionUtils.getFontStatus().equals("1")) {
                    startActivity(new Intent(getActivity(), ArticleDetailsActivity02.class)
                            .putExtra("data", gson.toJson(articleList.get(position))));
                } else {
                    // This screen receives the whole article list plus the tapped index, so it has
                    // the other articles of the book as well as the chosen one.
                    startActivity(new Intent(getActivity(), ArticleDetailsActivity.class)
                            .putExtra("data", gson.toJson(articleList)).putExtra("position", position));
                }
            }
        });
        view.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search receives every subject with its books and articles as JSON.
                startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("data", gson.toJson(subjectList)));
            }
        });
        // list.txt is read only after FileUtils reports that the asset setup is complete, so the
        // read depends on that step.
        FileUtils.initAssetsData(getActivity(), new FileUtils.OnInitListener() {
            @Override
            public void complete() {
                FileUtils.getListAtData(getActivity(), "list.txt", new FileUtils.OnDataListener() {
                    @Override
                    public void getBaseInfo(String data) {
                        showList(data);
                    }
                });
            }
        });
        return view;
    }

    private void showList(String data) {
        List<ArticleListBean> list;
        try {
            // A parse failure is printed and ignored, leaving all three lists empty.
            list = gson.fromJson(data, new TypeToken<List<ArticleListBean>>() {
            }.getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
            return;
        }
        // A null or empty result changes nothing, which also keeps selectSubject(0) below from
        // indexing an empty list.
        if (list == null || list.isEmpty()) {
            return;
        }
        subjectList.clear();
        subjectList.addAll(list);
        // The first subject is selected automatically, so its books show without a tap.
        selectSubject(0);
    }

    private void selectSubject(int position) {
        // Exactly one subject ends up selected. For example, with three subjects and position 2,
        // the flags become false, false, true.
        for (int i = 0; i < subjectList.size(); i++) {
            subjectList.get(i).setSelect(i == position);
        }
        bookList.clear();
        bookList.addAll(subjectList.get(position).getBookList());
        // Articles are cleared because they belonged to a book of the previous subject.
        articleList.clear();
        // All three adapters are refreshed, since all three lists may have changed.
        headAdapter.notifyDataSetChanged();
        bookAdapter.notifyDataSetChanged();
        articleAdapter.notifyDataSetChanged();
    }
}
