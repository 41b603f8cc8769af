/*
 * Fetches the info page over the network and turns the JSON into an Info for the view. The
 * activity creates it, then onCreate builds the router from the view's activity, and getInfos
 * relies on that router's activity to post results to the UI thread. A non-success response goes
 * down the same path as a network failure and shows an error dialog. onDestroy clears both
 * references so that late callbacks do nothing.
 */
package com.evrivik.bios.Info

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.evrivik.bios.R
import com.evrivik.objects.AppConfig
import com.evrivik.objects.Info
import com.evrivik.objects.InfoContent
import com.evrivik.singletons.RestManager
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class InfosPresenter(view: InfosContracts.View) : InfosContracts.Presenter {

    var view: InfosContracts.View? = view
    var router: InfosContracts.Router? = null

    override fun onStart() {}

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {}

    override fun onResume() {
        super.onResume()
    }

    override fun showMainView() {
        router?.showMainView()
    }

    override fun getInfos() {
        // OkHttp runs these callbacks off the main thread, so every view call is posted through
        // the router's activity.
        RestManager.getInstance().getInfos(AppConfig.currentSedeType, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                router?.activity?.run { runOnUiThread { view?.showErrorDialog(getString(R.string.warningServer)) } }
            }

            override fun onResponse(call: Call, response: Response) {
                if(response.isSuccessful) {
                    response.body?.let { body->
                        val string = body.string()
                        router?.activity?.runOnUiThread {

                            val jsonResponse = JsonParser().parse(string).asJsonObject

                            // Without a title_page key the response is ignored and the view keeps
                            // its progress bar.
                            if(jsonResponse.has("title_page")) {

                                val list = arrayListOf<InfoContent>()

                                // Content entries are stored under numeric keys
                                jsonResponse.keySet().forEach { key ->

                                    if (key.toIntOrNull() != null) {
                                        val content: InfoContent =
                                            Gson().fromJson(jsonResponse.get(key).asJsonObject, InfoContent::class.java)
                                        list.add(content)
                                    }
                                }

                                view?.setInfoView(Info(jsonResponse.get("title_page").asString, list))
                            }
                        }
                        // The return leaves onResponse after the work is posted. A successful
                        // response with a null body falls through and shows nothing.
                        return
                    }
                }
                else {
                    Log.i("response", "ERRORE")
                    response.close()
                    // Reuses the failure path so that an HTTP error shows the same server warning
                    // as a network error.
                    onFailure(call, IOException("Unexpected code $response"))
                }
            }
        })
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // If the view's context is not an Activity, router stays null and the server results and
        // errors are never delivered.
        val activity = view?.getActivityContext() as? Activity ?: return
        router = InfosRouter(activity)
    }

    override fun onDestroy() {
        view = null
        router?.unregister()
        router = null
    }
}
