/*
 * Loads and shows one PDF document when the screen is created. It takes a `Magazine` from the
 * saved bundle, asks the interactor to download it, and passes the result to the view's
 * `showDocument` or the failure to `showErrorDialog`. `onDestroy` unregisters and drops the view,
 * interactor and router. A callback that arrives after that finds a null view and does nothing.
 */
package com.evrivik.bios.DocumentPdf

import android.app.Activity
import android.os.Bundle

import com.evrivik.objects.Magazine
import com.evrivik.singletons.RealmWrapper

class DocumentPdfPresenter(var view: DocumentPdfContracts.View?) : DocumentPdfContracts.Presenter {

    override lateinit var document: Magazine
    var interactor: DocumentPdfContracts.Interactor? = DocumentPdfInteractor()
    var router: DocumentPdfContracts.Router? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val currentActivity = view?.getActivityContext() as? Activity

        currentActivity?.run {
            router = DocumentPdfRouter(this)
            // Nothing is loaded unless a bundle is passed, so `document` must not be read before
            // this branch has run.
            savedInstanceState?.run {
                // If the bundle has no "ITEM_ID" key, `getInt` returns 0, and 0 is then used as
                // the lookup identifier.
                val magazineId = getInt("ITEM_ID")
                // RefertiMainActivity hands over the report PDF as "url" instead of a stored magazine.
                val magazine = getString("url")?.let { Magazine().apply { url = it } }
                    ?: RealmWrapper.getInstance(currentActivity).getMagazineByIdentifier(magazineId)
                document = magazine
                // The interactor owns the download, and the two lambdas are its success and error
                // paths.
                interactor?.downloadDocument(document,{

                    view?.showDocument(it)
                },{

                    view?.showErrorDialog(it)
                })
            }
        }
    }

    override fun onStart() {
    }

    override fun onResume() {
        super<DocumentPdfContracts.Presenter>.onResume()
    }

    override fun didShown(document: Magazine)
    {

    }

    override fun onPause() {

        super.onPause()
    }

    override fun onStop() {
    }

    override fun onDestroy() {

        // Clearing the view first keeps pending download callbacks from reaching a destroyed
        // screen.
        view = null

        interactor?.unregister()
        interactor = null

        router?.unregister()
        router = null
    }
}
