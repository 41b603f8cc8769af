/*
 * Runs InfosActivity for sede B2 and waits until the fetched title appears. It then checks the
 * text rows, the logo resource, and that the close button starts MainActivity and finishes the
 * screen.
 */
package com.evrivik.bios.Info

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evrivik.bios.MainActivity
import com.evrivik.bios.R
import com.evrivik.bios.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sede info screen: the current sede's warning page, its logo, and close back to MainActivity. */
@RunWith(RobolectricTestRunner::class)
class InfosActivityTest {

    @Test
    fun showsSedeWarningsAndLogoAndClosesToMain() {
        TestSupport.useSede("B2")
        val infos = Robolectric.buildActivity(InfosActivity::class.java).setup().get()
        val title = infos.findViewById<TextView>(R.id.infoTextViewTitle)
        // The content is awaited by polling the title, so the rows below are read only once the B2
        // title is showing.
        TestSupport.waitFor { title.text.toString() == "Avvisi Sede Due" }
        val container = infos.findViewById<LinearLayout>(R.id.infoTextContainer)
        // Children from index 1 on are compared and child 0 is left out. Order matters: one
        // missing row would shift every later text.
        assertEquals(listOf("Lavori in corso", "Fino a fine mese si entra dal cortile.", "Ingresso",
            "Digiuno", "Per gli esami del sangue servono otto ore di digiuno.", "Prelievi"),
            (1 until container.childCount).map { (container.getChildAt(it) as TextView).text.toString() })
        // createdFromResId gives the drawable resource the ImageView was set from, so the B2 logo
        // is checked without comparing bitmaps.
        assertEquals(R.drawable.bios_due, shadowOf(infos.findViewById<ImageView>(R.id.logo_image).drawable).createdFromResId)

        infos.findViewById<ImageView>(R.id.closeButton).performClick()
        // nextStartedActivity pops the recorded start intent. Together with isFinishing, this
        // shows that close goes back to MainActivity and does not merely hide the screen.
        assertEquals(MainActivity::class.java.name, shadowOf(infos).nextStartedActivity.component!!.className)
        assertTrue(infos.isFinishing)
    }
}
