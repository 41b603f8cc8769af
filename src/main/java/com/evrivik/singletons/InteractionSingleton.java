/*
 * Keeps one eagerly created, process-wide holder whose public fields let different parts of the
 * app share a search object and a list of bitmaps.
 */
package com.evrivik.singletons;

import android.graphics.Bitmap;

import com.evrivik.objects.RefertiSearch;

import java.util.ArrayList;

public class InteractionSingleton {

    private static InteractionSingleton ourInstance = new InteractionSingleton();

    public RefertiSearch search;
    public ArrayList<Bitmap> images;

    public static InteractionSingleton getInstance() {
        return ourInstance;
    }

    private InteractionSingleton() {

        images = new ArrayList<Bitmap>();

    }

}
