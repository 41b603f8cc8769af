package com.evrivik.bios

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.evrivik.bios.Selection.SelectionActivity
import com.evrivik.bios.Selection.SelectionButton
import com.evrivik.stubserver.StubServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric, its host here, as README says (`mvn -B test -Dtest=StartApp`):
 * the launcher lists the sedi, a tap on the first opens MainActivity, and what it shows is printed.
 * Not a test of its own: the name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        StubServer.start()
        val selection = Robolectric.buildActivity(SelectionActivity::class.java).setup().get()
        val sedi = selection.findViewById<LinearLayout>(R.id.headquarters_list)
        println("SelectionActivity lists the sedi:")
        for (i in 0 until sedi.childCount) println("  - " + (sedi.getChildAt(i) as SelectionButton).binding.button.text.toString().replace("\n", " / "))
        (sedi.getChildAt(0) as SelectionButton).binding.button.performClick()

        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(selection).nextStartedActivity).setup().get()
        val pager = main.findViewById<ViewPager>(R.id.viewpager)
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        println("MainActivity shows ${pager.adapter!!.count} pages:")
        for (i in 0 until pager.adapter!!.count) println("  $i. ${pager.adapter!!.getPageTitle(i)} (bottom navigation: ${nav.menu.getItem(i).title})")
        nav.selectedItemId = R.id.reserveFrgment
        TestSupport.waitFor { main.findViewById<TextView>(R.id.infoTextViewTitle)?.text?.isNotEmpty() == true }
        println("Reserve page, fetched from the stand-in server: " + main.findViewById<TextView>(R.id.infoTextViewTitle).text)
    }
}
