/*
 * Collects a person's details for a quick lab check-in or, when the launching intent sets isHome,
 * a home sample-collection request, and sends them by email with photos attached. onCreate
 * registers a Realm listener and calls setupUI, which fills the spinners and the photo strip, and
 * fills the fields from a stored Person when an identifier extra is given. Photos come from
 * InteractionSingleton's image list, which onResume reloads after openBottomSheet has opened the
 * photo screen. sendMail runs checkForm, builds the message, writes each photo to a cache JPEG for
 * the send intent, and offers savePerson, which writes the person in a Realm transaction and
 * leaves the screen.
 */
package com.evrivik.bios.HomeVisit

import android.Manifest
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrivik.ImageAdapter
import com.evrivik.bios.BiosPdfReaderActivity
import com.evrivik.bios.FastCheckinPhotoActivity
import com.evrivik.bios.HomeVisit.Adapters.DateAdapter
import com.evrivik.bios.HomeVisit.Adapters.HourAdapter
import com.evrivik.bios.R
import com.evrivik.bios.databinding.ActivityFastCheckinReservationDetailBinding
import com.evrivik.objects.AppConfig
import com.evrivik.objects.Person
import com.evrivik.singletons.InteractionSingleton
import com.evrivik.singletons.RealmWrapper
import com.evrivik.widgets.FormSpinnerAdapter
import io.realm.Realm
import io.realm.RealmChangeListener
import khronos.toString
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects

class FastCheckinDetailsActivity : AppCompatActivity() {

    /**
     * Read from the "isHome" extra. When false, setupUI hides the address, doctor and date/hour
     * views, and checkForm and sendMail skip those fields.
     */
    private var isHomeVisit: Boolean = false
    /**
     * Opened when the activity is constructed and closed in onDestroy. savePerson writes through
     * its own separate instance instead.
     */
    internal val realm = Realm.getDefaultInstance()
    internal lateinit var hourAdapter: HourAdapter
    private var realmListener: RealmChangeListener<Realm>? = null
    /**
     * Appointment slot picked in the hour spinner. It stays null until the hour spinner reports a
     * selection and is reset whenever the day changes. checkForm requires it for home visits, and
     * sendMail formats it.
     */
    private var date: Date? = null
    private var mAdapter: ImageAdapter? = null
    private lateinit var imageRecyclerView: RecyclerView
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    /**
     * Source of the birthdate. The date picker writes its day fields, and savePerson stores its
     * time as the person's birthdate.
     */
    internal var myCalendar = Calendar.getInstance()
    /**
     * The same list instance is handed to ImageAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    var images: ArrayList<Bitmap> = arrayListOf()

    /**
     * Null until a person is loaded from the identifier extra or saved. It picks the save or
     * update wording in sendMail's dialog.
     */
    internal var currentPerson: Person? = null
    private lateinit var binding: ActivityFastCheckinReservationDetailBinding
    /**
     * Starts the email chooser. The callback ignores the result, so nothing here depends on
     * whether a mail was sent.
     */
    val launcher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFastCheckinReservationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The listener body is empty. It is kept in a field so onDestroy can remove the same
        // instance it registered.
        this.realmListener = RealmChangeListener<Realm> {
        }
        realm.addChangeListener(realmListener!!)

