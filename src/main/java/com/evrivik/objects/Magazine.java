/*
 * A Realm-persisted magazine record keyed by identifier, filled either through its setters or all
 * at once from a JSON object. The JSON constructor reads "id_pdf", "title", "thumb", "url" and
 * "date". setDate keeps the raw date text in dateString and the parsed value in date.
 */
package com.evrivik.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Magazine extends RealmObject{

    @PrimaryKey
    private int identifier;
    private String url;
    private String title;
    private Date date;
    public String dateString;
    private String thumb;

    /**
     * Realm requires a public no-argument constructor to build managed instances.
     */
    public Magazine(){}

    public Magazine(JSONObject mag){
        try {
            // The id is read in its own try, so a missing id leaves 0 without stopping the other
            // fields.
            this.identifier = mag.getInt("id_pdf");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The remaining keys are read in order, and the first missing one stops the rest. With no
        // "thumb", for example, title is set but thumb, url and date stay null.
        try {
            this.title = mag.getString("title");
            this.thumb = mag.getString("thumb");
            this.url = mag.getString("url");
            setDate(mag.getString("date"));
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(String date) {
        this.dateString = date;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The current time is the fallback, kept when the text does not match yyyy-MM-dd HH:mm:ss.
        // Parsing uses the default locale and time zone.
        Date formattedDate = new Date();
        try {
            formattedDate = dateFormat.parse(date);
            System.out.println(formattedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.date = formattedDate;
    }
}
