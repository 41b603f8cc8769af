/*
 * Holds the screen's activity for the router contract; unregister sets it to null so the router
 * stops referencing it.
 */
package com.evrivik.bios.DocumentPdf

import android.app.Activity

class DocumentPdfRouter(override var activity: Activity?) : DocumentPdfContracts.Router {

    override fun unregister() {
        activity = null
    }
}
