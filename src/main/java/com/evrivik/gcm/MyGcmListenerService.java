/*
 * Turns each incoming cloud message into a system notification. onMessageReceived pulls body and
 * title from the message's "notification" bundle and hands them to sendNotification, which builds
 * a notification that opens MainActivity when tapped and posts it. On Android O and later the
 * "bios_channel" channel is created before posting, and its id must match the one given to the
 * builder.
 */
package com.evrivik.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.evrivik.bios.MainActivity;
import com.evrivik.bios.R;

import java.util.Random;

public class MyGcmListenerService extends GcmListenerService {

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Expects a "notification" bundle. getBundle returns null when it is absent, and the
        // chained call then throws.
        String message = data.getBundle("notification").getString("body");
        String title = data.getBundle("notification").getString("title");
        Log.i("from",from);
        Log.i("Bundle",data.getBundle("notification").toString());
        sendNotification(message, "Attenzione", title, true, true, R.drawable.ic_stat_biosnot);
    }

    private void sendNotification(String msg, String tickerText, String title, boolean sound, boolean vibrate, int smallIcon) {
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, a MainActivity already in the task receives the intent and the
        // activities above it are closed. Request code 0 with UPDATE_CURRENT makes every
        // notification share one PendingIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification();
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this);

        // The Notification object only carries the defaults bitmask, which starts at 0. With both
        // flags true it becomes DEFAULT_SOUND | DEFAULT_VIBRATE.
        if (sound) {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }

        if (vibrate) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        mBuilder.setDefaults(notification.defaults);

        mBuilder.setContentTitle(title).setContentText(msg)
                .setSmallIcon(R.drawable.ic_stat_biosnot)
                .setAutoCancel(true).setTicker(tickerText)
                .setChannelId("bios_channel")
                .setContentIntent(contentIntent);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android O, we must create a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "bios_channel";
            String channelName = "Bios";
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // The pattern waits 1000 ms, then vibrates for 2000 ms.
            channel.setVibrationPattern(new long[]{1000, 2000});
            // Creating a channel whose id already exists leaves the user's settings for it
            // unchanged, so running this on every message does not reset them.
            mNotificationManager.createNotificationChannel(channel);
        }
        // nextInt gives 0 to 8998, so the id falls between 1000 and 9998. A new notification
        // therefore replaces an earlier one only when the random ids collide.
        mNotificationManager.notify(new Random().nextInt(8999)+1000, mBuilder.build());
    }
}
