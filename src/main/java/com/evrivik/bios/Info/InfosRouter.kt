/*
 * Navigates from the info screen back to the main screen, holding the activity until unregister
 * clears it.
 */
package com.evrivik.bios.Info

import android.app.Activity
import android.content.Intent
import com.evrivik.bios.MainActivity

class InfosRouter(activity: Activity) : InfosContracts.Router {

    override var activity: Activity? = activity

    override fun unregister() {
        activity = null
    }

    override fun showMainView() {
        val intent = Intent(activity, MainActivity::class.java)
        // finishAffinity finishes this activity and those below it with the same affinity, and
        // MainActivity is then started from that same activity.
        activity?.finishAffinity()
        activity?.startActivity(intent)
    }
}
