package com.evrivik.bios.DocumentPdf

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.seltemex.list.Modules.Base.BaseActivity
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.evrivik.bios.R
import com.evrivik.bios.databinding.ActivityDocumentPdfBinding
import java.io.File

class DocumentPdfActivity : BaseActivity(), DocumentPdfContracts.View {


    private var binding: ActivityDocumentPdfBinding? = null

    var file: File? = null
    var isDownloaded = false
    /**
     * Created together with the activity and set to null in onDestroy, so lifecycle calls made
     * through ?. afterwards do nothing.
     */
    var presenter: DocumentPdfContracts.Presenter? = DocumentPdfPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentPdfBinding.inflate(layoutInflater)
        // The binding must be set before layoutView runs, because layoutView reads it.
        setContentView(binding!!.root)
        layoutView()
        presenter?.onCreate(intent.extras)
        setSupportActionBar(binding!!.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    /**
     * The presenter is told before it is released and before the base class tears down.
     */
    override fun onDestroy() {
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


    /**
     * Installs the toolbar with an Up button. Shows progress until a document has loaded;
     * isDownloaded starts false, so the first call always shows progress.
     */
    fun layoutView() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        // Get a support ActionBar corresponding to this toolbar
        val ab = supportActionBar

        // Enable the Up button
        ab!!.setDisplayHomeAsUpEnabled(true)


        // show progress until the document has been loaded
        if (!isDownloaded) {
            binding!!.statefuLayout.showProgress()
        } else {
            binding!!.statefuLayout.showContent()
        }

        //setting statusbar color
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
    }


    //region implements delegate
    override fun showDocument(document: File) {
        // Keeps a reference to the file that is currently shown.
        this.file = document
        binding!!.statefuLayout.showContent()
        // Renders from page 0 with vertical scrolling, pages fitted to the view width and snapped
        // to the screen.
        binding!!.pdfView.fromFile(document)
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .onLoad {

                    // Marks the document as loaded, so a later layoutView shows content instead of
                    // progress.
                    isDownloaded = true
                    binding!!.statefuLayout.showContent()

                } // called after document is loaded and starts to be rendered
                .onError { e ->
                    Log.i("Error", e.localizedMessage)
                    // Switches to the empty state and shows the loader's error message in
                    // errorText.
                    binding!!.statefuLayout.showEmpty()
                    findViewById<TextView>(R.id.errorText).text = e.localizedMessage
                }
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(0)
                .autoSpacing(false) // add dynamic spacing to fit each page on its own on the screen
                .pageFitPolicy(FitPolicy.WIDTH) // mode to fit pages in the view
                .pageSnap(true) // snap pages to screen boundaries
                .pageFling(false)
                .nightMode(false) // toggle night mode
                .load()
    }

//endregion


}
