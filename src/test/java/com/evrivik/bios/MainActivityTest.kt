/*
 * Drives MainActivity under Robolectric with a chosen sede, through its five bottom-navigation
 * pages: home at 0, info at 1, reserve at 2, services at 3 and notifications at 4. Each test picks
 * the sede with start and moves between pages through page(), which clicks the nav item and idles
 * the main looper so the pager has switched before the page's view is fetched. Started activities
 * are read back one at a time with next(), so a test that expects no launch checks for null.
 * Several tests rely on per-sede data, such as a parking url, check-in availability or the archive
 * button.
 */
package com.evrivik.bios

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.evrivik.bios.HomeVisit.HomeVisitActivity
import com.evrivik.bios.Selection.SelectionButton
import com.evrivik.bios.Services.BiosServicesFragment
import com.evrivik.objects.AppConfig
import com.evrivik.singletons.RestManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * The sede has to be set before setup, which runs the activity's creation; it defaults to SG.
     */
    private fun start(code: String = "SG"): MainActivity {
        TestSupport.useSede(code)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private val MainActivity.pager get() = findViewById<ViewPager>(R.id.viewpager)

    /** Selects the page with the bottom navigation, as a user would, and gives its view. */
    private fun MainActivity.page(index: Int): View {
        val nav = findViewById<BottomNavigationView>(R.id.nav_view)
        nav.findViewById<View>(nav.menu.getItem(index).itemId).performClick()
        // Idling the main looper runs whatever the click queued, so currentItem is settled before
        // it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(index, pager.currentItem)
        // requireView fails the test if that page's fragment has no view yet.
        return (pager.adapter as ViewPagerAdapter).getItem(index).requireView()
    }

    /** Taps the tile that shows this text. */
    private fun View.tapTile(text: String) {
        val views = ArrayList<View>()
        // The match is the text view itself; its parent gets the click, so the tile's click
        // listener must sit on that direct parent.
        findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        (views.first().parent as View).performClick()
    }

    /**
     * Each call removes and returns the oldest recorded start intent, or null when none is left.
     */
    private fun MainActivity.next(): Intent? = shadowOf(this).nextStartedActivity

    /**
     * Web pages open in BiosWebViewActivity with title and url extras; these three checks are
     * shared by the web tile tests.
     */
    private fun assertWebPage(intent: Intent?, title: String, url: String) {
        assertEquals(BiosWebViewActivity::class.java.name, intent!!.component!!.className)
        assertEquals(title, intent.getStringExtra("title"))
        assertEquals(url, intent.getStringExtra("url"))
    }

    /**
     * Every child must be a TextView; any other child fails the cast.
     */
    private fun texts(group: ViewGroup) = (0 until group.childCount).map { (group.getChildAt(it) as TextView).text.toString() }

    @Test
    fun navigationFabAndHomeTilesSwitchPage() {
        val main = start()
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        // The order jumps around and ends on 0, so each item is shown to switch the page and
        // become checked from a different starting page.
        for (i in listOf(3, 1, 4, 0)) {
            main.page(i)
            assertTrue(nav.menu.getItem(i).isChecked)
        }
        // The floating action button leads to page 2, the same page as the reserve tile below.
        main.findViewById<View>(R.id.fab).performClick()
        assertEquals(2, main.pager.currentItem)
        val home = main.page(0)
        // The notifications view on home jumps to page 4.
        home.findViewById<View>(R.id.fragment_home_notifications).performClick()
        assertEquals(4, main.pager.currentItem)
        // The home view from the earlier call is reused, so this relies on the home fragment
        // keeping the same view after returning to it.
        main.page(0)
        home.tapTile(main.getString(R.string.tab_reserve))
        assertEquals(2, main.pager.currentItem)
    }

    @Test
    fun drawerSedeTapSwitchesSedeAndRestarts() {
        val main = start("SG")
        // SG shows no archive button; B2 shows one, which is checked after the restart.
        assertEquals(View.GONE, main.findViewById<View>(R.id.archiveButton).visibility)
        val list = main.findViewById<LinearLayout>(R.id.headquarters_list)
        (list.getChildAt(1) as SelectionButton).binding.button.performClick()
        assertEquals("B2", AppConfig.currentSedeType.code)
        // The restart is not immediate; the 200 ms idle below lets it happen.
        assertNull(main.next())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(main.isFinishing)
        val next = main.next()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The restarted activity is built from the recorded intent and now runs with sede B2.
        val restarted = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val archive = restarted.findViewById<View>(R.id.archiveButton)
        assertEquals(View.VISIBLE, archive.visibility)
        archive.performClick()
        val drawer = restarted.findViewById<DrawerLayout>(R.id.navigation_drawer)
        // Robolectric draws no frames: run the drawer's slide as the frames would.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); drawer.computeScroll() }
        assertTrue(drawer.isDrawerOpen(restarted.findViewById<View>(R.id.drawerLeft)))
    }

    @Test
    fun checkinAndHomeVisitNeedCheckinMail() {
        // With sede BR, check-in and home visit show the not-available dialog instead of opening a
        // screen.
        val main = start("BR")
        val home = main.page(0)
        home.findViewById<View>(R.id.fragment_home_checkin).performClick()
        assertEquals(main.getString(R.string.service_not_available), TestSupport.dialogMessage())
        // The first dialog is closed before the second tap.
        ShadowDialog.getLatestDialog().dismiss()
        home.findViewById<View>(R.id.homeVisit).performClick()
        assertEquals(main.getString(R.string.service_not_available), TestSupport.dialogMessage())
        // Neither tap started an activity.
        assertNull(main.next())
    }

    @Test
    fun checkinAndHomeVisitOpenTheirScreens() {
        val main = start("SG")
        val home = main.page(0)
        home.findViewById<View>(R.id.fragment_home_checkin).performClick()
        assertEquals(FastCheckinActivity::class.java.name, main.next()!!.component!!.className)
        home.findViewById<View>(R.id.homeVisit).performClick()
        assertEquals(HomeVisitActivity::class.java.name, main.next()!!.component!!.className)
    }

    @Test
    fun webTilesOpenWebPages() {
        val main = start("SG")
        val home = main.page(0)
        // The lick view opens the news page in the web screen under the title news.
        home.findViewById<View>(R.id.lick).performClick()
        assertWebPage(main.next(), "news", "https://clinic.example/news/")
        home.tapTile(main.getString(R.string.reserve_covid_swab))
        // The expected url is read from the sede, so a changed covidUrl is followed here.
        assertWebPage(main.next(), main.getString(R.string.reserve_covid_swab), AppConfig.currentSedeType.covidUrl)
        home.findViewById<View>(R.id.fragment_home_bioscard).performClick()
        val reports = main.next()!!
        assertEquals("Referti", reports.getStringExtra("title"))
        // Only the prefix is checked; the rest of the url is left unchecked.
        assertTrue(reports.getStringExtra("url")!!.startsWith("https://reports.example/"))
        home.tapTile(main.getString(R.string.home_reports))
        // The reports tile leads to the same url as the bioscard view.
        assertEquals(reports.getStringExtra("url"), main.next()!!.getStringExtra("url"))
    }

    @Test
    fun infoPageCallsAndOpensPages() {
        val main = start("SG")
        val sede = AppConfig.currentSedeType
        val info = main.page(1)
        // The number follows the label string directly, with no separators.
        assertEquals(main.getString(R.string.info_phonecall) + "067001001",
            info.findViewById<TextView>(R.id.cup_bios_tel_label).text.toString())
        info.findViewById<View>(R.id.fragment_info_callPhone).performClick()
        // The first tap only asks for CALL_PHONE, and no call intent is sent while the permission
        // is missing.
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CALL_PHONE))
        assertNotEquals(Intent.ACTION_CALL, main.next()?.action)
        // Once the permission is granted, the same tap places the call with the sede's phoneNumber
        // as data.
        shadowOf(main.application).grantPermissions(Manifest.permission.CALL_PHONE)
        info.findViewById<View>(R.id.fragment_info_callPhone).performClick()
        val call = main.next()!!
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals(sede.phoneNumber, call.data.toString())
        info.findViewById<View>(R.id.fragment_info_openingtime).performClick()
        assertWebPage(main.next(), "orari", sede.timesUrl)
        info.findViewById<View>(R.id.fragment_info_agreements).performClick()
        assertWebPage(main.next(), "convenzioni", sede.convenzioniUrl)
        info.findViewById<View>(R.id.fragment_info_parking).performClick()
        assertWebPage(main.next(), "parcheggio", sede.parkingUrl)
    }

    @Test
    fun emptyParkingUrlShowsErrorDialog() {
        // With sede FB, the parking tap shows this message and opens no web page.
        val main = start("FB")
        main.page(1).findViewById<View>(R.id.fragment_info_parking).performClick()
        assertEquals("Siamo spiacenti, questo servizio non è disponibile per la sede selezionata", TestSupport.dialogMessage())
        assertNull(main.next())
    }

    @Test
    fun reservePageShowsFetchedSections() {
        val main = start("SG")
        val reserve = main.page(2)
        val container = reserve.findViewById<LinearLayout>(R.id.infoTextContainer)
        // The sections are fetched, so the test waits for rows in the container before reading
        // them.
        TestSupport.waitFor { container.childCount > 0 }
        assertEquals("Prenota a San Giovanni", reserve.findViewById<TextView>(R.id.infoTextViewTitle).text.toString())
        // Headings and bodies alternate, and every child is a TextView.
        assertEquals(listOf("Per telefono", "Dal lunedi al venerdi dalle 8:00 alle 18:00.",
            "Allo sportello", "Porta la prescrizione medica e un documento."), texts(container))
        assertEquals(main.getString(R.string.reserve_phonecall) + "\n067001001",
            reserve.findViewById<TextView>(R.id.reserve_call_textView).text.toString())
        // Web booking opens with ACTION_VIEW rather than through BiosWebViewActivity, unlike the
        // other web tiles.
        reserve.findViewById<View>(R.id.reserve_web_layout).performClick()
        val web = main.next()!!
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("https://booking.example/", web.data.toString())
    }

    @Test
    fun servicesPageWarnsWhenServerAnswersError() {
        // useSede returns the sede object; its servicesInfoUrl is pointed at a path the stub
        // answers with an error, before the activity is built.
        TestSupport.useSede("SG").servicesInfoUrl = "https://www.diagnostics-lab.example/sedi/none/servizi.json"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.page(3)
        assertEquals(main.getString(R.string.warningServer), TestSupport.dialogMessage())
    }

    @Test
    fun servicesPageListsCategoriesAndOpensRows() {
        val main = start("SG")
        val page = main.page(3)
        val list = page.findViewById<ListView>(R.id.recyclerView)
        TestSupport.waitFor { list.adapter.count > 0 }
        // Rows are built by getView directly, so every row exists whether or not the ListView laid
        // it out.
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
        // The first child of each row holds its name; the list mixes two mixed-case names with
        // upper-case ones in this order.
        assertEquals(listOf("Laboratorio", "PRELIEVI E ANALISI", "TAMPONI", "Diagnostica", "ECOGRAFIA", "RADIOLOGIA", "CARDIOLOGIA"),
            rows.map { ((it as ViewGroup).getChildAt(0) as TextView).text.toString() })
        // Row 1 opens its link under a mixed-case title, not the upper-case text shown in the row.
        rows[1].performClick()
        assertWebPage(main.next(), "Prelievi e analisi", "https://www.diagnostics-lab.example/servizi/prelievi.html")
        val fragment = (main.pager.adapter as ViewPagerAdapter).getItem(3) as BiosServicesFragment
        // Clearing the url of link 1 in service 0, the item behind row 2, makes its tap open
        // nothing.
        fragment.adapter!!.services!![0].link[1].url = ""
        list.adapter.getView(2, null, list).performClick()
        assertNull(main.next())
    }

    private fun notifications(token: String?): Pair<MainActivity, View> {
        // A null token leaves devicetoken unset. Otherwise the token is written with commit, so it
        // is stored before the activity starts.
        if (token != null) PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putString("devicetoken", token).commit()
        val main = start("SG")
        return main to main.page(4)
    }

    private fun View.login(code: String, pin: String) {
        findViewById<EditText>(R.id.notificationEditTextPersonalCode).setText(code)
        findViewById<EditText>(R.id.notificationEditTextPin).setText(pin)
        findViewById<View>(R.id.notificationButtonLogin).performClick()
    }

    @Test
    fun notificationsWarnWithoutToken() {
        val (main, page) = notifications(null)
        page.login("100200", "4321")
        assertEquals(main.getString(R.string.warningNoToken), TestSupport.dialogMessage())
    }

    @Test
    fun notificationsWarnOnEmptyFields() {
        val (main, page) = notifications("t4-empty")
        page.login("", "")
        assertEquals(main.getString(R.string.warningNoDataEntered), TestSupport.dialogMessage())
    }

    @Test
    fun notificationsLogInAndOut() {
        // nanoTime makes the token differ on every run.
        val (main, page) = notifications("t4-" + System.nanoTime())
        val prefs = PreferenceManager.getDefaultSharedPreferences(main)
        val title = page.findViewById<TextView>(R.id.notificationTitle)
        val button = page.findViewById<TextView>(R.id.notificationButtonLogin)
        page.login("100200", "4321")
        // The login answers asynchronously; the saved isUserConnected flag marks its end.
        TestSupport.waitFor { prefs.getBoolean("isUserConnected", false) }
        assertEquals("100200", prefs.getString("userId", ""))
        assertEquals(main.getString(R.string.notifications_text_title_off), title.text.toString())
        assertEquals(main.getString(R.string.notifications_button_switch_off), button.text.toString())
        button.performClick()
        // Logging out clears the flag. The default true keeps the wait going while the key is
        // missing.
        TestSupport.waitFor { !prefs.getBoolean("isUserConnected", true) }
        assertEquals(main.getString(R.string.notifications_text_title_on), title.text.toString())
        assertEquals(main.getString(R.string.notifications_button_switch_on), button.text.toString())
    }

    @Test
    fun notificationsReplyAfterLeavingIsDropped() {
        val crashes = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions from any thread are collected here, so a callback that crashes after
        // destroy fails the assert instead of going unseen.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("devicetoken", "t4-left").commit()
            TestSupport.useSede("SG")
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            controller.get().page(4).login("100200", "4321")
            // The activity is destroyed right after the login request is sent.
            controller.pause().stop().destroy()
            // Waits until the shared client has no running calls, then runs queued main-thread
            // work, where a late reply would land.
            TestSupport.waitFor { RestManager.getInstance().dispatcher.runningCallsCount() == 0 }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf<Throwable>(), crashes)
        } finally {
            // The previous handler is restored so later tests are unaffected.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun notificationsShowServerStatoOnWrongPin() {
        val (_, page) = notifications("t4-wrong")
        page.login("100200", "0000")
        // The server's message text is shown as received.
        assertEquals("ERRORE - codice personale o pin errati", TestSupport.dialogMessage())
    }
}
