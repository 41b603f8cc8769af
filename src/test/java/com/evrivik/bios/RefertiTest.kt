/*
 * Exercises the report search against StubServer: the drawer form in MainActivity, the checked
 * list in RefertiMainActivity, the PDF screen for the selected reports and its mail action.
 * openList is the shared path. It fills code, PIN and a date range, sorts by date and searches. It
 * then builds RefertiMainActivity from the intent MainActivity started, so every list test sees
 * the same three reports. Later steps rely on state kept earlier in the same test, such as the
 * search held by InteractionSingleton and the list's check marks.
 */
package com.evrivik.bios

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.FileProvider
import com.evrivik.Modules.DocumentPdf.DocumentPdfActivity
import com.evrivik.objects.RefertiSearch
import com.evrivik.singletons.InteractionSingleton
import com.github.barteksc.pdfviewer.PDFView
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.InetSocketAddress

/** Reports archive: drawer search in MainActivity, RefertiMainActivity's list, the PDF screen and its mail button. */
@RunWith(RobolectricTestRunner::class)
class RefertiTest {

    /**
     * Sede B2 is made current and StubServer started before MainActivity is built. The archive
     * button is clicked before the fields are filled, and nothing is sent until search().
     */
    private fun mainWithForm(code: String, pin: String): MainActivity {
        TestSupport.useSede("B2")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.archiveButton).performClick()
        main.findViewById<EditText>(R.id.menu_personal_code_editText).setText(code)
        main.findViewById<EditText>(R.id.menu_pin_editText).setText(pin)
        return main
    }

    /**
     * Opens the picker tied to field, sets the date, confirms it, then idles the looper so the
     * dialog's callback runs. month is zero-based as in DatePickerDialog: 2024, 5, 30 is 30 June
     * 2024.
     */
    private fun MainActivity.pickDate(field: Int, year: Int, month: Int, day: Int) {
        findViewById<View>(field).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The button is looked up inside drawerLeft, so only the one in the drawer form matches this
     * id.
     */
    private fun MainActivity.search() =
        findViewById<View>(R.id.drawerLeft).findViewById<View>(R.id.notificationButtonLogin).performClick()

    /** Searches 100200/4321 from 01/01/2024 to 30/06/2024, newest first, and opens the list. */
    private fun openList(): RefertiMainActivity {
        val main = mainWithForm("100200", "4321")
        main.pickDate(R.id.menu_start_date_editText, 2024, 0, 1)
        main.pickDate(R.id.menu_end_date_editText, 2024, 5, 30)
        main.findViewById<CheckBox>(R.id.menu_sort_by_date_checkBox).isChecked = true
        main.search()
        // The search answer arrives off the main thread, so the test polls until MainActivity has
        // started the next activity.
        TestSupport.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val list = Robolectric.buildActivity(RefertiMainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val listView = list.findViewById<ListView>(R.id.listView)
        // The explicit 480 by 4000 measure and layout make the ListView create views for its rows.
        // checkBoxes can only see rows that have views.
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        listView.layout(0, 0, 480, 4000)
        return list
    }

    private fun RefertiMainActivity.checkBoxes(): List<CheckBox> {
        val listView = findViewById<ListView>(R.id.listView)
        // mapNotNull drops children without a cell_checkbox, so the indexes count only rows that
        // have one.
        return (0 until listView.childCount).mapNotNull { listView.getChildAt(it).findViewById<CheckBox>(R.id.cell_checkbox) }
    }

    private fun RefertiMainActivity.show() = findViewById<View>(R.id.referti_show).performClick()

    @Test
    fun searchListsPatientAndReportsWithDatesInHeader() {
        val list = openList()
        val header = list.findViewById<TextView>(R.id.headerTextViewFirstLine).text.toString()
        assertTrue(header, header.contains("Mario Rossi") && header.contains("Via Dei Tigli 12") && header.contains("Roma"))
        val dates = list.findViewById<TextView>(R.id.headerTextViewThirdLine).text.toString()
        assertTrue(dates, dates.contains("dal 01/01/2024 al 30/06/2024"))
        val boxes = list.checkBoxes()
        // The expected order follows the newest-first search that openList requests.
        assertEquals(listOf("colesterolo totale", "glicemia", "emocromo completo"), boxes.map { it.text.toString() })
        assertTrue(boxes.all { it.isChecked })

        // the search survives serialization, e.g. as a serializable extra, with its check marks
        boxes[1].performClick()
        // boxes[1] is unchecked first. A Java serialization round trip through a byte array must
        // then keep the name, end date, token and each selection flag, here true, false, true.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(InteractionSingleton.getInstance().search) }
        val read = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject() as RefertiSearch
        assertEquals("Mario Rossi", read.fullName())
        assertEquals("30/06/2024", read.endDateString())
        assertEquals(InteractionSingleton.getInstance().search.ssktoken, read.ssktoken)
        assertEquals(listOf(true, false, true), read.selectedReferti.map { it.selectedValue })
    }

    @Test
    fun showWithNoneSelectedWarns() {
        val list = openList()
        list.checkBoxes().forEach { it.performClick() }
        list.show()
        assertEquals(list.getString(R.string.atLeastOneCategoryHasToBeSelected), TestSupport.dialogMessage())
    }

    @Test
    fun showWithTwoSelectedOpensPdfAndMailSharesIt() {
        val list = openList()
        // Unchecking the second of three leaves flags 101. StubServer builds one page per selected
        // report, hence the two pages expected below.
        list.checkBoxes()[1].performClick()
        list.show()
        TestSupport.waitFor { shadowOf(list).peekNextStartedActivity() != null }
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(DocumentPdfActivity::class.java.name, intent.component!!.className)

        val pdf = Robolectric.buildActivity(DocumentPdfActivity::class.java, intent).setup().get()
        // pageCount stays 0 until the document has loaded, so the test polls before checking the
        // exact count.
        TestSupport.waitFor { pdf.findViewById<PDFView>(R.id.pdfView).pageCount > 0 }
        assertEquals(2, pdf.findViewById<PDFView>(R.id.pdfView).pageCount)
        assertEquals(View.GONE, list.findViewById<View>(R.id.loading_frame).visibility)

        // Android 13 and later grant no storage permission: the mail shares the file through the FileProvider
        TestSupport.forgetFileProviderFolders()
        // The provider is created under the authority that the shared URI must carry, with
        // grantUriPermissions set, so the query below can resolve that URI.
        Robolectric.buildContentProvider(FileProvider::class.java)
            .create(ProviderInfo().apply { authority = "com.bios.fileprovider"; grantUriPermissions = true })
        pdf.findViewById<View>(R.id.mail).performClick()
        // The mail button starts a chooser, and the inner intent and its stream URI are read from
        // the chooser's extras.
        val chooser = shadowOf(pdf).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content://com.bios.fileprovider", "${shared.scheme}://${shared.authority}")
        assertTrue(pdf.file!!.length() > 0)
        // The query goes through the FileProvider just created, and the display name and size must
        // match the stored PDF, which ties the URI to that file.
        pdf.contentResolver.query(shared, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(pdf.file!!.name, it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME)))
            assertEquals(pdf.file!!.length(), it.getLong(it.getColumnIndex(OpenableColumns.SIZE)))
        }
    }

    @Test
    fun pdfThatCannotBeStoredShowsError() {
        // Port 0 lets the system pick a free port, read back through server.address. The handler
        // answers every path with status 200 and the four bytes %PDF.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex -> ex.sendResponseHeaders(200, 4); ex.responseBody.use { it.write("%PDF".toByteArray()) } }
        server.start()
        try {
            // a name longer than the file system takes: the answer cannot be written to disk
            val url = "http://127.0.0.1:${server.address.port}/${"r".repeat(300)}.pdf"
            val pdf = Robolectric.buildActivity(DocumentPdfActivity::class.java, Intent().putExtra("url", url)).setup().get()
            TestSupport.waitFor { pdf.findViewById<TextView>(R.id.errorText)?.text?.isNotEmpty() == true }
            // No file is kept when the download cannot be stored, while errorText shows a message.
            assertEquals(null, pdf.file)
        } finally {
            // Runs even when an assertion fails, so the server does not outlive the test.
            server.stop(0)
        }
    }

    @Test
    fun wrongPinShowsServerStato() {
        // With a PIN that does not match, StubServer answers the search with this stato text, and
        // the dialog shows it unchanged.
        mainWithForm("100200", "0000").search()
        assertEquals("ERRORE - codice personale o pin errati", TestSupport.dialogMessage())
    }

    @Test
    fun emptyPinWarns() {
        // The expected text is the app's own warningNoDataEntered string, not a server stato.
        val main = mainWithForm("100200", "")
        main.search()
        assertEquals(main.getString(R.string.warningNoDataEntered), TestSupport.dialogMessage())
    }
}
