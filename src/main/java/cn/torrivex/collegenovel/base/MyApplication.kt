/*
 * Keeps the running Application in a static field and registers ActivityHelp to receive every
 * activity's lifecycle callbacks.
 */
package cn.torrivex.collegenovel.base

import android.app.Application
import cn.torrivex.collegenovel.helpers.ActivityHelp

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        registerActivityLifecycleCallbacks(ActivityHelp)
    }

    companion object {
        /**
         * Set in onCreate, so reading it earlier throws.
         */
        lateinit var app: MyApplication
    }
}
