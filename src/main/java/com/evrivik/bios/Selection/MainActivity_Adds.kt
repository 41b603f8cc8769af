/*
 * Adds a headquarters picker to MainActivity: one SelectionButton per headquarter is appended to
 * headquarters_list.
 */
package com.evrivik.bios.Selection

import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import com.evrivik.bios.MainActivity
import com.evrivik.bios.R
import com.evrivik.objects.AppConfig
import com.evrivik.objects.SedeType

fun MainActivity.setSedi() {

    val container = findViewById<LinearLayout>(R.id.headquarters_list)

    SedeType.getHeadQuarters(this).map { hq ->
        val selectionButton = SelectionButton(this)
        selectionButton.hq = hq

        container.addView(selectionButton)

        selectionButton.binding.button.setOnClickListener {
            // The global current headquarters is updated immediately, then restartActivityInfo
            // runs on the main thread 200 ms later.
            AppConfig.currentSedeType = hq
            Handler(Looper.getMainLooper()).postDelayed({
                restartActivityInfo()
            }, 200)

        }
    }


}
