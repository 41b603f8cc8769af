/*
 * Hosts the services list and forwards its lifecycle events to a presenter that is created
 * together with the fragment. On view creation it builds the adapter once, asks the presenter for
 * data, and sets the stateful layout to progress, empty or content from what the adapter already
 * holds. The presenter answers through showList, which stores the list in the adapter even when no
 * view exists yet. A later view creation can then show cached data at once.
 */
package com.evrivik.bios.Services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.seltemex.list.Modules.Base.BaseFragment
import com.evrivik.bios.databinding.FragmentBiosServicesBinding
import com.evrivik.objects.ServiceCategory

class BiosServicesFragment : BaseFragment(), BiosServicesContracts.View {

    private var _binding: FragmentBiosServicesBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, since _binding is set in the first and
     * cleared in the second.
     */
    val binding get() = _binding!!

    var adapter: ServicesAdapter? = null
    var presenter: BiosServicesContracts.Presenter? = BiosServicesPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentBiosServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        presenter?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
        // Cleared after onDestroy so later lifecycle calls no longer reach the released presenter.
        presenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter?.onCreate()

        if (adapter == null) {
            // The adapter outlives the view, so its services stay when the view is recreated;
            // presenter!! requires that onDestroy has not run yet.
            adapter = ServicesAdapter(getActivityContext()!!, presenter!!)
        }
        presenter?.loadData()

        layoutView()
    }

    private fun layoutView() {
        binding.recyclerView.adapter = adapter
        // A null list means no data has arrived yet, so the spinner shows until showList replaces
        // it.
        if (adapter?.services == null) {
            binding.statefuLayout.showProgress()
        } else {
            if (adapter != null && adapter!!.services != null && adapter!!.services!!.size == 0)
                binding.statefuLayout.showEmpty()
            else
                binding.statefuLayout.showContent()
        }
    }

    override fun showList(services: List<ServiceCategory>) {
        adapter?.services = services

        // The adapter already holds the list, so returning here without a view loses nothing;
        // layoutView picks it up next time.
        if (view == null) return

        if (services.isNotEmpty()) {
            binding.statefuLayout.showContent()
        } else {
            binding.statefuLayout.showEmpty()
        }


        adapter?.notifyDataSetChanged()
    }

}
