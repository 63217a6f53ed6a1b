/*
 * Fetches the Firebase messaging token asynchronously and stores it under deviceToken in
 * PreferenceStore, writing only when it differs from the saved value; a failed task leaves the
 * stored token unchanged.
 */
package push.token

import app.debuglog.DebugLog
import com.google.firebase.messaging.FirebaseMessaging
import preference.PreferenceStore

class PushTokenManager
{
	companion object
	{
		fun requestToken()
		{
			try
			{
				FirebaseMessaging.getInstance().token.addOnCompleteListener {
					task ->

					if ( !task.isSuccessful )
						return@addOnCompleteListener

					DebugLog.logInfo("!!!!!!!!!!! FIREBASE TOKEN received")

					if ( PreferenceStore.getInstance().getString("deviceToken") != task.result )
					{
						PreferenceStore.getInstance().putString(
							"deviceToken",
							task.result
						)
					}
				}
			}
			catch ( e : Exception )
			{ }
		}
	}
}
