/*
 * Spinner adapter for the hour slots of one day. `setDates` rebuilds both the "HH:mm" labels and
 * the parallel `Date` list, and `getDateAtIndex` maps a position back to its slot.
 */
package com.evrivik.bios.HomeVisit.Adapters

import android.content.Context
import android.widget.ArrayAdapter

import java.util.ArrayList
import java.util.Date

import khronos.toString

class HourAdapter(context: Context, var list: MutableList<String> = ArrayList()) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list)
{
    private var dates: MutableList<Date> = mutableListOf()

    fun setDates(date: Date?) {

        // The old labels are always cleared. A null date leaves the spinner with no entries.
        list.clear()

        date?.run {

            // The cast holds because `getHoursFor` builds its result with `mutableListOf`.
            dates = DateHandler.getHoursFor(this) as MutableList<Date>

            for (string in dates.map { it.toString("HH:mm") } ) { list.add(string) }
        }

        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        notifyDataSetChanged()
    }

    fun getDateAtIndex(index: Int): Date? {

        return if (index in dates.indices) dates[index] else null
    }

}
