/*
 * Gives every screen activity the shared View behaviour. In onCreate it casts the application
 * context to BiosApplication. It reports system bar sizes and screen size, and keeps at most one
 * error dialog at a time, built by createDialog and tinted with the primary color. Fragments reach
 * these helpers through BaseFragment's walk up the context chain.
 */
package com.seltemex.list.Modules.Base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.evrivik.bios.BiosApplication
import com.evrivik.bios.R

abstract class BaseActivity : AppCompatActivity(),BaseContracts.View{



    var isRunning :Boolean =false
    var dialog:Dialog? = null
    protected var mMyApp: BiosApplication? = null
    /**
     * Looked up from the platform's status_bar_height dimension on every read, in pixels, or 0
     * when the resource id is not found. The getter never reads the stored value.
     */
    var statusBarHeight = 0
        get() {
            val statusBarHeight: Int
            val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
            statusBarHeight = if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
            return statusBarHeight
        }
    /**
     * Same lookup as statusBarHeight, but for navigation_bar_height.
     */
    var bottomMargin = 0

        get() {
            val bottomMargin: Int
            val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            bottomMargin = if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
            return bottomMargin
        }

    override fun getActivityContext() : Context?
    {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the application class is not BiosApplication.
        mMyApp = applicationContext as BiosApplication
    }

    fun getMScreenWidth(): Int {

        // Display width in pixels; the !! throws NullPointerException if the window manager or
        // display is null.
        return this.windowManager?.defaultDisplay?.width!!
    }

    fun getMScreenHeight(): Int {

        return this.windowManager?.defaultDisplay?.height!!
    }

    fun showPopupNotConnected(){

    }

    override fun showErrorDialog(error: String?, onDismissListener: DialogInterface.OnDismissListener?) {
        // If the previous dialog is still showing, dismissing it runs its own dismiss listener
        // before the new dialog appears.
        dialog?.dismiss()
        dialog = createDialog(error ?: "",onDismissListener).apply { show() }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()

    }

    fun createDialog(
        string: String,
        onDismissListener: DialogInterface.OnDismissListener? = null
    ): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        // The empty click handler still closes the dialog, and closing it runs onDismissListener.
        builder.setMessage(string)
            .setPositiveButton(
                "Chiudi"
            ) { _, _ -> }
        val myList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
        val dialog: AlertDialog = builder.create()
        // Button tinting waits until the dialog is shown, because getButton returns null before
        // that.
        dialog.setOnShowListener {
            val positiveButton: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            ViewCompat.setBackgroundTintList(positiveButton, myList)
        }
        dialog.setOnDismissListener(onDismissListener)
        return dialog
    }

    fun getScreenShot(view: View): Bitmap {
        val rootView: View = view.rootView
        rootView.isDrawingCacheEnabled = true
        // The bitmap is made from the drawing cache while the cache is enabled, before it is
        // turned off again.
        val bitmap = Bitmap.createBitmap(rootView.drawingCache)
        rootView.isDrawingCacheEnabled = false
        return bitmap
    }




}
