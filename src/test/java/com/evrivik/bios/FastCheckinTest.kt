/*
 * End-to-end Robolectric tests that start at MainActivity, open a persons list from a home tile
 * and press its header button to reach FastCheckinDetailsActivity. They then drive the form by
 * setting views directly. Each started activity is checked through the next started intent and
 * built from that intent with its full lifecycle, and the main looper is idled afterwards.
 * Validation is read from the warning dialog's message, sending from the mail inside the chooser
 * intent, and photos from FastCheckinPhotoActivity and InteractionSingleton.images, which carries
 * them back to the form.
 */
package com.evrivik.bios

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evrivik.bios.HomeVisit.FastCheckinDetailsActivity
import com.evrivik.bios.HomeVisit.HomeVisitActivity
import com.evrivik.singletons.InteractionSingleton
import com.github.barteksc.pdfviewer.PDFView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Fast check-in and home visit, from MainActivity's tiles: persons list, form, photos, privacy PDF, mail. */
@RunWith(RobolectricTestRunner::class)
class FastCheckinTest {

    /**
     * Runs the tasks posted to the main looper, so posted callbacks and list layouts have happened
     * before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Fails unless the last startActivity call targeted this type. It then builds that activity
     * from the same intent, extras included, and takes it through create, start and resume.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().also { idle() }
    }

    /** Taps a home tile of MainActivity and returns the persons list it opens. */
    private fun openList(tile: Int): Activity {
        // Set before MainActivity is created, so every screen it opens runs with it.
        TestSupport.useSede("SG")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(tile).performClick()
        // The home visit tile must open HomeVisitActivity; any other tile passed here must open
        // FastCheckinActivity, which is HomeVisitActivity with isHome false.
        return if (tile == R.id.homeVisit) next(main, HomeVisitActivity::class.java).get()
        else next(main, FastCheckinActivity::class.java).get()
    }

    /** The persons list the last form was opened from. */
    private lateinit var personsList: Activity

    private fun newForm(tile: Int): ActivityController<FastCheckinDetailsActivity> {
        // Kept in personsList so that a test can inspect the list after the form has closed.
        val list = openList(tile).also { personsList = it }
        list.findViewById<View>(R.id.headerButton).performClick()
        return next(list, FastCheckinDetailsActivity::class.java)
    }

    private fun Activity.text(id: Int, value: String) = findViewById<TextView>(id).setText(value)

    private fun Activity.spinner(id: Int) = findViewById<Spinner>(id)

    /** Taps send and returns the warning shown, then closes it. */
    private fun sendWarning(form: Activity): String {
        // On the form the header button sends. An invalid form shows one warning dialog, whose
        // message is read and then dismissed so the next call sees a new one.
        form.findViewById<View>(R.id.headerButton).performClick()
        val message = TestSupport.dialogMessage()
        ShadowDialog.getLatestDialog().dismiss()
        return message
    }

    /** Taps send on a valid form and returns the mail inside the chooser. */
    private fun sendMail(form: Activity): Intent {
        TestSupport.forgetFileProviderFolders()
        form.findViewById<View>(R.id.headerButton).performClick()
        // A valid form starts a chooser rather than a mail app, and the mail intent itself travels
        // in EXTRA_INTENT.
        val chooser = shadowOf(form).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    private fun fillCommon(form: Activity) {
        form.text(R.id.reservation_form_general_name_edittext, "MARIO")
        form.text(R.id.reservation_form_general_surname_edittext, "ROSSI")
        // A full 16-character code; the first test shows that the 8-character form is refused.
        form.text(R.id.reservation_form_general_cf_edittext, "RSSMRA80A01H501U")
        form.text(R.id.reservation_form_general_phone_edittext, "3331234567")
        // The date is set as plain text, so the date picker is not involved.
        form.text(R.id.birthdateEdit, "01 gennaio 1980")
        form.text(R.id.reservation_form_birth_place_edittext, "ROMA")
        // Position 0 draws the gender warning in the first test, while position 1 reads back as
        // Uomo.
        form.spinner(R.id.reservation_form_general_gender_spinner).setSelection(1)
        form.findViewById<CheckBox>(R.id.from_privacy_pdf_checkbox).isChecked = true
    }

    private fun RecyclerView.tap(position: Int) {
        // Idling first lets the RecyclerView lay out, so the view holder at that position exists.
        idle()
        // The click goes on card_view inside the row rather than on the row view itself.
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.card_view).performClick()
    }

