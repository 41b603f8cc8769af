/*
 * At process start, resets StrictMode to a VM policy with no checks, initialises Realm and stores
 * the application context in a static field for code that has no Context.
 */
package com.evrivik.bios

import android.app.Application
import android.content.Context
import android.os.StrictMode
import io.realm.Realm
import io.realm.RealmConfiguration

class BiosApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        Realm.init(applicationContext)
        // A schema change without a migration wipes the stored Realm data instead of failing.
        val config = RealmConfiguration.Builder()
            .schemaVersion(4)
            .deleteRealmIfMigrationNeeded()
            .build()
        Realm.setDefaultConfiguration(config)
        appContext = applicationContext
    }

    companion object {
        var appContext: Context? = null
    }
}
