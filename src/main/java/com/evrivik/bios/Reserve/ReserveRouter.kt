/*
 * Holds the screen's activity for the router contract; unregister sets it to null so the router
 * stops referencing it.
 */
package com.evrivik.bios.Reserve

import android.app.Activity

class ReserveRouter(override var activity: Activity?) : ReserveContracts.Router {

    override fun unregister() {
        activity = null
    }
}
