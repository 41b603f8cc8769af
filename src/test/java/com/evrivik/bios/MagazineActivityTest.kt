/*
 * Exercises MagazineActivity against StubServer: the two fetched magazines, tapping a row to open
 * DocumentPdfActivity, downloading into external files, reusing the stored PDF, and the marked,
 * deletable state of a downloaded row. Every test in the first class starts from openList, which
 * starts the server, sets up Picasso and waits until both rows are laid out, because row() reads
 * child views. The second class stops the server to check the empty state and that stored
 * magazines are listed newest first, and it restarts the server in finally.
 */
package com.evrivik.bios

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.daimajia.swipe.SwipeLayout
import com.evrivik.bios.DocumentPdf.DocumentPdfActivity
import com.evrivik.bios.Magazine.MagazineActivity
import com.evrivik.singletons.RealmWrapper
import com.evrivik.stubserver.StubServer
import com.github.barteksc.pdfviewer.PDFView
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import org.json.JSONArray

@RunWith(RobolectricTestRunner::class)
class MagazineActivityTest {

    /**
     * Kept so tests can drive pause and resume; the mark of a downloaded row is checked after such
     * a cycle.
     */
    private lateinit var controller: ActivityController<MagazineActivity>
    private lateinit var list: ListView

    @Before
    fun openList() {
        StubServer.start()
        // Registers Picasso's content provider so Picasso is set up before the rows load their
        // thumbnails.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        controller = Robolectric.buildActivity(MagazineActivity::class.java).setup()
        list = controller.get().findViewById(R.id.recyclerView)
        // Both counts are needed: the adapter can hold two items before the ListView has laid out
        // two children, and row() reads children.
        TestSupport.waitFor { list.adapter.count == 2 && list.childCount == 2 }
    }

    private fun row() = list.getChildAt(0)

    /**
     * The name carries id 12, the id the first row sends, so a download of that magazine is
     * expected at this path.
     */
    private fun file() = File(controller.get().getExternalFilesDir(null), "magazine-12.pdf")

    /** Taps the first row and opens the PDF screen it asks for. */
    private fun openPdf(): PDFView {
        // The tap goes to the row's background view, the same view whose colour marked() reads.
        row().findViewById<View>(R.id.background).performClick()
        val intent = shadowOf(controller.get()).nextStartedActivity
        // The -1 default makes a missing extra fail the check rather than match some other id.
        assertEquals(12, intent.getIntExtra("ITEM_ID", -1))
        // The PDF screen is built from the recorded intent, as the system would start it.
        return Robolectric.buildActivity(DocumentPdfActivity::class.java, intent).setup().get().findViewById(R.id.pdfView)
    }

    /**
     * A row counts as marked when swiping is enabled. The assert inside also requires the
     * background to be R.color.exists exactly when swiping is on, so a half-updated row fails
     * here.
     */
    private fun marked(): Boolean {
        val color = (row().findViewById<View>(R.id.background).background as ColorDrawable).color
        val swipe = row().findViewById<SwipeLayout>(R.id.swipe_layout).isSwipeEnabled
        assertEquals(swipe, color == ContextCompat.getColor(list.context, R.color.exists))
        return swipe
    }

    @Test
    fun listShowsFetchedMagazines() {
        assertEquals("Salute informa - Autunno 2024", row().findViewById<TextView>(R.id.pdf_title).text.toString())
        assertEquals("2024-10-01 00:00:00", row().findViewById<TextView>(R.id.pdf_date).text.toString())
        assertEquals("Salute informa - Primavera 2024",
            list.getChildAt(1).findViewById<TextView>(R.id.pdf_title).text.toString())
        // Nothing has been downloaded yet, so the first row starts unmarked.
        assertFalse(marked())
    }

    @Test
    fun tapDownloadsPdfIntoExternalFilesAndShowsIt() {
        val pdf = openPdf()
        // The stub PDF has three pages; pageCount reaches 3 only after the file is loaded into the
        // view.
        TestSupport.waitFor { pdf.pageCount == 3 }
        assertTrue(file().length() > 0)
    }

    @Test
    fun secondOpeningReadsStoredFileWithoutRequest() {
        val first = openPdf()
        TestSupport.waitFor { first.pageCount == 3 }
        // A fixed timestamp far from now. If a new download rewrote the file, lastModified would
        // move away from it.
        val stamp = 1_000_000_000_000L
        file().setLastModified(stamp)
        // shown at once from the stored file; a download would answer later and rewrite the file
        assertEquals(3, openPdf().pageCount)
        // Idle, sleep, idle gives any background request time to answer and its main-thread
        // callback time to run before the timestamp is compared.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(stamp, file().lastModified())
    }

    @Test
    fun downloadedRowIsMarkedAndDeleteRemovesFile() {
        val pdf = openPdf()
        TestSupport.waitFor { pdf.pageCount == 3 }
        // A pause and resume cycle lets the list see the file the download wrote before the mark
        // is awaited.
        controller.pause().resume()
        TestSupport.waitFor { marked() }
        // Clicking bottom_wrapper deletes the file. The asserts right after need no wait, so
        // deletion and unmarking both happen within the click.
        row().findViewById<View>(R.id.bottom_wrapper).performClick()
        assertFalse(file().exists())
        assertFalse(marked())
        // A further resume checks that the row stays unmarked once the activity rereads its state.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(marked())
    }
}

/** Magazines when the search fails: the empty state, or the stored magazines newest first. */
@RunWith(RobolectricTestRunner::class)
class MagazineSearchFailedTest {

    /**
     * Builds one magazine JSON object in the field layout setMagazine takes, with thumb and url on
     * the stub host.
     */
    private fun stored(id: Int, date: String) = """{"id_pdf": $id, "title": "Numero $id", "date": "$date",
        "thumb": "https://${StubServer.WWW}/vp-api/thumbs/$id.png", "url": "https://${StubServer.WWW}/vp-api/pdf/magazine-$id.pdf"}"""

    @Test
    fun failedSearchShowsEmptyStateOrStoredNewestFirst() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // With the server stopped and nothing stored, the search fails and errorText must become
        // shown.
        StubServer.stop()
        try {
            val empty = Robolectric.buildActivity(MagazineActivity::class.java).setup().get()
            TestSupport.waitFor { empty.findViewById<View>(R.id.errorText)?.isShown == true }

            // stored oldest first
            RealmWrapper.getInstance(RuntimeEnvironment.getApplication())
                .setMagazine(JSONArray("[${stored(11, "2024-04-01 00:00:00")}, ${stored(12, "2024-10-01 00:00:00")}]"))
            val list = Robolectric.buildActivity(MagazineActivity::class.java).setup().get().findViewById<ListView>(R.id.recyclerView)
            // Row 0 is Numero 12, dated October, while 11 is dated April. Since they were stored
            // oldest first, this shows the screen sorts newest first. getView builds the row
            // without needing a layout pass.
            assertEquals("Numero 12", list.adapter.getView(0, null, list).findViewById<TextView>(R.id.pdf_title).text.toString())
        } finally {
            // Restarting the server here keeps it up for later tests even when an assert fails.
            StubServer.start()
        }
    }
}
