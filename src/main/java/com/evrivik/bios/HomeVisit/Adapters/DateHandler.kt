/*
 * Builds the booking calendar. `getDates` gives up to 14 days, starting tomorrow. `getHoursFor`
 * gives the half-hour slots for one day, and the slots depend on the weekday. Weekdays run from
 * 7:30 to 19:00 (24 slots), Saturday from 8:00 to 16:00 (17 slots) and Sunday from 8:00 to 12:00
 * (9 slots). Adapters call these and keep the returned lists so a spinner position maps back to a
 * `Date`.
 */
package com.evrivik.bios.HomeVisit.Adapters

import java.util.ArrayList
import java.util.Date

import khronos.day
import khronos.isSaturday
import khronos.isSunday
import khronos.plus
import khronos.with

class DateHandler
{
    companion object {

        val numberOfDays = 14

        fun getDates() : List<Date>
        {
            val dates = mutableListOf<Date>()

            for (i in 1..numberOfDays) {

                // `i` starts at 1, so today is never offered, and each entry keeps the current
                // clock time on a later day.
                dates.add(Date() + i.day)
            }

            //  if the current time is past 18:30 then remove the first day from the dates list

            val checkThatTimeIs630pmOfToday = Date().after(Date().with(hour = 18, minute = 30))

            // After 18:30 tomorrow is dropped as well, leaving 13 days that start the day after
            // tomorrow.
            if (checkThatTimeIs630pmOfToday)
            {
                dates.removeAt(0)
            }

            return dates
        }

        /**
         * Each slot is the given day with its hour and minute set. The early returns below cut the
         * list short on weekends.
         */
        fun getHoursFor(date: Date) : List<Date>
        {
            val calendarDate = mutableListOf<Date>()

            // 7:30 is only available on weekdays
            if (!date.isSaturday() && !date.isSunday()) calendarDate.add(date.with(hour = 7, minute = 30))

            // 00 - 30 minute

            calendarDate.add(date.with(hour = 8, minute = 0 ))
            calendarDate.add(date.with(hour = 8, minute = 30))

            // 30 - 00 minute

            calendarDate.add(date.with(hour = 9, minute = 0 ))
            calendarDate.add(date.with(hour = 9, minute = 30))

            //  00 - 30 minute

            calendarDate.add(date.with(hour = 10, minute = 0 ))
            calendarDate.add(date.with(hour = 10, minute = 30))

            // 30 - 00 minute

            calendarDate.add(date.with(hour = 11, minute = 0 ))
            calendarDate.add(date.with(hour = 11, minute = 30))

            //  00 - 30 minute

            calendarDate.add(date.with(hour = 12, minute = 0 ))

            // Sunday stops here after 12:00, so the afternoon slots are never added.
            if (date.isSunday()) return calendarDate

            calendarDate.add(date.with(hour = 12, minute = 30 ))

            // 30 - 00 minute

            calendarDate.add(date.with(hour = 13, minute = 0 ))
            calendarDate.add(date.with(hour = 13, minute = 30 ))

            // 00 - 30 minute

            calendarDate.add(date.with(hour = 14, minute = 0 ))
            calendarDate.add(date.with(hour = 14, minute = 30 ))

            // 30 - 00 minute

            calendarDate.add(date.with(hour = 15, minute = 0 ))
            calendarDate.add(date.with(hour = 15, minute = 30 ))

            //  00 - 30 minute

            calendarDate.add(date.with(hour = 16, minute = 0 ))

            // Saturday stops after 16:00, while weekdays go on through 19:00.
            if (date.isSaturday()) return calendarDate

            calendarDate.add(date.with(hour = 16, minute = 30 ))

            calendarDate.add(date.with(hour = 17, minute = 0 ))
            calendarDate.add(date.with(hour = 17, minute = 30 ))

            calendarDate.add(date.with(hour = 18, minute = 0 ))
            calendarDate.add(date.with(hour = 18, minute = 30 ))

            calendarDate.add(date.with(hour = 19, minute = 0 ))

            return calendarDate
        }
    }
}
