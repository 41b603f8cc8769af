/*
 * Spinner adapter that lists the bookable days from `DateHandler` as "dd MMMM" labels and maps a
 * chosen position back to its `Date`.
 */
package com.evrivik.bios.HomeVisit.Adapters

import android.content.Context
import android.widget.ArrayAdapter

import java.util.ArrayList
import java.util.Date

import khronos.toString

class DateAdapter(context: Context, list: MutableList<String> = ArrayList()) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list)
{
    private val dates: List<Date> = DateHandler.getDates()

    init {

        // The labels go into the same list the `ArrayAdapter` displays, so label i and `dates[i]`
        // stay aligned.
        dates.map {

            it.toString("dd MMMM")
        }.toCollection(list)

        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        notifyDataSetChanged()
    }

    fun getDateAtIndex(index: Int): Date? {

        // A position outside the list gives null.
        return if (index in dates.indices) dates[index] else null
    }
}
