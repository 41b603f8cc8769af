/*
 * Starts BiosWebViewActivity with title and url extras. It checks the toolbar title and the url
 * handed to the WebView, then checks that the progress bar goes from visible to gone when the
 * page-finished callback is called by hand, and finally that up finishes the activity.
 */
package com.evrivik.bios

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BiosWebViewActivityTest {
    @Test
    fun showsTitleLoadsUrlAndGoesUp() {
        val url = "https://www.diagnostics-lab.example/sedi/SG/orari.html"
        val intent = Intent(RuntimeEnvironment.getApplication(), BiosWebViewActivity::class.java)
            .putExtra("title", "orari").putExtra("url", url)
        val activity = Robolectric.buildActivity(BiosWebViewActivity::class.java, intent).setup().get()
        assertEquals("orari", activity.findViewById<Toolbar>(R.id.toolbar).title)
        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        val progress = activity.findViewById<View>(R.id.circularProgressBar)
        assertEquals(View.VISIBLE, progress.visibility)
        // Robolectric's WebView loads no pages, so the client's callback is invoked directly.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        assertEquals(View.GONE, progress.visibility)
        // android.R.id.home is the menu id of the up arrow, which AppCompat routes to
        // onSupportNavigateUp.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }
}
