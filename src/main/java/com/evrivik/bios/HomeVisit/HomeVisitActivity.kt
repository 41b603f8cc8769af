/*
 * Shows the stored persons under a header row whose title depends on `isHome`. Tapping a person
 * opens `FastCheckinDetailsActivity` with that person's identifier and the `isHome` flag, and
 * `addReservation` opens it with only the flag. A Realm instance is opened in `onCreate` with a
 * change listener registered on it, and both are released in `onDestroy`.
 */
package com.evrivik.bios.HomeVisit

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.seltemex.list.Modules.Base.BaseActivity
import com.evrivik.PersonAdapter
import com.evrivik.bios.R
import com.evrivik.bios.databinding.ActivityFastCheckinBinding
import com.evrivik.objects.Person
import com.evrivik.singletons.InteractionSingleton
import com.evrivik.singletons.RealmWrapper

import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults

/**
 * Open so a subclass can override `isHome` and reuse this whole screen.
 */
open class HomeVisitActivity : BaseActivity() {

    /** False for the fast check-in twin, FastCheckinActivity. */
    open val isHome = true

    private lateinit var binding: ActivityFastCheckinBinding
    /**
     * Kept in a field so the click handler reads the same results the adapter shows.
     */
    internal var personsList: RealmResults<Person>? = null
    private var realmListener: RealmChangeListener<Realm>? = null
    internal lateinit var realm: Realm

    override fun onResume() {
        super.onResume()
        // The shared image store is emptied every time this screen comes back to the front.
        InteractionSingleton.getInstance().images.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = ActivityFastCheckinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        realm = Realm.getDefaultInstance()
        // The listener does nothing. It is registered here and removed before the Realm is closed.
        realmListener = RealmChangeListener { Realm -> }
        realm.addChangeListener(realmListener)
        setupUI()
    }

    /**
     * With no identifier in the extras, the details screen gets only the `isHome` flag.
     */
    fun addReservation(view: View) {
        val intent = Intent(this, FastCheckinDetailsActivity::class.java)
        val b = Bundle()
        b.putBoolean("isHome", isHome)
        intent.putExtras(b)
        startActivity(intent)
    }

    internal fun setupUI() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The action bar was just set from the toolbar, so the non-null assertion relies on that
        // call.
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        val header = View.inflate(this, R.layout.fast_activity_list_header_view, null)
        val headerButton = header.findViewById<Button>(R.id.headerButton)
        headerButton.text = getString(if (isHome) R.string.title_activity_fast_home else R.string.title_activity_fast_checkin)
        // The header is added before the adapter is set, which older `ListView` versions require.
        binding.listView.addHeaderView(header)
        findViewById<TextView>(R.id.headerTextView).setTypeface(Typeface.createFromAsset(assets, "Roboto-Light.ttf"))
        findViewById<Button>(R.id.headerButton).setTypeface(Typeface.createFromAsset(this.assets, "Roboto-Light.ttf"))

        personsList = RealmWrapper.getInstance(applicationContext).getPersons()
        val adapter = PersonAdapter(personsList)
        binding.listView.adapter = adapter

        // Position 0 is the header row, so list items are offset by one
        binding.listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val person: Person?
            val persons = personsList
            if (persons != null && position > 0) {
                // Because of the header, row 1 shows person 0.
                person = persons[position - 1]
                if (person != null) {
                    val intent = Intent(this@HomeVisitActivity, FastCheckinDetailsActivity::class.java)
                    val b = Bundle()
                    b.putInt("identifier", person.identifier)
                    b.putBoolean("isHome", isHome)
                    intent.putExtras(b)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before `close`, because it belongs to this instance.
        realm.removeChangeListener(realmListener)
        realm.close()
    }
}
