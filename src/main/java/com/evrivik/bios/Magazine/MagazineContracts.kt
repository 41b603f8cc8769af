/*
 * Declares the contracts linking the magazine screen's view, presenter, interactor and router. The
 * presenter asks the interactor to find magazines, and the interactor reports back through
 * foundMagazines so the view can redraw with showMagazines.
 */
package com.evrivik.bios.Magazine

import android.content.Context
import com.seltemex.list.Modules.Base.BaseContracts
import com.evrivik.objects.Magazine

object MagazineContracts {

    interface View : BaseContracts.View {
        fun showMagazines()
    }

    interface Presenter : BaseContracts.Presenter {
        fun loadData()
        fun deleteMagazine(magazine: Magazine)
        fun showMagazine(magazine: Magazine)
        fun documentExists(document: Magazine): Boolean
    }

    interface Interactor : BaseContracts.Interactor {
        fun findMagazines(context: Context)
        fun deleteMagazine(magazine: Magazine)
        /**
         * Accepts a nullable Magazine, unlike the presenter's documentExists, which takes a
         * non-null one.
         */
        fun documentExists(document: Magazine?): Boolean
    }

    interface Router : BaseContracts.Router {
        fun showMagazine(magazine: Magazine)
    }

    interface InteractorOutput : BaseContracts.InteractorOutput {
        fun foundMagazines()
    }
}
