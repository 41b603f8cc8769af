package com.evrivik.bios.Magazine

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import com.seltemex.list.Modules.Base.BaseActivity
import com.evrivik.MagazineAdapter
import com.evrivik.bios.R
import com.evrivik.bios.databinding.ActivityMagazineBinding
import com.evrivik.objects.Magazine
import com.evrivik.singletons.RealmWrapper
import io.realm.Realm
import io.realm.RealmResults

/**
 * Each presenter call reaches this view through MagazineContracts.View, and the presenter drops it
 * in onDestroy.
 */
class MagazineActivity : BaseActivity(), MagazineContracts.View {

    private lateinit var binding: ActivityMagazineBinding

    var presenter: MagazineContracts.Presenter? = MagazinePresenter(this)

    internal lateinit var realm: Realm
    internal lateinit var magazineList: RealmResults<Magazine>
    internal var adapter: MagazineAdapter? = null

    /**
     * Builds a fresh adapter on every call. presenter!! throws if this runs after onDestroy has
     * cleared presenter.
     */
    override fun showMagazines() {
        adapter = MagazineAdapter().apply {
            realmResults = magazineList
        }
        adapter?.presenter = presenter!!
        binding.contentMagazine.recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()
        layoutView()
        // Past onCreate this call comes from a finished search, so a list still empty shows the
        // empty state instead of progress.
        if (magazineList.isEmpty() && lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
            binding.contentMagazine.statefuLayout.showEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMagazineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before loadData: the presenter builds its router here, and loadData needs
        // router's activity.
        presenter?.onCreate()

        /**
         * Load the magazines from the Realm singleton wrapper
         */
        magazineList = RealmWrapper.getInstance(applicationContext).magazines

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        /**
         * Create the adapter if it does not exist yet
         */
        if (adapter == null) {

            adapter = MagazineAdapter().apply {
                realmResults = magazineList
            }
            binding.contentMagazine.recyclerView.adapter = adapter
        }
        presenter?.loadData()
        layoutView()
    }

    private fun layoutView() {

        binding.contentMagazine.recyclerView.adapter = adapter

        // An empty list keeps the progress state until foundMagazines triggers showMagazines
        // again, at the end of the search.
        if (magazineList.isEmpty()) {
            binding.contentMagazine.statefuLayout.showProgress()
        } else {
            binding.contentMagazine.statefuLayout.showContent()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
        // Redraws rows when returning, since the list may have changed while paused.
        adapter?.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroy() {
        // The presenter releases its interactor and router before the reference is dropped.
        presenter?.onDestroy()
        presenter = null
        super.onDestroy()
    }

}
