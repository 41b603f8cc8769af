/*
 * Declares the roles shared by screen modules. Presenters get lifecycle hooks that default to
 * doing nothing, except onDestroy, which each implementation must define. Views supply a context
 * and show errors. Interactors and routers can be unregistered.
 */
package com.seltemex.list.Modules.Base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

public interface BaseContracts {

    interface Interactor {

        fun unregister()
    }

    interface Presenter  {
        fun onCreate(extras : Bundle? = null) {}
        fun onStart() {}
        fun onResume(){}
        fun onPause(){}
        fun onStop(){}
        fun onDestroy()
    }

    interface Router {

        var activity: Activity?

        fun unregister()
    }

    interface InteractorOutput
    {

    }

    interface View {

        fun getActivityContext() : Context?
        fun showErrorDialog(error: String?,onDismissListener: DialogInterface.OnDismissListener? = null)

    }
}
