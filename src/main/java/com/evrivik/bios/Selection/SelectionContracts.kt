/*
 * Declares the Selection module's contracts on top of the shared base ones: the presenter receives
 * a chosen headquarters and the router opens the info activity, while view, interactor and output
 * add nothing.
 */
package com.evrivik.bios.Selection

import com.evrivik.objects.SedeType

object SelectionContracts {

    interface View : com.seltemex.list.Modules.Base.BaseContracts.View {

    }

    interface Presenter : com.seltemex.list.Modules.Base.BaseContracts.Presenter {
        fun didSelectNewSedeType(sede: SedeType)
    }
    interface Interactor : com.seltemex.list.Modules.Base.BaseContracts.Interactor {

    }
    interface InteractorOutput : com.seltemex.list.Modules.Base.BaseContracts.InteractorOutput {

    }
    interface Router : com.seltemex.list.Modules.Base.BaseContracts.Router {
        fun showInfoActivity()
    }

}
