/*
 * Shows one news item, found through RealmWrapper by the integer "ITEM_ID" extra that NewsActivity
 * sends. The title goes into a text view and the HTML content into a WebView. The shared element
 * enter transition is set up before the content is filled, so it pairs with the scene transition
 * NewsActivity starts.
 */
package com.evrivik.bios;

import android.graphics.Typeface;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evrivik.objects.News;
import com.evrivik.singletons.RealmWrapper;
import com.evrivik.widgets.TransitionHelper;

public class NewsDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TransitionHelper.fixSharedElementTransitionForStatusAndNavigationBar(this);
        TransitionHelper.setSharedElementEnterTransition(this, R.transition.detail_activity_shared_element_enter_transition);
        TextView text = findViewById(R.id.news_title);
        text.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        // A missing extra gives -1, which is passed to the lookup unchanged.
        int i = getIntent().getIntExtra("ITEM_ID", -1);
        News n = RealmWrapper.getInstance(this).getNewsByIdentifier(i);

        text.setText(n.getTitle());

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setVerticalScrollBarEnabled(true);
        // Wide viewport together with overview mode loads the page fitted to the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);

        // The stored content is placed as it is inside an article element of a fixed page. The
        // page's inline style sets the light Roboto text, the side margins and full-width images,
        // and the base URL is null.
        webView.loadDataWithBaseURL(null, "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" /><link href='https://fonts.googleapis.com/css?family=Roboto:400,300,500,400italic,300italic,700,500italic,900,700italic,900italic' rel='stylesheet' type='text/css'><meta charset=\"UTF-8\"><title>Documento senza titolo</title><style>article{margin:0 20px 0 20px;}p{font-family: 'Roboto', sans-serif;font-weight:300;line-height:28px;font-size:18px;color:#293c48;}b{font-weight:700;}img{width:100%!important;height:100% !important;}</style></head><body><article>" + n.getContent() + "</article></body></html>", "text/html", "utf-8", null);
    }
}
