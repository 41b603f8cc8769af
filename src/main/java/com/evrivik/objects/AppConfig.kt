/*
 * Holds the selected SedeType globally, and every getter here reads its checkin_mail.
 */
package com.evrivik.objects

class AppConfig {
    companion object{
        /**
         * Must be assigned before any getter runs, or the lateinit access throws.
         */
        lateinit var currentSedeType: SedeType

        var baseUrl: String = "https://www.clinic.example/"

        fun getMail(): String {
            return currentSedeType.checkin_mail
        }

        fun getMailHome(): String {
            return currentSedeType.checkin_mail
        }

        fun isFastCheckAvailable(): Boolean {
            // True only when the selected site has a non-empty check-in mail.
            return currentSedeType.checkin_mail.length > 0
        }
        }
}
