/*
 * A Realm-backed list adapter that shows news entries newest first, each with a title, an excerpt
 * rendered from HTML and a date formatted in Italian. Rows are recycled: the light font goes on
 * the title and subtitle only when a row is first inflated, while all texts are rebound on every
 * call.
 */
package com.evrivik;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evrivik.bios.R;
import com.evrivik.objects.News;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class NewsAdapter extends RealmBaseAdapter<News> implements ListAdapter {


    public NewsAdapter(OrderedRealmCollection<News> data) {
        super(data);
    }




    private static class NewsViewHolder {
        TextView name;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        Context context = viewGroup.getContext();

        if (view == null) {
            view = inflater.inflate(R.layout.news_list_cell, viewGroup, false);

            TextView title = view.findViewById(R.id.news_title);
            TextView subtitle = view.findViewById(R.id.news_subtitle);

            Typeface tf = Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
            title.setTypeface(tf);
            subtitle.setTypeface(tf);
        }
        TextView title = view.findViewById(R.id.news_title);
        TextView subtitle = view.findViewById(R.id.news_subtitle);
        // The date view does not get the custom font.
        TextView date = view.findViewById(R.id.date);

        // get the news for the current position, newest first
        News news = adapterData.sort("date", Sort.DESCENDING).get(i);
        // The index i counts positions in the date-sorted order, not the collection's own order.
        title.setText(news.getTitle());
        // Prints a two-digit day, the full Italian month name and a four-digit year.
        date.setText(new SimpleDateFormat("dd MMMM yyyy",Locale.ITALIAN).format(news.getDate()));
        // The excerpt is stored as HTML, and fromHtml turns its tags into styled text.
        subtitle.setText(Html.fromHtml(news.getExcerpt()));


        return view;
    }
}
