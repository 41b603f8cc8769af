/*
 * Displays a PDF file inside a stateful layout and lets the user share it through a FileProvider
 * content Uri. Each lifecycle step is forwarded to a presenter, which receives the launching
 * intent's extras. showDocument and showErrorDialog are this screen's View callbacks. showDocument
 * stores the file that sendMail later attaches. The mail button runs grantAndSendMail, which asks
 * for storage read permission only below Android 13 and then sends.
 */
package com.evrivik.Modules.DocumentPdf

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.seltemex.list.Modules.Base.BaseActivity
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.evrivik.bios.R
import com.evrivik.bios.databinding.ActivityDocumentPdfBinding
import com.evrivik.bios.DocumentPdf.DocumentPdfContracts
import com.evrivik.bios.DocumentPdf.DocumentPdfPresenter
import java.io.File

class DocumentPdfActivity : BaseActivity(), DocumentPdfContracts.View {

    /**
     * Built during field initialization with this activity, before onCreate runs. It is set to
     * null in onDestroy, so every later call through ?. does nothing.
     */
    var presenter: DocumentPdfContracts.Presenter? = DocumentPdfPresenter(this)
    private lateinit var binding: ActivityDocumentPdfBinding
    /**
     * Becomes true only when the pdf view reports a successful load; layoutView reads it to choose
     * between progress and content.
     */
    var isDownloaded : Boolean = false
    /**
     * The document last passed to showDocument; while it is still null, sendMail does nothing.
     */
    var file: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before the presenter gets the extras, so the progress state is up before any
        // document or error can arrive.
        layoutView()

        presenter?.onCreate(this.intent.extras)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("PDF")

        binding.mail.setOnClickListener{
            grantAndSendMail()
        }


    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroy() {
        // The presenter is told first and then released, before the base class tears down.
        presenter?.onDestroy()
        presenter = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        presenter?.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter?.onStop()
    }

    fun layoutView(){

        if (!isDownloaded){
            binding.statefuLayout.showProgress()
        }else{
            binding.statefuLayout.showContent()
        }
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
    }

    override fun showDocument(document:File) {




        file = document

        // The mail button is shown here, once there is a file for sendMail to attach.
        binding.mail.visibility = View.VISIBLE
        binding.statefuLayout.showContent()
        binding.pdfView.fromFile(document)
            .enableSwipe(true) // allows to block changing pages using swipe
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .defaultPage(0)
            .onLoad {
                // Marks the document ready, so a later layoutView call shows content instead of
                // progress.
                isDownloaded = true
                binding.statefuLayout.showContent()

            }
            .onError {

                // A load failure switches to the empty state and puts the reader's message in that
                // state's errorText view.
                Log.i("Error",it.localizedMessage)
                binding.statefuLayout.showEmpty()
                findViewById<TextView>(R.id.errorText).text = it.localizedMessage
            }
            .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
            .password(null)
            .scrollHandle(null)
            .enableAntialiasing(true) // improve rendering a little bit on low-res screens
            // spacing between pages in dp. To define spacing color, set view background
            .spacing(0)
            .autoSpacing(false) // add dynamic spacing to fit each page on its own on the screen
            .pageFitPolicy(FitPolicy.WIDTH) // mode to fit pages in the view
            .pageSnap(true) // snap pages to screen boundaries
            .pageFling(false) // make a fling change only a single page like ViewPager
            .nightMode(false) // toggle night mode
            .load()


    }

    /**
     * Shows the message inline in the empty state rather than in a dialog and never calls
     * onDismissListener; a null error clears the text.
     */
    override fun showErrorDialog(error: String?, onDismissListener: DialogInterface.OnDismissListener?) {
        binding.statefuLayout.showEmpty()
        findViewById<TextView>(R.id.errorText).text = error ?: ""
    }

    /**
     * Request code shared by the permission request, its result callback and the chooser launch.
     */
    private val MAILCODE: Int = 200

    private fun grantAndSendMail(){

        // Android 13 and later no longer grant this legacy permission; the file is shared through the
        // FileProvider, so sendMail needs none there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {

                // After an earlier refusal, the explanation goes through the base dialog. super is
                // required because this class's own override never fires the listener. Dismissing
                // that dialog issues the permission request.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    super.showErrorDialog("Per inviare il documento è necessario accettare i permessi richiesti dall'app.",
                    object : DialogInterface.OnDismissListener{
                        override fun onDismiss(p0: DialogInterface?) {
                            ActivityCompat.requestPermissions(this@DocumentPdfActivity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                MAILCODE
                            )
                        }

                    })

                } else {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        MAILCODE
                    )
                }


        }else{
            sendMail()
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)


        when (requestCode) {
            MAILCODE -> {
                // Only one permission is requested, so the first result is enough to check. An
                // empty array, as on a cancelled request, or a refusal leaves the document unsent
                // without notice.
                if ((grantResults.isNotEmpty() &&
                            grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    sendMail()
                }
            }
        }
    }

    /**
     * Builds an ACTION_SEND intent for the stored PDF and opens a chooser.
     */
    private fun sendMail() {
        val sharingIntent = Intent(Intent.ACTION_SEND)

        sharingIntent.setType("application/pdf");
        val pdf  = file;
        if(pdf != null){
            try {
                // Guards against a file deleted or made unreadable after it was displayed.
                if (!pdf.exists() || !pdf.canRead()) {
                    Toast.makeText(this, "Si è verificato un errore, è impossibile procedere", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // A content Uri: a plain file Uri in an intent throws on Android 7 and later.
                val pdfAttach = FileProvider.getUriForFile(this, "com.bios.fileprovider", pdf)

                sharingIntent.putExtra(Intent.EXTRA_STREAM, pdfAttach);

                // Grant Permission to use the URI
                val resolvedIntentActivities = packageManager.queryIntentActivities(sharingIntent, PackageManager.MATCH_DEFAULT_ONLY)

                // Grants read and write on the content Uri to every activity able to handle
                // ACTION_SEND for application/pdf.
                for (resolvedIntentInfo in resolvedIntentActivities) {
                    val packageName = resolvedIntentInfo.activityInfo.packageName
                    grantUriPermission(packageName, pdfAttach, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)

                }

                // The grants above are made per package, so whichever listed app the user picks
                // can open the attachment.
                val intent = Intent.createChooser(sharingIntent, "Invio documenot...");

                // Goes through the override below, which logs the launch for MAILCODE.
                startActivityForResult(intent,MAILCODE)
            } catch (e: Exception) {
                // Any failure here, including a rejected Uri, is printed and shown in a long toast
                // instead of crashing the screen.
                e.printStackTrace()
                Toast.makeText(this, "File write failed: " + e.localizedMessage, Toast.LENGTH_LONG).show()
            }




        }
    }

    /**
     * Logs after launching any intent with MAILCODE. It records that the chooser was opened, not
     * that an email was actually sent.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        if(requestCode == MAILCODE){
            Log.i("Mail Inviata","Si")
            Log.i("Mail Inviata",intent.toString())
        }
    }




}