        setupUI()

    }

    override fun onResume() {
        super.onResume()
        // Skips the refresh until setupUI has assigned the recycler view. After that, each return
        // to this screen rebuilds the adapter from the singleton's current images.
        if (this::imageRecyclerView.isInitialized) {
            images.clear()
            images.addAll(InteractionSingleton.getInstance().images)
            mAdapter = ImageAdapter(images, this, false)
            imageRecyclerView.setAdapter(mAdapter)
            if (images.size == 0) {
                imageRecyclerView.visibility = View.GONE
                binding.noPhotoTextView.visibility = View.VISIBLE
            } else {
                imageRecyclerView.visibility = View.VISIBLE
                binding.noPhotoTextView.visibility = View.GONE
            }
        }
    }

    internal fun setupUI() {
        val extras = intent.extras
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Only two labels are passed. The selections below use positions 1 and 2, and checkForm
        // treats position 0 as no gender chosen.
        val adapter = FormSpinnerAdapter(this, android.R.layout.simple_spinner_item, arrayOf("Uomo", "Donna"))
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.reservationFormGeneralGenderSpinner.setPaddingSafe(0, 0, 0, 0)
        binding.reservationFormGeneralGenderSpinner.adapter = adapter
        binding.reservationFormGeneralDateSpinner.setPaddingSafe(0, 0, 0, 0)
        val dateAdapter = DateAdapter(this)
        binding.reservationFormGeneralDateSpinner.adapter = dateAdapter
        binding.reservationFormGeneralDateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
                hourAdapter.setDates(null)
                binding.reservationFormGeneralHourSpinner.adapter = hourAdapter
                date = null
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // Loads the hours of the chosen day. Reassigning the adapter makes the hour
                // spinner redisplay them, and clearing date prevents an hour from the previous day
                // from surviving.
                hourAdapter.setDates(dateAdapter.getDateAtIndex(p2))
                binding.reservationFormGeneralHourSpinner.adapter = hourAdapter
                date = null
            }
        }
        binding.reservationFormGeneralHourSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
                date = null
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                date = hourAdapter.getDateAtIndex(p2)
            }
        }
        // Assigned after the listeners that use it. They read it only when a selection callback
        // arrives.
        hourAdapter = HourAdapter(this)
        binding.reservationFormGeneralHourSpinner.adapter = hourAdapter
        imageRecyclerView = binding.recyclerViewGeneric
        images.clear()
        images.addAll(InteractionSingleton.getInstance().images)
        Log.i("BitmapSize", images.size.toString())
        if (images.size == 0) {
            imageRecyclerView.visibility = View.GONE
            binding.noPhotoTextView.visibility = View.VISIBLE
        } else {
            imageRecyclerView.visibility = View.VISIBLE
            binding.noPhotoTextView.visibility = View.GONE
        }
        mAdapter = ImageAdapter(images, this, false)
        imageRecyclerView.adapter = mAdapter
        mLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        imageRecyclerView.layoutManager = mLayoutManager
        // This local named date shadows the date property for the rest of setupUI. The spinner
        // listeners above still assign the property.
        val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateLabel()
        }

        // Both gaining focus and a click open the picker, seeded from myCalendar so it starts at the
        // current birthdate.
        binding.birthdateEdit.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) DatePickerDialog(
                this, date,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()

        }

        binding.birthdateEdit.setOnClickListener {
            DatePickerDialog(
                this, date,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }


        if (extras != null) {
            isHomeVisit = extras.getBoolean("isHome", false)
            // An identifier of -1, or a missing one, means no person to load, so the form starts
            // empty.
            if (extras.getInt("identifier", -1) != -1) {
                currentPerson = RealmWrapper.getInstance(this).getPersonWithIdentifier(extras.getInt("identifier"))
                if (currentPerson != null) {
                    binding.reservationFormGeneralNameEdittext.setText(currentPerson!!.name)
                    binding.reservationFormGeneralSurnameEdittext.setText(currentPerson!!.surname)
                    binding.reservationFormGeneralCfEdittext.setText(currentPerson!!.codiceFiscale)
                    binding.reservationFormGeneralPhoneEdittext.setText(currentPerson!!.phoneNumber)
                    binding.reservationFormBirthPlaceEdittext.setText(currentPerson!!.birthPlace)
                    binding.reservationFormAddressEdittext.setText(currentPerson!!.address)
                }
                // Reset to now before the stored birthdate is applied, so a person without a
                // birthdate leaves the calendar at the current moment.
                myCalendar = Calendar.getInstance()
                // An identifier with no stored person gives a new one without birthdate: the field
                // stays empty.
                if (currentPerson!!.birthdate != null) {
                    myCalendar.setTime(currentPerson!!.birthdate)
                    // Formats the date with Italian month names. For example, 5 March 1990 shows
                    // as "05 marzo 1990", the same format updateLabel uses.
                    val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.ITALIAN)
                    binding.birthdateEdit.setText(sdf.format(myCalendar.getTime()))
                }
                // Defaults to position 2 and moves to position 1 only when the stored gender is
                // exactly "Uomo".
                binding.reservationFormGeneralGenderSpinner.setSelection(2)
                if (currentPerson!!.gender == "Uomo") binding.reservationFormGeneralGenderSpinner.setSelection(1)
            }
        }

        // Hidden views are also skipped by checkForm and sendMail for a lab check-in, so they
        // never block or appear in the mail.
        if (!isHomeVisit) {
            val viewsToGone = arrayOf<View>(
                binding.reservationFormAddressEdittext,
                binding.reservationFormDoctorTextview,
                binding.reservationFormDoctorEdittext,
                binding.reservationFormAddressTextview,
                binding.reservationFormDateTextview,
                binding.reservationFormGeneralDateSpinner,
                binding.reservationFormGeneralHourSpinner
            )
            for (vw in viewsToGone)
                vw.visibility = View.GONE
        } else {
            setTitle(R.string.title_activity_fast_home)
            binding.headerButton.text = getString(R.string.fast_home_button)
        }
    }

    /**
     * Called after the picker sets a date. It hides the keyboard and then writes the formatted
     * birthdate into the field that checkForm checks.
     */
    private fun updateLabel() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Objects.requireNonNull throws a NullPointerException when no view currently has focus.
        inputMethodManager.hideSoftInputFromWindow(Objects.requireNonNull(currentFocus).windowToken, 0)
        val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.ITALIAN)
        binding.birthdateEdit.setText(sdf.format(myCalendar.getTime()))
    }


    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before close because it is registered on this same instance.
        realm.removeChangeListener(realmListener!!)
        realm.close()
    }

    /**
     * On Android 6.0 and above, if either storage permission is missing, it requests both with
     * code 204 and returns without opening anything. The photo screen opens on a later tap once
     * both permissions are granted.
     */
    fun openBottomSheet(v: View?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //only ask for these permissions on runtime when running Android 6.0 or higher
            when {
                ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED -> {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), 204
                    )
                    return
                }
            }
        }

        val intent = Intent(this, FastCheckinPhotoActivity::class.java)
        val bundle = Bundle()
        // Passes type 1 in the extras for FastCheckinPhotoActivity to read.
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun openPdf(v: View) {
        startActivity(Intent(this@FastCheckinDetailsActivity, BiosPdfReaderActivity::class.java))
    }

    /**
     * Does nothing past checkForm's warning dialog unless every field passes. It then builds the
     * mail, attaches the photos, shows the save dialog and launches the chooser.
     */
    fun sendMail(v: View) {
        if (!checkForm()) return
        // Alternates labels and values that are joined with no separator. For example, name Mario
        // and surname Rossi begin the body as "Nome:\t Mario\n\nCognome:\tRossi".
        val messageArray = mutableListOf("Nome:\t ", "${binding.reservationFormGeneralNameEdittext.text}",
                "\n\nCognome:\t", "${binding.reservationFormGeneralSurnameEdittext.text}",
                "\n\nSesso:\t ", binding.reservationFormGeneralGenderSpinner.selectedItem.toString(),
                "\n\nCodice fiscale:\t", "${binding.reservationFormGeneralCfEdittext.text}",
                "\n\nData di nascita:\t", binding.birthdateEdit.text!!.toString(),
                "\n\nLuogo di nascita:\t", "${binding.reservationFormBirthPlaceEdittext.text}",

                "\n\nTelefono:\t", binding.reservationFormGeneralPhoneEdittext.text!!.toString(),
                "\n\nConvenzioni:\t", binding.reservationFormAgreementsEdittext.text!!.toString())
        if (isHomeVisit) {
            messageArray.add("\n\nIndirizzo del Prelievo:${binding.reservationFormAddressEdittext.text}")
            if (!binding.reservationFormDoctorEdittext.text.isNullOrEmpty())
                messageArray.add("\n\nPreferenza Medico:\t${binding.reservationFormDoctorEdittext.text}")
            // date is non-null here because checkForm rejects a home visit without a slot. khronos
            // formats it as, for example, "12 maggio 09:30".
            messageArray.add("\n\nData e ora del prelievo:\t${date!!.toString("dd MMMM HH:mm")}")
        }
        val subject = if (isHomeVisit) "Richiesta prelievo a domicilio" else "Check-In Rapido Analisi"
        val email = if (isHomeVisit) AppConfig.getMailHome() else AppConfig.getMail()
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        // Sends every photo as a JPEG stream. FLAG_GRANT_READ_URI_PERMISSION lets the receiving
        // mail app read the FileProvider URIs.
        intent.type = "image/jpg"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, messageArray.joinToString(""))
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))


        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val uris = ArrayList<Uri>()
        // Reads the singleton's images directly, not the images field. A photo whose file could
        // not be written returns null and is left out.
        for (img in InteractionSingleton.getInstance().images) {
            val uri = createImageFile(img)
            if (uri != null) uris.add(uri)
            intent.putExtra(Intent.EXTRA_STREAM, uris as Serializable?)
        }
        // Stores the collected URIs under EXTRA_STREAM as a parcelable list, replacing the value
        // written under the same key inside the loop.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.warning))
        // Choosing OK runs savePerson, which also leaves the screen. Choosing NO keeps the form.
        builder.setMessage(if (currentPerson == null) getString(R.string.saveUser) else getString(R.string.updateUser))
        builder.setPositiveButton("OK") { dialog, _ -> savePerson() }
        builder.setNegativeButton("NO", null)
        builder.show()
        // Launched right after the dialog is shown, without waiting for an answer. The dialog
        // stays on this activity behind the chooser.
        launcher.launch(Intent.createChooser(intent, "Send email..."))
    }

    /**
     * Writes the bitmap to a new JPEG in cacheDir and returns its content URI from the
     * "com.bios.fileprovider" authority. FileProvider.getUriForFile throws if that provider does
     * not cover the cache path.
     */
    private fun createImageFile(bmp: Bitmap): Uri? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "IMG_$timeStamp"
        val storageDir = File("com.bios.fileprovider")
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        var image = File(cacheDir, "$imageFileName.jpg")
        var imageUri: Uri? = FileProvider.getUriForFile(this, "com.bios.fileprovider", image)
        var k = 1
        // pick a free file name when one with the same timestamp already exists
        while (image.exists()) {
            // If IMG_<timestamp>.jpg is taken, it tries IMG_<timestamp>_1.jpg, then _2, and so on.
            // Each step recomputes the URI for the new file.
            val filename = imageFileName + "_" + k.toString() + ".jpg"
            Log.i("filename", filename)
            image = File(cacheDir, filename)
            k += 1
            if (image.exists()) Log.i("File exists", "So")
            imageUri = FileProvider.getUriForFile(this, "com.bios.fileprovider", image)
        }
        try {
            val out = FileOutputStream(image)
            // Compresses at quality 80. Any exception while writing returns null, so sendMail
            // skips that image.
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, out)
            out.flush()
            out.close()
            return imageUri
        } catch (e: Exception) {
            return null
        }

    }

    /**
     * Updates currentPerson, or the Person that RealmWrapper returns for identifier -1, with every
     * form field. It commits the change, passes the person to RealmWrapper.setPerson and closes
     * the screen.
     */
    private fun savePerson() {
        var p = currentPerson
        if (p == null) p = RealmWrapper.getInstance(this)
                .getPersonWithIdentifier(-1)
        // Opens a separate Realm instance for this transaction and closes it right after the
        // commit. The realm field stays open.
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        p!!.name = binding.reservationFormGeneralNameEdittext.text!!.toString()
        p.surname = binding.reservationFormGeneralSurnameEdittext.text!!.toString()
        p.gender = binding.reservationFormGeneralGenderSpinner.selectedItem.toString()
        p.codiceFiscale = binding.reservationFormGeneralCfEdittext.text!!.toString()
        // checkForm has already required a non-blank birthdate field, which is only filled from
        // the stored birthdate or the picker, so myCalendar holds that date here.
        p.birthdate = myCalendar.getTime()
        p.birthPlace = binding.reservationFormBirthPlaceEdittext.text!!.toString()
        p.phoneNumber = binding.reservationFormGeneralPhoneEdittext.text!!.toString()
        // For a lab check-in the address field is hidden but still holds any address setupUI
        // loaded, so a stored address is written back unchanged.
        p.address = binding.reservationFormAddressEdittext.text!!.toString()
        realm.commitTransaction()
        realm.close()
        RealmWrapper.getInstance(this).setPerson(p)
        currentPerson = p
        onBackPressed();
    }

    /**
     * Collects (failed, message) pairs in display order and reports only the first failure. For
     * example, with the name filled, the surname blank and a 15-character fiscal code, only
     * warningSurname is shown.
     */
    private fun checkForm(): Boolean {
        val checkList = mutableListOf<Pair<Boolean, Int>>()

        checkList.add(Pair(binding.reservationFormGeneralNameEdittext.text.isNullOrBlank(), R.string.warningName))
        checkList.add(Pair(binding.reservationFormGeneralSurnameEdittext.text.isNullOrBlank(), R.string.warningSurname))
        // The fiscal code must be exactly 16 characters. Other fields only need to be non-blank.
        checkList.add(Pair(binding.reservationFormGeneralCfEdittext.text!!.length != 16, R.string.warningCF))
        checkList.add(Pair(binding.reservationFormGeneralPhoneEdittext.text.isNullOrBlank(), R.string.warningPhoneNumber))
        checkList.add(Pair(binding.birthdateEdit.text.isNullOrBlank(), R.string.warningBirthdate))
        checkList.add(Pair(binding.reservationFormBirthPlaceEdittext.text.isNullOrBlank(), R.string.warningBirthPlace))
        checkList.add(Pair(binding.reservationFormGeneralGenderSpinner.selectedItemPosition == 0, R.string.warningGender))
        checkList.add(Pair(!binding.fromPrivacyPdfCheckbox.isChecked, R.string.warningPolicy))

        if(isHomeVisit) {
            // A home address of three characters or fewer is rejected.
            checkList.add(Pair(binding.reservationFormAddressEdittext.text!!.length <= 3, R.string.warningAddress))
            checkList.add(Pair(date == null, R.string.warningDate))
        }

        // Returns true only when no check failed. Otherwise it shows the first warning and returns
        // false.
        return checkList.find { it.first }?.let { warning ->
            showDialog(getString(warning.second))
            false
        } ?: true
    }

    /**
     * Shows a warning titled with R.string.warning and a single OK button that only dismisses it.
     */
    internal fun showDialog(text: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.warning))
        builder.setMessage(text)
        builder.setPositiveButton("OK", null)
        builder.show()
    }

}
