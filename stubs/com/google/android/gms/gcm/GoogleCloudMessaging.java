// Stand-in for com.google.android.gms.gcm.GoogleCloudMessaging (Google's push messaging service), which is not served here.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
    /** The scope of a token that lets the sender push messages to this install. */
    public static final String INSTANCE_ID_SCOPE = "GCM";
}
