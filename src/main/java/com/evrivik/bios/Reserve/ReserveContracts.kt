/*
 * Declares the Reserve screen's contracts: the presenter loads data and the view renders the
 * resulting Info, both extending the shared base contracts.
 */
package com.evrivik.bios.Reserve

import com.seltemex.list.Modules.Base.BaseContracts
import com.evrivik.objects.Info

object ReserveContracts {
    interface Presenter: BaseContracts.Presenter {
        fun loadData()
    }
    interface View: BaseContracts.View {

        fun showInfos(info: Info)
    }
    interface Router: BaseContracts.Router {
    }
}
