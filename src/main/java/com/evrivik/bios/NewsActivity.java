/*
 * Lists news stored in Realm and refreshes it from the server. onCreate opens the default Realm,
 * builds the views and fills the list from stored rows. 150 ms later it either starts the
 * pull-to-refresh, whose listener downloads, or downloads directly when nothing is stored yet.
 * downloadData fetches through RestManager, writes the "posts" array to Realm and rebuilds the
 * adapter on the main thread; any failure ends the spinner and the refresh and shows a warning.
 * Tapping a row opens NewsDetailActivity with that row's identifier and a shared element
 * transition.
 */
package com.evrivik.bios;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.evrivik.NewsAdapter;
import com.evrivik.objects.News;
import com.evrivik.singletons.RealmWrapper;
import com.evrivik.singletons.RestManager;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsActivity extends AppCompatActivity {

    /**
     * Opened in onCreate and closed in onDestroy, so it lives as long as the activity.
     */
    Realm realm;
    private RealmChangeListener realmListener;

    NewsAdapter adapter;
    /**
     * Replaced on each updateUI call; the click listener and the delayed start check read
     * whichever list is current.
     */
    RealmResults<News> newsList;

    ListView listView;

    CircleProgressBar circleProgressBar;
    MaterialRefreshLayout materialRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        realm = Realm.getDefaultInstance();

        realmListener =  new RealmChangeListener() {
            @Override
            public void onChange(Object element) {
            }
        };

        // Its onChange is empty; it is removed in onDestroy before the Realm is closed.
        realm.addChangeListener(realmListener);


        setupUI();
        updateUI();

        // Runs on the main thread after 150 ms. With stored news, the list stays visible during
        // the refresh; an empty store keeps the spinner up until the first download ends.
        new Handler().postDelayed(new Runnable() { public void run() {
            if (newsList.size() != 0) {
                materialRefreshLayout.autoRefresh();
            } else {
                try {
                    downloadData();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 150);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener and then closing balances the getDefaultInstance call made in
        // onCreate.
        realm.removeChangeListener(realmListener);
        realm.close();
    }

    void setupUI() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        circleProgressBar = findViewById(R.id.circularProgressBar);
        circleProgressBar.setColorSchemeResources(R.color.colorAccent);

        listView = findViewById(R.id.newslistView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is taken by position in date-descending order, so a click opens the
                // right item only while NewsAdapter shows rows in that same order.
                News n = newsList.sort("date", Sort.DESCENDING).get(position);
                startTransition(view, n.getIdentifier());
            }
        });


        materialRefreshLayout = findViewById(R.id.refresh);
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                    try {
                        downloadData();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        });
    }

    private void startTransition(View view, int identifier) {

        Intent intent = new Intent(this, NewsDetailActivity.class);
        intent.putExtra("ITEM_ID", identifier);

        // The names "toolbar" and "content_area" must match the transition names set on the detail
        // screen's views for the shared elements to animate.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                new Pair<>(findViewById(R.id.toolbar), "toolbar"),
                new Pair<>(view, "content_area"));

        ActivityCompat.startActivity(this, intent, options.toBundle());

    }

    void updateUI() {

        // Rereads the stored news each time and builds a fresh adapter rather than updating the
        // old one.
        newsList = RealmWrapper.getInstance(getApplicationContext()).getNews();

        NewsAdapter adapter = new NewsAdapter(newsList);
        listView.setAdapter(adapter);

        // For example, a first launch with nothing stored shows the spinner instead of an empty
        // list.
        if (newsList.size() == 0) {
            circleProgressBar.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            circleProgressBar.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }

    }

    void downloadData() throws IOException {

        RestManager.getInstance().getNewsFromServer(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // Ends the spinner and the refresh, and warns while the screen is still open; pulling
                // down tries again.
                runOnUiThread(() -> {
                    circleProgressBar.setVisibility(View.GONE);
                    materialRefreshLayout.finishRefresh();
                    if (!isFinishing()) DialogHelper.showDialog(NewsActivity.this, getString(R.string.warningServer));
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                // A non-success status closes the response and goes through onFailure, so the
                // screen gets the same cleanup as after a network error.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("Unexpected code " + response));
                } else {

                    try {
                        // Runs on the callback thread; a body without a "posts" array throws
                        // JSONException and also ends in onFailure.
                        JSONObject json = new JSONObject(response.body().string());
                        JSONArray newsJsonArray = json.getJSONArray("posts");

                        // News is written to Realm before updateUI runs, so the rebuilt adapter
                        // reads the new rows.
                        RealmWrapper.getInstance(getApplicationContext()).setNews(newsJsonArray);

                        runOnUiThread(() -> {
                            updateUI();
                            materialRefreshLayout.finishRefresh();
                        });

                    } catch (JSONException e) {
                        onFailure(call, new IOException(e));
                    }
                }
            }
        });

    }
}
