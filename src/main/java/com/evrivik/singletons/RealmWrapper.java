/*
 * Saves news, magazines and persons to the default Realm and reads them back. The setters parse
 * JSON arrays into model objects and write each one in its own transaction, while the getters
 * query the default Realm and return RealmResults or single objects. A person lookup that finds
 * nothing returns an unsaved Person with the next free identifier, which is stored only once it is
 * passed to setPerson.
 */
package com.evrivik.singletons;

import android.content.Context;

import com.evrivik.objects.Magazine;
import com.evrivik.objects.News;
import com.evrivik.objects.Person;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import org.json.JSONArray;
import org.json.JSONException;

public class RealmWrapper {

    private static RealmWrapper instance;

    /**
     * Created lazily on first request; synchronized keeps two threads from creating two instances.
     */
    public static synchronized RealmWrapper getInstance(Context context) {
        if (instance == null) {
            instance = new RealmWrapper();
        }
        return instance;
    }

    private RealmWrapper() {

    }

    public void setNews(JSONArray news) {

        // Each element is parsed and written separately, so a malformed element is logged and
        // skipped while the ones before and after it are still stored.
        for (int i = 0; i < news.length(); i++) {
            try {
                News aNews = new News(news.getJSONObject(i));

                Realm mRealm = Realm.getDefaultInstance();
                mRealm.beginTransaction();
                // Replaces any stored object with the same primary key instead of adding a
                // duplicate.
                mRealm.copyToRealmOrUpdate(aNews);
                mRealm.commitTransaction();
                mRealm.close();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public void setMagazine(JSONArray magazines) {

        for (int i = 0; i < magazines.length(); i++) {
            try {
                Magazine aMagazine = new Magazine(magazines.getJSONObject(i));

                Realm mRealm = Realm.getDefaultInstance();
                mRealm.beginTransaction();
                mRealm.copyToRealmOrUpdate(aMagazine);
                mRealm.commitTransaction();
                mRealm.close();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public RealmResults<News> getNews() {
        RealmResults<News> news = Realm.getDefaultInstance().where(News.class).findAll();
        // Oldest first; getMagazines sorts the other way, newest first.
        news = news.sort("date", Sort.ASCENDING);
        return news;
    }

    public RealmResults<Magazine> getMagazines() {
        RealmResults<Magazine> magazines = Realm.getDefaultInstance().where(Magazine.class).findAll();
        magazines = magazines.sort("date", Sort.DESCENDING);
        return magazines;
    }

    public News getNewsByIdentifier(int identifier) {
        // first() throws when no row matches the identifier.
        return Realm.getDefaultInstance().where(News.class).equalTo("identifier", identifier).findAll().first();
    }

    public Magazine getMagazineByIdentifier(int identifier) {
        return Realm.getDefaultInstance().where(Magazine.class).equalTo("identifier", identifier).findAll().first();
    }

    public Person getPersonWithIdentifier(int identifier) {
        Person aPerson;
        Realm mRealm = Realm.getDefaultInstance();
        RealmResults<Person> res = mRealm.where(Person.class).equalTo("identifier", identifier).findAll();

        if (res.size() > 0) {
            aPerson = res.first();
        } else {
            // not stored yet: build a new person with the next free identifier
            aPerson = new Person();
            // Example: with stored identifiers 3 and 7 the new person gets 8; with an empty table
            // max returns null and the person gets 1.
            if (mRealm.where(Person.class).max("identifier") == null)
                aPerson.setIdentifier(1);
            else
                aPerson.setIdentifier(mRealm.where(Person.class).max("identifier").intValue() + 1);
        }

        return aPerson;
    }

    public void setPerson(Person aPerson) {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.beginTransaction();
        // Inserts a new row or overwrites the one with the same primary key.
        mRealm.insertOrUpdate(aPerson);
        mRealm.commitTransaction();
        mRealm.close();
    }

    public RealmResults<Person> getPersons() {
        return Realm.getDefaultInstance().where(Person.class).findAll();
    }

}
