/*
 * Inflates the view binding and sets its toolbar as the action bar with an up arrow. It then loads
 * privacy.pdf from the assets into the PDF view, opening at page 0 and paging by vertical swipes.
 */
package com.evrivik.bios

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evrivik.bios.databinding.ActivityBiosPdfReaderBinding

/**
 * Shows the privacy notice, a PDF shipped in the assets.
 */
class BiosPdfReaderActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBiosPdfReaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBiosPdfReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.pdfview.fromAsset("privacy.pdf")
            .enableSwipe(true)
            .swipeHorizontal(false)
            .defaultPage(0)
            .load()
    }

    /**
     * Returning true marks the up press as handled, and finish() closes this screen, so up behaves
     * like back whichever screen opened it.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
