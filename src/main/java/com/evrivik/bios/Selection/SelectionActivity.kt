/*
 * Lets the user pick a headquarters. The activity fills headquarters_list with one SelectionButton
 * per headquarter and passes each tap to SelectionPresenter, which stores the choice and routes
 * onward. It also tints the status and navigation bars with the primary dark color.
 */
package com.evrivik.bios.Selection

import android.os.Bundle
import android.widget.LinearLayout
import com.seltemex.list.Modules.Base.BaseActivity
import com.evrivik.bios.R
import com.evrivik.objects.SedeType

class SelectionActivity : BaseActivity(), SelectionContracts.View {

    var presenter: SelectionContracts.Presenter? = SelectionPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selection)
        // The presenter's onCreate runs before the buttons exist, so its router is ready before
        // any tap can reach didSelectNewSedeType.
        this.presenter?.onCreate(intent.extras)

        val container = findViewById<LinearLayout>(R.id.headquarters_list)

        val activityContext = this

        SedeType.getHeadQuarters(this).map { hq ->
            val selectionButton = SelectionButton(activityContext)
            selectionButton.hq = hq

            container.addView(selectionButton)

            selectionButton.binding.button.setOnClickListener {
                // Each listener captures its own hq, so a tap always reports that button's
                // headquarters.
                this.presenter?.didSelectNewSedeType(hq)
            }
        }


        window.apply {
            val statusBarColor = androidx.core.content.ContextCompat.getColor(activityContext,R.color.colorPrimaryDark)
            this.setStatusBarColor(statusBarColor)

            val navigationBarColor = androidx.core.content.ContextCompat.getColor(activityContext,R.color.colorPrimaryDark)
            this.setNavigationBarColor(navigationBarColor)
        }

    }

    override fun onResume() {
        super.onResume()
        this.presenter?.onResume()

    }

    override fun onPause() {
        super.onPause()
        this.presenter?.onPause()

    }

    override fun onDestroy() {
        // The presenter is torn down before super and then released, so no later call reaches it.
        this.presenter?.onDestroy()
        this.presenter = null
        super.onDestroy()
    }
}
