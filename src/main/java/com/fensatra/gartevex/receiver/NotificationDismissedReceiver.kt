/*
 * Handles a broadcast by reading the intent's "uid" string extra, and does nothing when the intent
 * is null.
 */
package com.fensatra.gartevex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationDismissedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.getStringExtra("uid")
    }
}
