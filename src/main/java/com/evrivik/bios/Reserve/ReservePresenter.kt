/*
 * Fetches the reservation info for the current headquarters and turns the JSON reply into an Info
 * for the view. The router, created in onCreate from the view's activity, supplies the activity
 * used to return to the UI thread, so onCreate must come before loadData. Network failures, error
 * replies and parse errors all end in the same server warning dialog.
 */
package com.evrivik.bios.Reserve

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

class ReservePresenter(view: ReserveContracts.View) : ReserveContracts.Presenter {

    var view: ReserveContracts.View? = view
    var router: ReserveContracts.Router? = null

    override fun onPause() {
        super<ReserveContracts.Presenter>.onPause()
    }

    override fun onResume() {
        super<ReserveContracts.Presenter>.onResume()
    }

    override fun onStart() {
        super<ReserveContracts.Presenter>.onStart()
    }

    override fun onStop() {
        super<ReserveContracts.Presenter>.onStop()
    }

    override fun onCreate(bundle: Bundle?) {
        super<ReserveContracts.Presenter>.onCreate(bundle)
        // If the view's context is not an Activity, no router is made, and loadData's callbacks
        // then have no activity to post to and show nothing.
        val activity = this.view?.getActivityContext() as? Activity ?: return
        this.router = ReserveRouter(activity)


    }

    override fun loadData(){

        RestManager.getInstance().getReserveInfos(AppConfig.currentSedeType,object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                router?.activity?.run { runOnUiThread { view?.showErrorDialog(getString(R.string.warningServer)) } }
            }

            override fun onResponse(call: Call, response: Response) {
                // Non-2xx replies are closed and reported through the same path as network
                // failures.
                if (!response.isSuccessful) {
                    Log.i("response", "ERRORE")
                    response.close()
                    onFailure(call, IOException("Unexpected code $response"))
                    return
                }


                response.body?.let {

                    // The body is read here on the callback thread; only parsing and view updates
                    // move to the UI thread.
                    val resp = it.string()


                    router?.activity?.runOnUiThread{

                        try {

                            val json = JsonParser.parseString(resp).asJsonObject

                            // A reply without title_page produces no view update. Each key that
                            // parses as an integer becomes one InfoContent, in keySet order; e.g.
                            // {"title_page":"T","1":{..},"2":{..},"x":1} yields two sections and
                            // ignores x.
                            if(json.has("title_page")){
                                val contents = mutableListOf<InfoContent>()
                                // Content sections are stored under numeric keys
                                json.keySet().forEach { key ->
                                    if (key?.toIntOrNull() != null) {
                                        val content : InfoContent = Gson().fromJson(json.get(key).asJsonObject, InfoContent::class.java)
                                        contents.add(content)
                                    }
                                }

                                val infos = Info(json.get("title_page").asString, contents)

                                view?.showInfos(infos)


                            }

                        } catch (e: Exception) {
                            // Any parse or mapping failure, such as a numeric key holding a
                            // non-object, shows the server warning.
                            view?.showErrorDialog(router?.activity?.getString(R.string.warningServer))
                        }
                    }

                }
            }

        })
    }

    override fun onDestroy() {

        // Clearing view turns late callbacks into no-ops through the safe calls.
        view = null
        router?.unregister()
        router = null
    }


}