    /** Opens the photo screen from the form (storage permissions granted) and takes [count] photos. */
    private fun openPhotos(form: Activity, count: Int): Pair<ActivityController<FastCheckinPhotoActivity>, List<Bitmap>> {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        form.findViewById<View>(R.id.button).performClick()
        val controller = next(form, FastCheckinPhotoActivity::class.java)
        val photo = controller.get()
        // Widths 4, 5 and so on make each bitmap a separate object with its own size.
        val bitmaps = List(count) { Bitmap.createBitmap(4 + it, 4, Bitmap.Config.ARGB_8888) }
        for (bitmap in bitmaps) {
            // Position 0 is the add cell, so each tap launches the camera contract.
            photo.findViewById<RecyclerView>(R.id.recyclerView).tap(0)
            val camera = shadowOf(photo).nextStartedActivityForResult.intent
            // TakePicturePreview reads the bitmap from the result's data extra, so this hands the
            // bitmap to the takePhoto callback.
            shadowOf(photo).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("data", bitmap))
        }
        return controller to bitmaps
    }

    @Test
    fun checkinNewPersonWarnsSendsSavesAndReopens() {
        val formController = newForm(R.id.fragment_home_checkin)
        val form = formController.get()
        // An empty form is refused first with the name warning.
        assertEquals(form.getString(R.string.warningName), sendWarning(form))
        fillCommon(form)
        // After fillCommon, three checks are made to fail: privacy unticked, gender at position 0
        // and an 8-character code. The sends below show the warnings one at a time, in the order
        // code, gender, privacy, each fixed before the next send.
        form.findViewById<CheckBox>(R.id.from_privacy_pdf_checkbox).isChecked = false
        form.spinner(R.id.reservation_form_general_gender_spinner).setSelection(0)
        form.text(R.id.reservation_form_general_cf_edittext, "RSSMRA80")
        assertEquals(form.getString(R.string.warningCF), sendWarning(form))
        form.text(R.id.reservation_form_general_cf_edittext, "RSSMRA80A01H501U")
        assertEquals(form.getString(R.string.warningGender), sendWarning(form))
        form.spinner(R.id.reservation_form_general_gender_spinner).setSelection(1)
        assertEquals(form.getString(R.string.warningPolicy), sendWarning(form))
        form.findViewById<CheckBox>(R.id.from_privacy_pdf_checkbox).isChecked = true

        // One photo is taken and saved, which puts it into InteractionSingleton.images.
        val (photo) = openPhotos(form, 1)
        photo.get().findViewById<View>(R.id.saveButton).performClick()
        // Pausing and resuming the form brings the saved photo into it, as the photo test below
        // also shows.
        formController.pause().resume()
        val mail = sendMail(form)
        assertEquals("Check-In Rapido Analisi", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(listOf("checkin.sg@diagnostics-lab.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // Each labelled line must appear exactly as written, with its tab and any space after it.
        for (part in listOf("Nome:\t MARIO", "Cognome:\tROSSI", "Sesso:\t Uomo", "Codice fiscale:\tRSSMRA80A01H501U",
                "Data di nascita:\t01 gennaio 1980", "Luogo di nascita:\tROMA", "Telefono:\t3331234567"))
            assertTrue(part, text.contains(part))
        // One attachment for the one saved photo, given as a content URI under the FileProvider
        // authority.
        val uris = mail.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(1, uris.size)
        assertEquals("content://com.bios.fileprovider", "${uris[0].scheme}://${uris[0].authority}")

        // After sending, the form asks whether to save the person; the positive button saves, and
        // the form then finishes.
        assertEquals(form.getString(R.string.saveUser), TestSupport.dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(form.isFinishing)

        val listView = personsList.findViewById<ListView>(R.id.listView)
        // Two rows are laid out, and the saved person is the row at index 1.
        assertEquals(2, listView.childCount)
        val row = listView.getChildAt(1)
        assertEquals("MARIO ROSSI", row.findViewById<TextView>(R.id.person_name_text_view).text.toString())
        // Position 1 and id 1 open that row, and the form reopens with its stored code and gender.
        listView.performItemClick(row, 1, 1)
        val again = next(personsList, FastCheckinDetailsActivity::class.java).get()
        assertEquals("RSSMRA80A01H501U", again.findViewById<TextView>(R.id.reservation_form_general_cf_edittext).text.toString())
        assertEquals("Uomo", again.spinner(R.id.reservation_form_general_gender_spinner).selectedItem)
    }

    @Test
    fun homeVisitFillsHoursWarnsAndSendsAddressDoctorAndDate() {
        val form = newForm(R.id.homeVisit).get()
        val dates = form.spinner(R.id.reservation_form_general_date_spinner)
        val hours = form.spinner(R.id.reservation_form_general_hour_spinner)
        // Before any date is chosen the hour spinner holds a single entry; choosing date 1 and
        // idling fills in more.
        assertEquals(1, hours.adapter.count)
        dates.setSelection(1)
        idle()
        assertTrue(hours.adapter.count > 1)

        fillCommon(form)
        form.text(R.id.reservation_form_address_edittext, "Via")
        // Via alone draws the address warning, and the next line sets a full address.
        assertEquals(form.getString(R.string.warningAddress), sendWarning(form))
        form.text(R.id.reservation_form_address_edittext, "Via Roma 1")
        // With a full address, the hour still at its first entry draws the date warning; hour
        // position 2 is then chosen.
        assertEquals(form.getString(R.string.warningDate), sendWarning(form))
        hours.setSelection(2)
        idle()
        form.text(R.id.reservation_form_doctor_edittext, "Dr. Bianchi")
        val mail = sendMail(form)
        assertEquals("Richiesta prelievo a domicilio", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        for (part in listOf("Indirizzo del Prelievo:Via Roma 1", "Preferenza Medico:\tDr. Bianchi",
                "Data e ora del prelievo:\t${dates.selectedItem} ${hours.selectedItem}"))
            assertTrue(part, text.contains(part))
    }

    @Test
    fun photoScreenAddsViewsDeletesAndSaves() {
        val formController = newForm(R.id.fragment_home_checkin)
        val form = formController.get()
        val (controller, bitmaps) = openPhotos(form, 2)
        val photo = controller.get()
        val frame = photo.findViewById<View>(R.id.image_frame)
        assertEquals(View.GONE, frame.visibility)
        // Adapter position 2 is the second photo: the add cell takes position 0, so index 1
        // reaches showImage and bitmaps[1] is shown.
        photo.findViewById<RecyclerView>(R.id.recyclerView).tap(2)
        assertEquals(View.VISIBLE, frame.visibility)
        assertSame(bitmaps[1], (photo.findViewById<ImageView>(R.id.imageView).drawable as BitmapDrawable).bitmap)
        // Delete removes bitmaps[1] only from the photo screen's own copy; the singleton's list
        // changes on save.
        photo.findViewById<View>(R.id.deleteImageButton).performClick()
        assertEquals(View.GONE, frame.visibility)
        photo.findViewById<View>(R.id.saveButton).performClick()
        assertTrue(photo.isFinishing)
        // Only bitmaps[0] is left, because save replaced the singleton's contents with the
        // screen's list.
        assertEquals(listOf(bitmaps[0]), InteractionSingleton.getInstance().images.toList())

        // Back on the form, the photo list shows one item and the no-photo text is hidden.
        formController.pause().resume()
        val shown = form.findViewById<RecyclerView>(R.id.recyclerViewGeneric)
        assertEquals(View.VISIBLE, shown.visibility)
        assertEquals(1, shown.adapter!!.itemCount)
        assertEquals(View.GONE, form.findViewById<View>(R.id.noPhotoTextView).visibility)
    }

    @Test
    fun unknownPersonOpensEmptyAndBirthdatePickerOpensOnFocusOnly() {
        TestSupport.useSede("SG")
        // This identifier is expected to match no stored person, so the form opens with empty
        // fields.
        val intent = Intent(RuntimeEnvironment.getApplication(), FastCheckinDetailsActivity::class.java).putExtra("identifier", 999)
        val form = Robolectric.buildActivity(FastCheckinDetailsActivity::class.java, intent).setup().get()
        assertEquals("", form.findViewById<TextView>(R.id.birthdateEdit).text.toString())

        // Giving focus to the birth date field opens a DatePickerDialog.
        form.findViewById<View>(R.id.birthdateEdit).requestFocus()
        val picker = ShadowDialog.getLatestDialog()
        assertTrue(picker is DatePickerDialog && picker.isShowing)
        picker.dismiss()
        // Moving focus elsewhere must not open another picker, so the latest dialog is still the
        // one dismissed above.
        form.findViewById<View>(R.id.reservation_form_birth_place_edittext).requestFocus()
        idle()
        assertSame(picker, ShadowDialog.getLatestDialog())
    }

    @Test
    fun privacyPdfOpens() {
        val form = newForm(R.id.fragment_home_checkin).get()
        form.findViewById<View>(R.id.from_privacy_pdf_textview).performClick()
        val reader = next(form, BiosPdfReaderActivity::class.java).get()
        // pageCount is above 0 only once the asset has loaded, so this checks that privacy.pdf is
        // present and readable.
        assertTrue(reader.findViewById<PDFView>(R.id.pdfview).pageCount > 0)
    }
}
