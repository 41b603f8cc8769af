/*
 * Checks that the launcher lists five sedi and that tapping the first makes the sede with code SG
 * current and starts MainActivity. It also checks that MainActivity, built from that intent, shows
 * a five-page pager.
 */
package com.evrivik.bios

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.evrivik.bios.Selection.SelectionActivity
import com.evrivik.bios.Selection.SelectionButton
import com.evrivik.objects.AppConfig
import com.evrivik.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectionActivityTest {
    @Test
    fun tapOnSedeOpensMainActivity() {
        StubServer.start()
        val selection = Robolectric.buildActivity(SelectionActivity::class.java).setup().get()
        val list = selection.findViewById<LinearLayout>(R.id.headquarters_list)
        assertEquals(5, list.childCount)
        (list.getChildAt(0) as SelectionButton).binding.button.performClick()
        // The tap went to the button inside the SelectionButton's binding, not to the row view
        // itself.
        assertEquals("SG", AppConfig.currentSedeType.code)
        val next: Intent = shadowOf(selection).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Idling the main looper lets posted work finish before the pager's adapter is read.
        shadowOf(Looper.getMainLooper()).idle()
        val pager = main.findViewById<ViewPager>(R.id.viewpager)
        assertEquals(5, pager.adapter!!.count)
        println((0 until 5).map { pager.adapter!!.getPageTitle(it) })
    }
}
