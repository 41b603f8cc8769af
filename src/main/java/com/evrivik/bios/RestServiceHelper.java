/*
 * Static pass-throughs that forward notification registration and report requests, with the
 * caller's OkHttp callback, to the RestManager singleton, and let its IOException reach the
 * caller.
 */
package com.evrivik.bios;

import com.evrivik.singletons.RestManager;

import java.io.IOException;

import okhttp3.Callback;

class RestServiceHelper {
    public static void registerForNotifications(String idDevice, Callback cb) throws IOException{
        RestManager.getInstance().getGeneralLogin(idDevice, cb);
    }

    public static void requestReferti(String idDevice, String pass, String startDate, String endDate, boolean isOnlyLast, Callback cb) throws IOException{
        RestManager.getInstance().getReferti(idDevice, pass, startDate,  endDate, isOnlyLast, cb);
    }
}
