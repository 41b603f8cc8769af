package com.evrivik.bios

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.evrivik.objects.AppConfig
import com.evrivik.objects.SedeType
import com.evrivik.stubserver.StubServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Shared test steps: the stand-in server, the current sede, waiting for network answers. */
object TestSupport {

    /** Starts the stand-in server and makes the sede with this code current. */
    fun useSede(code: String): SedeType {
        StubServer.start()
        val sede = SedeType.getHeadQuarters(RuntimeEnvironment.getApplication()).first { it.code == code }
        AppConfig.currentSedeType = sede
        return sede
    }

    /** Runs the main looper until the condition holds (network callbacks arrive on other threads). */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            Thread.sleep(20)
        }
    }

    /** FileProvider keeps its folders per authority for the whole process, while each test has new ones: forget them. */
    fun forgetFileProviderFolders() {
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        (cache.get(null) as MutableMap<*, *>).clear()
    }

    /** The message of the newest dialog, once one is showing. */
    fun dialogMessage(): String {
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }
}
