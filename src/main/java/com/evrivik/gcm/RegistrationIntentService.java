/*
 * Fetches the GCM registration token on the IntentService worker thread, records in shared
 * preferences whether that worked, and stores the token through checkIfTokenIsNew. It is started
 * by MyInstanceIDListenerService on token refresh. Whatever the outcome, it ends with a local
 * REGISTRATION_COMPLETE broadcast, so a listener must read the SENT_TOKEN preference to learn
 * whether registration succeeded.
 */
package com.evrivik.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.evrivik.bios.R;

public class RegistrationIntentService extends IntentService {

    /**
     * Serves both as the log tag and as the lock object in onHandleIntent.
     */
    private static final String TAG = "RegistrationIntentService.class.getSimpleName()";

    public RegistrationIntentService() {
        super("RegistrationIntentService");
        Log.i("TOKEN Intent","Start");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // Fetching the token, setting the flag and storing the token run as one block under
            // the lock on TAG.
            synchronized (TAG) {
                InstanceID instanceID = InstanceID.getInstance(this);
                // getToken blocks on the network, which is why it runs on this worker thread. Any
                // failure throws into the catch below, which sets the flag back to false.
                String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                Log.i("TOKEN Intent", "GCM Registration Token received");
                sharedPreferences.edit().putBoolean(getString(R.string.pref_key_SENT_TOKEN_TO_SERVER), true).apply();
                checkIfTokenIsNew(token);
            }
        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
            sharedPreferences.edit().putBoolean(getString(R.string.pref_key_SENT_TOKEN_TO_SERVER), false).apply();
            sharedPreferences.edit().apply();
        }
            sharedPreferences.edit().apply();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(getString(R.string.intent_name_REGISTRATION_COMPLETE)));
    }

    /**
     * Stores the token under "devicetoken" when it differs from the stored one, and whether it did
     * under "devicetokenchanged"; the "" default means the first token is always stored.
     */
    public void checkIfTokenIsNew(String token){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String deviceToken = sharedPreferences.getString("devicetoken", "");
        if (deviceToken != null) {
            // A matching token only clears devicetokenchanged, so that flag describes the latest
            // refresh alone.
            if(deviceToken.equals(token)) {
                sharedPreferences.edit().putBoolean("devicetokenchanged", false).apply();
                return;
            }
        }
        //store new token
        sharedPreferences.edit().putString("devicetoken",token).apply();
        sharedPreferences.edit().putBoolean("devicetokenchanged",true).apply();
        return;
    }

}
