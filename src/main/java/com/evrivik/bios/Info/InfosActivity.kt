/*
 * Shows an info page on screen. On create, it passes the intent extras to the presenter, sets a
 * logo for the current sede type and asks the presenter to fetch the page. The presenter calls
 * setInfoView back on the UI thread. That method fades the progress bar out and the text in, then
 * builds a styled TextView for each part of each content entry and appends it to a container.
 * Lifecycle events and the close button are forwarded to the presenter, which is released on
 * destroy.
 */
package com.evrivik.bios.Info

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.seltemex.list.Modules.Base.BaseActivity
import com.evrivik.bios.R
import com.evrivik.bios.databinding.ActivityInfosBinding
import com.evrivik.objects.AppConfig
import com.evrivik.objects.Info
import com.evrivik.widgets.toPx
import com.evrivik.widgets.trimWhitespacesAndNewlines

class InfosActivity : BaseActivity(), InfosContracts.View {

    private lateinit var binding: ActivityInfosBinding
    /**
     * Built with this activity as its view and set to null in onDestroy, so every call goes
     * through a null-safe call and does nothing after destroy.
     */
    var presenter: InfosContracts.Presenter? = InfosPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInfosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before getInfos, because the presenter builds its router here from this
        // activity, and the network callback reaches the UI thread only through that router's
        // activity.
        presenter?.onCreate(intent.extras)

        // The logo depends on the globally selected sede type and is set before any data arrives.
        binding.logoImage.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                AppConfig.currentSedeType.getImageInt()
            )
        )

        presenter?.getInfos()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroy() {
        // The presenter drops its view and unregisters its router before super runs, and nulling
        // the field turns any later lifecycle call or click into a no-op.
        presenter?.onDestroy()
        presenter = null
        super.onDestroy()
    }

    /**
     * Takes a View parameter so it can serve as a click handler, and leaves navigation to the
     * presenter's router.
     */
    fun onClose(view: View) {
        presenter?.showMainView()
    }

    override fun setInfoView(info: Info) {
        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.interpolator = AccelerateDecelerateInterpolator()
        fadeIn.duration = 400
        // fillAfter keeps each animation's last frame, so after 400 ms the progress bar stays
        // transparent and the text stays visible.
        fadeIn.fillAfter = true

        val fadeOut = AlphaAnimation(1f, 0f)
        fadeOut.interpolator = AccelerateDecelerateInterpolator()
        fadeOut.duration = 400
        fadeOut.fillAfter = true

        // A view animation's alpha is combined with the view's own alpha, so this must be 1 for
        // the fade-in to end fully opaque.
        binding.infoTextScroll.alpha = 1f
        binding.progressBar.startAnimation(fadeOut)
        binding.infoTextScroll.startAnimation(fadeIn)
        binding.infoTextViewTitle.text = info.titlePage

        // Each entry appends up to three views in the order title, body, sub, and any null part is
        // skipped, so an entry with only a body adds one TextView.
        info.contents.forEach { content ->
            content.title?.let { title ->
                val titleTV = TextView(this)
                val lp = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                titleTV.layoutParams = lp
                titleTV.setPadding(16.toPx, 8.toPx, 16.toPx, 8.toPx)
                titleTV.text = title
                titleTV.setTextColor(resources.getColor(R.color.colorPrimaryDark))
                titleTV.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
                binding.infoTextContainer.addView(titleTV)
            }

            content.content?.let { body ->
                val bodyTV = TextView(this)
                val lp2 = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                bodyTV.layoutParams = lp2
                // Less bottom padding when a sub text follows the body
                if (content.sub.trimWhitespacesAndNewlines.isNullOrEmpty())
                    // With no sub text the body takes the full 16 bottom padding, and with a sub
                    // it takes 8, and the sub view below adds its own 16.
                    bodyTV.setPadding(16.toPx, 0.toPx, 16.toPx, 16.toPx)
                else
                    bodyTV.setPadding(16.toPx, 0.toPx, 16.toPx, 8.toPx)
                bodyTV.text = body
                bodyTV.setTextColor(resources.getColor(R.color.colorDarkGray))
                bodyTV.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                bodyTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
                binding.infoTextContainer.addView(bodyTV)
            }

            content.sub?.let { sub ->
                if (!sub.trimWhitespacesAndNewlines.isNullOrEmpty()) {
                    val subTV = TextView(this)
                    val lp3 = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    subTV.layoutParams = lp3
                    subTV.setPadding(16.toPx, 0.toPx, 16.toPx, 16.toPx)
                    subTV.text = sub
                    subTV.setTextColor(resources.getColor(R.color.colorDarkGrayInfoSub))
                    subTV.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                    subTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
                    binding.infoTextContainer.addView(subTV)
                }
            }
        }
    }
}
