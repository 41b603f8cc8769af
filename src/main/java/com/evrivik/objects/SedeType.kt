/*
 * Describes one clinic site parsed by Gson from a bundled JSON asset. getHeadQuarters builds the
 * whole list of sites. Each instance then maps its code to a drawable and gives its phone number
 * without the dial prefix.
 */
package com.evrivik.objects

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.evrivik.bios.R

class SedeType {
    var name = ""
    var subtitle = ""
    var code = ""
    /**
     * Fields marked with SerializedName read the JSON key named there; the others use their own
     * names.
     */
    @SerializedName("has_checkin")
    var hasCheckin = false

    @SerializedName("warning_url")
    var infosUrls = ""
    @SerializedName("info_url")
    var timesUrl = ""
    @SerializedName("patnership_url")
    var convenzioniUrl = ""
    @SerializedName("parking_url")
    var parkingUrl = ""
    @SerializedName("reserve_url")
    var sedeInfosUrl = ""
    @SerializedName("menu_url")
    var servicesInfoUrl = ""
    @SerializedName("covid_url")
    var covidUrl = ""
    var checkin_mail = ""
    @SerializedName("phone_number")
    var phoneNumber = ""

    companion object {
        fun getHeadQuarters(context: Context): List<SedeType> {

            val gson = Gson()
            val listType = object : TypeToken<List<SedeType?>?>() {}.type
            // Opens bios.json from assets and parses it as a list of sites; if the chain yields
            // null, an empty list is returned.
            return context.getAssets()?.open("bios.json")?.bufferedReader()?.use {

                gson.fromJson<Any>(it, listType) as List<SedeType>
            } ?: emptyList()
        }
    }

    fun getImageInt(): Int {

        // Any code not listed, including an empty one, falls back to the spa drawable.
        return when (code) {

            "SG" -> R.drawable.sangiova
            "B2" -> R.drawable.bios_due
            "FB" -> R.drawable.fisio
            "BR" -> R.drawable.bracciano
            else -> R.drawable.spa

        }


    }

    // Phone number without the "tel:+39" dial prefix
    fun getPhone(): String {
        return phoneNumber.replace("tel:+39", "")
    }
}
