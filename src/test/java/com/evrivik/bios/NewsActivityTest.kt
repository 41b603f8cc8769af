/*
 * Checks NewsActivity against StubServer. A first opening with nothing stored shows a spinner and
 * downloads after 150 ms; the list then shows three news newest first, and a tap opens
 * NewsDetailActivity with the item's id and HTML. A second opening lists the stored news at once,
 * then swaps in a new adapter with refreshed data. With the server stopped, the spinner ends and a
 * warning dialog shows.
 */
package com.evrivik.bios

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import com.evrivik.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewsActivityTest {

    /**
     * Builds the row from the adapter, so rows that are not laid out can still be read.
     */
    private fun rowText(list: ListView, row: Int, id: Int) =
        list.adapter.getView(row, null, list).findViewById<TextView>(id).text.toString()

    @Test
    fun openingDownloadsNewsNewestFirstAndTapOpensDetail() {
        StubServer.start()
        val news = Robolectric.buildActivity(NewsActivity::class.java).setup().get()
        val list = news.findViewById<ListView>(R.id.newslistView)
        // nothing stored yet: the spinner shows and the download starts after 150 ms
        assertEquals(View.VISIBLE, news.findViewById<View>(R.id.circularProgressBar).visibility)
        // Advancing the looper by exactly 150 ms fires the delayed start of the download.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        TestSupport.waitFor { list.visibility == View.VISIBLE }
        assertEquals(3, list.adapter.count)
        // Titles are shown raw, with the em tags kept as plain text.
        assertEquals("Referti online: <em>nuova app</em>", rowText(list, 0, R.id.news_title))
        // Dates show the day, the full Italian month name and the year; row 2, from March, is the
        // oldest.
        assertEquals("16 settembre 2024", rowText(list, 0, R.id.date))
        assertEquals("04 marzo 2024", rowText(list, 2, R.id.date))

        // performItemClick runs the item click listener as a tap would, at position 0.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        val intent = shadowOf(news).nextStartedActivity
        assertEquals(303, intent.getIntExtra("ITEM_ID", -1))
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        assertEquals("Referti online: <em>nuova app</em>", detail.findViewById<TextView>(R.id.news_title).text.toString())
        val page = shadowOf(detail.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
        // The body reaches the WebView through loadDataWithBaseURL; only the start of the article
        // is checked.
        assertTrue(page.contains("<article><p>I referti di laboratorio si possono scaricare"))

        // a later opening lists the stored news at once and refreshes them
        val again = Robolectric.buildActivity(NewsActivity::class.java).setup().get()
        val list2 = again.findViewById<ListView>(R.id.newslistView)
        assertEquals(View.VISIBLE, list2.visibility)
        val stored = list2.adapter
        assertEquals(3, stored.count)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        // A different adapter object shows that the refresh replaced the stored list.
        TestSupport.waitFor { list2.adapter !== stored }
    }

    @Test
    fun failedDownloadEndsSpinnerAndWarns() {
        StubServer.stop()
        try {
            val news = Robolectric.buildActivity(NewsActivity::class.java).setup().get()
            // The failure shows only after the delayed download has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
            assertEquals(news.getString(R.string.warningServer), TestSupport.dialogMessage())
            assertEquals(View.GONE, news.findViewById<View>(R.id.circularProgressBar).visibility)
        } finally {
            // Restarting the server here keeps it up for later tests even when an assert fails.
            StubServer.start()
        }
    }
}
