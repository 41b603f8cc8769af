/*
 * Declares the view, presenter and router roles of the services list screen on top of the base
 * contracts: the view receives categories through showList, and the presenter hands a tapped
 * service to the router's showDetail.
 */
package com.evrivik.bios.Services

import com.seltemex.list.Modules.Base.BaseContracts
import com.evrivik.objects.Service
import com.evrivik.objects.ServiceCategory

object BiosServicesContracts {
    interface View : BaseContracts.View {
        fun showList(services: List<ServiceCategory>)
    }

    interface Presenter : BaseContracts.Presenter {
        fun showDetail(service: Service)
        fun loadData()
    }

    interface Router : BaseContracts.Router {
        fun showDetail(service: Service)
    }
}
