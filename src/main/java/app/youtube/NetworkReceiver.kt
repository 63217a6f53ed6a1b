/*
 * An internal BroadcastReceiver whose onReceive takes no action on any broadcast.
 */
package app.youtube

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class NetworkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
