/*
 * Runs the push-message and token-refresh services directly under Robolectric and follows the
 * device token through preferences, a local broadcast, the notifications login and a later server
 * registration. The second test is one ordered story: each step reads what the step before stored,
 * so its parts cannot be split or reordered. RegistrationIntentService never runs by itself;
 * runRegistration takes the intent another component started and handles it on the test thread.
 */
package com.evrivik.bios

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evrivik.gcm.MyGcmListenerService
import com.evrivik.gcm.MyInstanceIDListenerService
import com.evrivik.gcm.RegistrationIntentService
import com.evrivik.stubserver.StubServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages and token refresh (the gcm package), and the token's use by MainActivity and the notifications page. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun receivedMessagePostsNotificationThatOpensMain() {
        val message = Bundle().apply { putString("title", "Referti pronti"); putString("body", "Il tuo referto e' disponibile") }
        // The title and body go in a Bundle under the notification extra, and the assertions below
        // expect them as the notification's title and text.
        val intent = Intent(app, MyGcmListenerService::class.java).putExtra("from", "123456789012").putExtra("notification", message)
        Robolectric.buildService(MyGcmListenerService::class.java, intent).create().startCommand(0, 1)

        // single() also fails when the service posted no notification or more than one.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("bios_channel", posted.channelId)
        assertEquals("Referti pronti", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Il tuo referto e' disponibile", posted.extras.getString(Notification.EXTRA_TEXT))
        // The content intent is a PendingIntent; its shadow gives the wrapped Intent, whose
        // component names the activity to open.
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun newInstallFetchesTokenThatNotificationsLogInWithAndNextStartRegisters() {
        val broadcasts = ArrayList<Intent>()
        // The receiver is registered before MainActivity starts, so the completion broadcast sent
        // while registration is handled is caught.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { broadcasts.add(intent) }
        }, IntentFilter(app.getString(R.string.intent_name_REGISTRATION_COMPLETE)))
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        assertEquals("", prefs.getString("devicetoken", ""))

        // A fresh install: MainActivity starts the token fetch.
        TestSupport.useSede("B2")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runRegistration(shadowOf(app).nextStartedService)
        val token = prefs.getString("devicetoken", "")!!
        assertTrue(token.isNotEmpty())
        assertTrue(prefs.getBoolean(app.getString(R.string.pref_key_SENT_TOKEN_TO_SERVER), false))
        assertTrue(prefs.getBoolean("devicetokenchanged", false))
        assertEquals(1, broadcasts.size)

        // The notifications page logs in with the stored token.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.notificationFragment
        // Selecting the tab only schedules the fragment change on the main looper; idling runs it,
        // so the page exists when it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.supportFragmentManager.fragments.filterIsInstance<NotificationFragment>().single().requireView()
        page.findViewById<EditText>(R.id.notificationEditTextPersonalCode).setText("100200")
        page.findViewById<EditText>(R.id.notificationEditTextPin).setText("4321")
        page.findViewById<View>(R.id.notificationButtonLogin).performClick()
        val title = page.findViewById<TextView>(R.id.notificationTitle)
        // The login answer is handled from another thread, so waitFor keeps idling the main looper
        // until the title shows the notifications_text_title_off string.
        TestSupport.waitFor { title.text.toString() == main.getString(R.string.notifications_text_title_off) }
        assertTrue(prefs.getBoolean("isUserConnected", false))

        // A token refresh fetches again; the next start registers the stored token with the server.
        Robolectric.buildService(MyInstanceIDListenerService::class.java).create().startCommand(0, 1)
        // The refresh service is expected to start RegistrationIntentService again, which
        // runRegistration checks and runs.
        runRegistration(shadowOf(app).nextStartedService)
        // After the refresh the stored token is unchanged and devicetokenchanged is false. The
        // MainActivity start below must then register the token, which StubServer records when
        // APPLOGIN arrives with a device and no personal code.
        assertEquals(token, prefs.getString("devicetoken", ""))
        assertFalse(prefs.getBoolean("devicetokenchanged", true))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        TestSupport.waitFor { StubServer.isRegistered(token) }
    }

    /**
     * Fails unless the intent targets RegistrationIntentService. It then handles that intent
     * synchronously and idles the main looper, so work the handler posted there is delivered
     * before the caller checks.
     */
    private fun runRegistration(started: Intent) {
        assertEquals(RegistrationIntentService::class.java.name, started.component!!.className)
        Robolectric.buildIntentService(RegistrationIntentService::class.java, started).create().handleIntent()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
