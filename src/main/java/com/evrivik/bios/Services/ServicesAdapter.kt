/*
 * Feeds a sectioned header list in which each ServiceCategory is a section. The section header
 * shows the category's macro text, and each row shows one service from its link list. Header and
 * row views are inflated only when no recycled view is passed in, then rebound with the current
 * data. Tapping a row hands its service to the presenter's showDetail. While services is null the
 * list reports zero sections, so no rows or headers are requested.
 */
package com.evrivik.bios.Services

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import com.applidium.headerlistview.SectionAdapter
import com.evrivik.bios.R
import com.evrivik.objects.Service
import com.evrivik.objects.ServiceCategory

class ServicesAdapter(var context: Context, var presenter: BiosServicesContracts.Presenter) :
    SectionAdapter() {

    var services: List<ServiceCategory>? = null
    override fun numberOfSections(): Int {
        return services?.size ?: 0
    }

    override fun hasSectionHeaderView(section: Int): Boolean {
        return true
    }

    override fun numberOfRows(section: Int): Int {
        // A section index of -1 reports no rows instead of indexing the list.
        if (section == -1) {
            return 0
        }
        return services!![section].link.size
    }

    override fun getRowItem(section: Int, row: Int): Any? {
        return null
    }

    override fun getRowView(
        section: Int,
        row: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // Inflates a new row only when convertView is null; otherwise the recycled view is rebound
        // below.
        val convertView = (null == convertView).takeIf { it }?.let {
            val convertParam = R.layout.services_sticky_row_layout
            LayoutInflater.from(context).inflate(convertParam, parent, false).apply {
                findViewById<TextView>(R.id.stickerRow)
            }
        } ?: convertView!!

        with(convertView) {

            // row indexes into the category's link list, so rows per section equal link.size.
            var service: Service = services!![section].link[row]
            val title = this.findViewById<TextView?>(R.id.stickerRow).also {
                it!!.text = service.title.uppercase()
            }


            // A new listener is set on every bind, so a recycled row always opens the service it
            // currently shows.
            setOnClickListener {
                presenter.showDetail(service)
            }
        }
        return convertView
    }

    override fun getSectionHeaderView(
        section: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val convertView =  (null == convertView).takeIf { it }?.let {
            val convertParam = R.layout.services_sticky_header_layout
            LayoutInflater.from(context).inflate(convertParam, parent, false).apply {
                findViewById<TextView>(R.id.stickerHeader)
            }
        } ?: convertView!!


        with(convertView) {
            // Capitalize the first letter, lowercase the rest
            var macro = services!![section].macro
            // For example "hEALTH cARE" becomes "Health care".
            macro = macro.substring(0, 1).uppercase() + macro.substring(1).lowercase()
            findViewById<TextView?>(R.id.stickerHeader)!!.text = macro

        }
        return convertView
    }

    override fun onRowItemClick(
        parent: AdapterView<*>,
        view: View,
        section: Int,
        row: Int,
        id: Long
    ) {
        // Row taps are handled by the listener set in getRowView, so this simply defers to the
        // base class.
        super.onRowItemClick(parent, view, section, row, id)
    }

    /**
     * There is only one header type, so every header shares one layout and any header view can be
     * recycled for another.
     */
    override fun getSectionHeaderItemViewType(section: Int): Int {
        return 0
    }


    override fun getSectionHeaderViewTypeCount(): Int {
        return 1
    }

}
