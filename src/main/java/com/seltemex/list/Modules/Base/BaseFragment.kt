/*
 * Gives fragments the same View contract as activities by finding the hosting BaseActivity and
 * delegating to it. It also provides screen size and dp/pixel conversions based on the system
 * display density.
 */
package com.seltemex.list.Modules.Base

import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment(),BaseContracts.View {


    fun getBaseActivity() : BaseActivity?
    {
        var context : Context? = this.context


        // Unwraps ContextWrapper layers through baseContext until a BaseActivity appears. A
        // detached fragment has a null context and gets null.
        while (context is ContextWrapper)
        {
            if (context is BaseActivity)
            {
                return context
            }

            context = context.baseContext

        }

        return null
    }


    fun getMScreenWidth(): Int {
        val activity  = getBaseActivity()
        // Throws NullPointerException when no BaseActivity is found.
        return activity?.getWindowManager()?.defaultDisplay?.width!!
    }

    fun getMScreenHeight(): Int {
        val activity  = getBaseActivity()
        return activity?.getWindowManager()?.defaultDisplay?.height!!
    }


    /**
     * Both conversions truncate toward zero; at density 2.0, 10.getToPx() is 20 and 25.getToDp()
     * is 12.
     */
    fun Int.getToPx(): Int {
        return (this * Resources.getSystem().displayMetrics.density).toInt();
    }
    fun Int.getToDp(): Int {
        return (this / Resources.getSystem().displayMetrics.density).toInt();
    }

    override fun getActivityContext(): Context? {
        return getBaseActivity()
    }

    override fun showErrorDialog(error: String?,onDismissListener: DialogInterface.OnDismissListener?) {

        val activity = getBaseActivity()
        // Without a host BaseActivity, the error is silently dropped.
        activity?.showErrorDialog(error,onDismissListener)

    }

    fun takeScreenshot(view: ViewGroup): Bitmap {
        view.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false
        return bitmap
    }



}
