/*
 * The magazine screen's router: it holds the activity, which unregister clears, and starts
 * DocumentPdfActivity for a chosen magazine.
 */
package com.evrivik.bios.Magazine

import android.app.Activity
import android.content.Intent
import com.evrivik.bios.DocumentPdf.DocumentPdfActivity
import com.evrivik.objects.Magazine

class MagazineRouter(override var activity: Activity?) : MagazineContracts.Router {

    override fun unregister() {
        activity = null
    }

    override fun showMagazine(magazine: Magazine) {
        // DocumentPdfPresenter looks the magazine up again by this id.
        val intent = Intent(activity, DocumentPdfActivity::class.java)
        intent.putExtra("ITEM_ID", magazine.identifier)
        // After unregister the activity is null and the safe call starts nothing.
        activity?.startActivity(intent)
    }
}
