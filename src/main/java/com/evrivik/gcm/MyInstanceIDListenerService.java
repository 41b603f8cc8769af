/*
 * When the instance ID token is refreshed, starts RegistrationIntentService to fetch and store the
 * new token.
 */
package com.evrivik.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class MyInstanceIDListenerService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
        this.startService(new Intent(this, RegistrationIntentService.class));
    }

}
