/*
 * Notifies a listener of a status change, passing the new PlayerAction.
 */
package app.ui2

import app.shared.PlayerAction

interface StatusCallback {
    fun onStatusChanged(status: PlayerAction)
}
