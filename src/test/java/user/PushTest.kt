package user

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.fensatra.gartevex.firebase.GartevexFireBaseMessagingService
import com.fensatra.gartevex.ui.activities.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/** Job 43: a data push runs GartevexPushWorker, which posts a notification that opens the splash. */
@RunWith(AppRunner::class)
class PushTest {
    @Test
    fun pushShowsNotification() {
        val app = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val push = Bundle().apply { putString("uid", "p1"); putString("title", "Kick-off"); putString("body", "The match starts") }
        Robolectric.buildService(GartevexFireBaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        shadowOf(Looper.getMainLooper()).idle()
        val n = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
        assertEquals("Kick-off", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("The match starts", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val open = shadowOf(n.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
        assertEquals("p1", JSONObject(open.dataString!!).getString("uid"))
    }
}
