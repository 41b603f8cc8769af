package com.evrivik.widgets

import android.content.res.Resources

/** Density pixels to pixels, with the system density. */
val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/** The text without leading and trailing spaces and line breaks; null stays null. */
val String?.trimWhitespacesAndNewlines: String?
    get() = this?.trim()
