/*
 * Asks RestManager for the magazine list and stores the returned JSON array through RealmWrapper.
 * A failed call, a non-2xx status or a missing body skips the store but still calls
 * foundMagazines, so the view always learns that the search has ended. Downloaded documents are
 * files named by the last url segment in the app's external files dir, and both deleting and
 * checking for a magazine go through that name. unregister clears output, so later callbacks call
 * nothing.
 */
package com.evrivik.bios.Magazine

import android.content.Context
import android.util.Log
import com.evrivik.bios.BiosApplication
import com.evrivik.objects.Magazine
import com.evrivik.singletons.RealmWrapper
import com.evrivik.singletons.RestManager
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray

class MagazineInteractor(var output: MagazineContracts.InteractorOutput?) : MagazineContracts.Interactor {

    override fun findMagazines(context: Context) {
        RestManager.getInstance().getMagazinesFromServer(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.i("response", "ERRORE")
                // The search is over: the view shows what is stored.
                output?.foundMagazines()
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                if (!response.isSuccessful || body == null) {
                    Log.i("response", "ERRORE")
                    output?.foundMagazines()
                    return
                }
                // JSONArray throws if the body is not a JSON array; that exception leaves
                // onResponse before foundMagazines is reached.
                RealmWrapper.getInstance(context).setMagazine(JSONArray(body))
                output?.foundMagazines()
            }
        })
    }

    override fun deleteMagazine(magazine: Magazine) {
        documentFile(magazine).delete()
    }

    override fun documentExists(document: Magazine?): Boolean {
        return document != null && documentFile(document).exists()
    }

    /**
     * The file that DocumentPdfInteractor writes: the last url segment in the external files dir.
     */
    private fun documentFile(document: Magazine): File {
        // Example: a url ending in /files/may.pdf gives may.pdf. A url without a slash gives
        // lastIndexOf -1, plus 1 is 0, so the whole url becomes the name.
        val fileName = document.url.substring(document.url.lastIndexOf('/') + 1)
        // BiosApplication.appContext must already be set when this runs, or the !! throws.
        return File(BiosApplication.appContext!!.getExternalFilesDir(null), fileName)
    }

    override fun unregister() {
        output = null
    }
}
