/*
 * Loads service categories for the current site type over REST, keeps them in memory, and pushes
 * them to the view. onCreate must run first, because the router's activity is the only way
 * callbacks get back onto the UI thread. If no router exists, the results are never shown. A
 * successful body is parsed on the UI thread as a JSON array, with each element mapped to a
 * ServiceCategory by Gson. Failures and unsuccessful responses both end in a server warning
 * dialog.
 */
package com.evrivik.bios.Services

import android.app.Activity
import android.os.Bundle
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.evrivik.bios.R
import com.evrivik.objects.AppConfig
import com.evrivik.objects.Service
import com.evrivik.objects.ServiceCategory
import com.evrivik.singletons.RestManager

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class BiosServicesPresenter(var view: BiosServicesContracts.View?) : BiosServicesContracts.Presenter {

    var router: BiosServicesContracts.Router? = null
    /**
     * In-memory cache; once set, loadData answers from it without a request.
     */
    var services: List<ServiceCategory>? = null

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = view?.getActivityContext()

        // The router is only created when the view's context is an Activity; otherwise router
        // stays null.
        val activity: Activity? = if (context is Activity) {
            context
        } else {
            null
        }
        if (activity == null) {
            return
        }
        router = BiosServicesRouter(activity)
    }


    override fun showDetail(service: Service) {
        router?.showDetail(service)
    }

    override fun onDestroy() {
        view = null
        router?.unregister()
        router = null
    }

    override fun loadData() {

        // A second load, for example after the view is recreated, reuses the cached list.
        if (services != null) {
            view?.showList(services!!)
            return
        }
        RestManager.getInstance().getServicesInfos(AppConfig.currentSedeType, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // OkHttp reports on a background thread, so the dialog is posted through the
                // activity; with no router or activity nothing is shown.
                router?.activity?.run { runOnUiThread { view?.showErrorDialog(getString(R.string.warningServer)) } }
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    Log.i("response", "ERRORE")
                    response.close()
                    // Unsuccessful responses are closed and sent down the same failure path, so
                    // the user sees the same warning.
                    onFailure(call, IOException("Unexpected code $response"))
                } else {
                    response.body?.let { res ->
                        val bodyString = res.string()
                        router?.activity?.runOnUiThread {
                            val list: ArrayList<ServiceCategory> = ArrayList()
                            val jarray = JsonParser().parse(bodyString).asJsonArray
                            jarray.forEach { category ->
                                val item: ServiceCategory = Gson().fromJson(category, ServiceCategory::class.java)
                                list.add(item)
                            }
                            services = list
                            // An empty array still reaches showList, which makes the view show its
                            // empty state.
                            services?.let { view?.showList(it) }
                        }

                    }
                }
            }
        })
    }
}
