/*
 * A Realm-persisted news item keyed by identifier, built from a JSON object or through its
 * setters. The JSON constructor reads "id", "title_plain", "title", "content", "excerpt" and
 * "date". The excerpt is turned from HTML into plain text and the date is parsed into a Date. url
 * is not among the JSON keys, so only setUrl fills it.
 */
package com.evrivik.objects;

import android.text.Html;
import android.util.Log;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class News  extends RealmObject {

    @PrimaryKey
    private int identifier;
    private String url;
    private String title;
    private String title_plain;
    private String content;
    private String excerpt;
    private Date date;

    /**
     * Realm requires this public no-argument constructor for managed instances.
     */
    public News(){}

    public News(JSONObject news){
        try {
            // The id is read in its own try, so a missing id leaves 0 and the other fields are
            // still read.
            this.identifier = news.getInt("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            this.title_plain = news.getString("title_plain");
            this.title = news.getString("title");
            this.content = news.getString("content");
            // Html.fromHtml drops the markup and decodes entities, so excerpt holds display text,
            // while content is stored as received.
            this.excerpt = Html.fromHtml(news.getString("excerpt")).toString();
            setDate(news.getString("date"));
            // setDate always leaves a non-null date: parse either returns a Date or throws, and
            // the fallback covers the throw.
            System.out.println(getDate().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String describing) {
        this.excerpt = describing;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle_plain() {
        return title_plain;
    }

    public void setTitle_plain(String title_plain) {
        this.title_plain = title_plain;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public Date getDate() {
        return date;
    }

    public void setDate(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Falls back to the time of the call when the text does not match yyyy-MM-dd HH:mm:ss.
        // Unlike Magazine, the raw text is not kept.
        Date formattedDate = new Date();
        try {
            formattedDate = dateFormat.parse(date);
            System.out.println(formattedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.date = formattedDate;
    }

    public String getContent() {
        // Logs the content on every read.
        Log.i("Content",String.valueOf(this.content));
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
