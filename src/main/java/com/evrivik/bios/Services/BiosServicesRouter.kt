/*
 * Opens a service's page in BiosWebViewActivity, passing its title and url as "title" and "url"
 * extras, and releases its activity on unregister.
 */
package com.evrivik.bios.Services

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.evrivik.bios.BiosWebViewActivity
import com.evrivik.objects.Service

class BiosServicesRouter(override var activity: Activity?) : BiosServicesContracts.Router {

    override fun unregister() {
            activity = null
        }

    override fun showDetail(service: Service) {
        // A service with a null or empty url is ignored, so tapping its row does nothing.
        if(service.url.isNullOrEmpty())
        {
            return
        }
        val intent = Intent(activity, BiosWebViewActivity::class.java)
        val b = Bundle()
        b.putString("title", service.title)
        b.putString("url", service.url)
        intent.putExtras(b)
        activity?.startActivity(intent)
    }
}
