/*
 * Declares the router, presenter and view roles for the info screen, on top of the shared base
 * contracts.
 */
package com.evrivik.bios.Info

import com.seltemex.list.Modules.Base.BaseContracts
import com.evrivik.objects.Info

object InfosContracts {

    interface Router : BaseContracts.Router {
        fun showMainView()
    }

    interface Presenter : BaseContracts.Presenter {

        fun showMainView()
        fun getInfos()
    }

    interface View : BaseContracts.View {
        fun setInfoView(info: Info)
    }
}
