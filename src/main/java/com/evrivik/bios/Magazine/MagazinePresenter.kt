/*
 * Drives the magazine screen as the view's presenter and as receiver of interactor callbacks.
 * onCreate must run before loadData, since only it builds the router whose activity loadData
 * needs; onDestroy clears view, interactor and router.
 */
package com.evrivik.bios.Magazine

import android.app.Activity
import android.os.Bundle
import com.evrivik.objects.Magazine

class MagazinePresenter(view: MagazineContracts.View) : MagazineContracts.InteractorOutput, MagazineContracts.Presenter {

    var view: MagazineContracts.View? = view
    var interactor: MagazineContracts.Interactor? = MagazineInteractor(this)
    var router: MagazineContracts.Router? = null

    override fun foundMagazines() {
        // runOnUiThread keeps the view update on the main thread; without a router or activity,
        // the update is silently dropped.
        router?.activity?.runOnUiThread { view?.showMagazines() }
    }


    override fun loadData() {
        view?.showMagazines()
        // Throws if onCreate found no Activity, because then no router was built.
        interactor?.findMagazines(router?.activity!!)
    }

    override fun onCreate(bundle: Bundle?) {
        super<MagazineContracts.Presenter>.onCreate(bundle)
        val activity = view?.getActivityContext() as? Activity
        if (activity == null) {
            return
        } else router = MagazineRouter(activity)

    }

    override fun onDestroy() {
        view = null
        interactor?.unregister()
        interactor = null
        router?.unregister()
        router = null
    }

    override fun onResume() {
        super<MagazineContracts.Presenter>.onResume()
    }

    override fun onPause() {
        super<MagazineContracts.Presenter>.onPause()
    }

    override fun deleteMagazine(magazine: Magazine) {
        interactor?.deleteMagazine(magazine)
    }

    override fun documentExists(document: Magazine): Boolean {
        // Once the interactor is cleared by onDestroy, every document counts as absent.
        return interactor?.documentExists(document) ?: false
    }

    override fun showMagazine(magazine: Magazine) {
        router?.showMagazine(magazine)
    }

    override fun onStart() {}

    override fun onStop() {}
}
