/*
 * Tracks whether the device has network connectivity and publishes it as ShutdownState outcomes
 * through a shared StateSubject. The constructor first seeds the subject from the currently active
 * network. It then registers a connectivity broadcast receiver with the application, which pushes
 * Ready or ShuttingDown.Default on each change. Subscribers attach directly to that subject.
 */
package com.walletconnect

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo

class NetworkStateMonitor(application: Application) : ShutdownState {
    @JvmField
    val stateSubject: StateSubject<ShutdownState.Outcome> = StateSubject(0)

    init {
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // A connecting network already counts as Ready; no active network gives
        // ShuttingDown.Default.
        stateSubject.onNext(
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting) ShutdownState.Outcome.Ready else ShutdownState.Outcome.ShuttingDown.Default
        )

        // register networkChanges to intentFilter
        val intentFilter: IntentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        val connectivityReceiver = ConnectivityReceiver()
        application.registerReceiver(connectivityReceiver, intentFilter)
    }

    override fun subscribe(observer: Observer2<in ShutdownState.Outcome>?) {
        stateSubject.subscribe(observer)
    }

    inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without extras are ignored, keeping the last published outcome.
            if (intent.extras == null) return
            // A missing EXTRA_NO_CONNECTIVITY reads as false, so the outcome becomes Ready.
            var connectivity = !intent.extras!!.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY)
            stateSubject.onNext(
                if (connectivity) ShutdownState.Outcome.Ready else ShutdownState.Outcome.ShuttingDown.Default
            )
        }
    }
}
