/*
 * Sends the user to MainActivity as a fresh start by finishing this task's activities, and drops
 * the activity reference on unregister.
 */
package com.evrivik.bios.Selection

import android.app.Activity
import android.content.Intent

import com.evrivik.bios.MainActivity

class SelectionRouter(override var activity: Activity?) : SelectionContracts.Router {

    override fun showInfoActivity() {
        val intent = Intent(activity, MainActivity::class.java)
        activity?.finishAffinity()
        activity?.startActivity(intent)
    }
        override fun unregister() {
            activity = null
        }

}
