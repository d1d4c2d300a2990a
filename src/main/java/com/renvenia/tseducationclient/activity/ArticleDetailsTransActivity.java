/*
 * Displays one section of an article passed in by Intent extras. The "title" extra is shown both
 * in the title bar and as the body heading, and the "content" extra fills the body.
 */
package com.renvenia.tseducationclient.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renvenia.tseducationclient.R;
import com.renvenia.tseducationclient.base.YBaseActivity;

/**
 * 文章分节内容（译文、赏析、作者等）
 */
public class ArticleDetailsTransActivity extends YBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details_trans);
        // The same title string feeds two views, so the caller only has to send it once.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.center_tv)).setText(title);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("content"));
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
