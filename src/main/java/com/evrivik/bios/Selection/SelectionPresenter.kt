/*
 * Stores the chosen headquarters in AppConfig and asks the router to open the info activity. The
 * router exists only after onCreate has found an Activity behind the view, and onDestroy releases
 * both view and router.
 */
package com.evrivik.bios.Selection

import android.app.Activity
import android.os.Bundle
import com.evrivik.objects.AppConfig
import com.evrivik.objects.SedeType

class SelectionPresenter(view: SelectionContracts.View) : SelectionContracts.Presenter, SelectionContracts.InteractorOutput {
    var view: SelectionContracts.View? = view
    var router: SelectionContracts.Router? = null

    override fun onStart() {

    }

    override fun onPause() {
        super<SelectionContracts.Presenter>.onPause()
    }

    override fun onResume() {
        super<SelectionContracts.Presenter>.onResume()
    }

    override fun onStop() {

    }

    override fun onCreate(bundle: Bundle?) {
        super<SelectionContracts.Presenter>.onCreate(bundle)
        val activity = this.view?.getActivityContext() as? Activity ?: return
        this.router = SelectionRouter(activity)
    }

    override fun onDestroy() {
        this.view = null
        this.router?.unregister()
        this.router = null
    }

    override fun didSelectNewSedeType(sede: SedeType) {

        // The global choice is saved even when router is null; in that case no navigation happens.
        AppConfig.currentSedeType = sede

        this.router?.showInfoActivity()
    }
}
