/*
 * When the platform creates this provider, its onCreate hands the application to initialize, which
 * stores it in the companion object, registers a network-state receiver and, depending on two
 * companion flags, hooks activity and process lifecycle observers. The provider serves no data:
 * every query, insert, update, delete and type call returns null or 0. Because the flags are read
 * only inside initialize, they must be set before it runs.
 */
package com.milarix.basemvvm.base

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import androidx.lifecycle.ProcessLifecycleOwner
import com.milarix.basemvvm.ext.lifecycle.KtxAppLifeObserver
import com.milarix.basemvvm.network.manager.NetworkStateReceive
import callback.ActivityCallbacks

class Ktx : ContentProvider() {

    fun initialize(application: Application) {
        app = application

        // A new receiver is created and registered on each call, and it replaces the stored
        // reference, so calling initialize twice leaves two registered receivers.
        networkStateReceiver = NetworkStateReceive()
        app.registerReceiver(
            networkStateReceiver,
            IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION
            )
        )

        // This flag and observeAppLifecycle are read nowhere else, so changing them afterwards has
        // no effect unless initialize runs again.
        if (registerActivityCallbacks) {
            application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        }

        if (observeAppLifecycle) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(KtxAppLifeObserver)
        }
    }

    /**
     * All the data methods are inert: they return 0 rows or null.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun onCreate(): Boolean {
        // context!! throws if the provider has no context, and the application context is cast to
        // Application.
        initialize(context!!.applicationContext as Application)
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    /**
     * Reading app or networkStateReceiver before initialize has run throws, because both are
     * lateinit.
     */
    companion object {
        //全局初始化
        lateinit var app: Application

        //网络状态监听
        lateinit var networkStateReceiver: NetworkStateReceive

        //Activity声明周期保护
        var registerActivityCallbacks = true

        //App 声明周期监听
        var observeAppLifecycle = true

    }
}
