/*
 * Shows the reservation screen: a phone line for the current headquarters, a web booking link, and
 * info sections fetched by ReservePresenter. The fragment owns the presenter and forwards
 * lifecycle events to it. It receives the parsed Info back through showInfos, which appends an
 * optional bold title and a content TextView for each section into infoTextContainer. The view
 * binding exists only between onCreateView and onDestroyView, so anything that touches binding
 * must run inside that window.
 */
package com.evrivik.bios.Reserve

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.seltemex.list.Modules.Base.BaseFragment
import com.evrivik.bios.R
import com.evrivik.bios.databinding.FragmentReserveBinding
import com.evrivik.objects.AppConfig
import com.evrivik.objects.Info
import com.evrivik.widgets.AttributedString

class ReserveFragment: BaseFragment(), ReserveContracts.View {
    var presenter: ReserveContracts.Presenter? = ReservePresenter(this)
    private var _binding: FragmentReserveBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding get() = _binding!!

    override fun showInfos(info: Info) {
        // The presenter delivers results asynchronously, so the view may already be gone; skipping
        // in that case avoids touching a null binding.
        if(view != null) {
            this.binding.infoTextViewTitle.text = info.titlePage

            // Sections are added in the order of info.contents; a title view is created only when
            // the section has a title, while a content view is always added.
            info.contents.forEach { infoContent ->

                if(infoContent.title != null) {
                    val titleText = TextView(getActivityContext())
                    titleText.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    titleText.setPadding(16.getToPx(),8.getToPx(),16.getToPx(),8.getToPx())
                    titleText.text = infoContent.title
                    titleText.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    titleText.setTextColor(resources.getColor(R.color.colorPrimaryDark))
                    titleText.typeface =  ResourcesCompat.getFont(requireContext(), R.font.lato_bold)
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
                    this.binding.infoTextContainer.addView(titleText)
                }


                val contentText = TextView(getActivityContext())
                contentText.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The top padding is zero, unlike the title's 8, so the content sits directly
                // under its title.
                contentText.setPadding(16.getToPx(),0.getToPx(),16.getToPx(),8.getToPx())
                contentText.text = infoContent.content
                contentText.setTextColor(resources.getColor(R.color.colorDarkGray))
                contentText.textAlignment = View.TEXT_ALIGNMENT_CENTER
                contentText.typeface =  ResourcesCompat.getFont(requireContext(), R.font.lato_semibold)
                contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
                this.binding.infoTextContainer.addView(contentText)

            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentReserveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        // The presenter is paused before the base class, the reverse of onResume, where it is
        // resumed after.
        presenter?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is no longer referenced; reading
        // binding after this throws.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter clears its own view and router in onDestroy; nulling the field keeps later
        // calls from reaching it.
        presenter?.onDestroy()
        presenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreate must run before loadData because it creates the router whose activity the
        // network callbacks use to post to the UI thread; without a router, results are never
        // shown.
        this.presenter?.onCreate()
        this.presenter?.loadData()

        layoutPrimaryData()
    }

    fun layoutPrimaryData() {
        // Builds two spans: the label followed by a line break, then the current headquarters'
        // phone number with a larger size argument (21 against 14).
        val reserve_call =
            AttributedString(
                getString(R.string.reserve_phonecall)+"\n",
                ResourcesCompat.getFont(requireContext(), R.font.lato_bold),
                resources.getColor(R.color.colorPrimaryDark), 14
            )

        reserve_call.appendSpannable(AttributedString(
            AppConfig.currentSedeType.getPhone(),
            ResourcesCompat.getFont(requireContext(), R.font.lato_regular),
            resources.getColor(R.color.colorPrimaryDark),21))


        binding.reserveCallTextView.text = reserve_call



        // Tapping the web layout opens the booking page with an ACTION_VIEW intent, handled by
        // whichever app resolves the URI.
        this.binding.reserveWebLayout.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://booking.example/")
            )
            startActivity(intent)
        }
    }
}
