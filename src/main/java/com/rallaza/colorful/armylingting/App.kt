package com.rallaza.colorful.armylingting

import android.app.Application
import app.prefs.AppPrefs

// Opens the preferences before any activity, since every screen and view reads them while it inflates.
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppPrefs.init(this)
    }
}
