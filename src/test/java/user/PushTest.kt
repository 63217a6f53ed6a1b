/*
 * Checks that a data-only Firebase push, handed to the app's messaging service, ends as a posted
 * notification. The notification's title and text come from the push, and its tap intent targets
 * the splash and carries the push data. deliver is shared by both tests: it makes WorkManager run
 * work synchronously, feeds the push to a created service, drains the main looper and reads the
 * notification. The second test follows the tap intent's data into a Screen to see which web page
 * the push's link reaches.
 */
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
import start.Screen
import stubserver.StubServer

/** Delivers the push's data as Firebase does and returns the notification it posted. */
fun deliver(push: Bundle): Notification {
    val app = RuntimeEnvironment.getApplication()
    // With the synchronous executor, work the service enqueues runs on the calling thread, so it
    // has finished before the notification is read; with a background executor it might not yet be
    // posted.
    WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    // RemoteMessage(Bundle) takes the bundle as the message data, the form a data push arrives in;
    // the service is built and created first so its onCreate has run.
    Robolectric.buildService(GartevexFireBaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(push))
    shadowOf(Looper.getMainLooper()).idle()
    // The notification is looked up by id 1, so both tests expect the app to post pushes under
    // that id.
    return shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
}

/** A data push runs GartevexPushWorker, which posts a notification that opens the splash; tapped, it opens its link. */
@RunWith(AppRunner::class)
class PushTest {
    @Test
    fun pushShowsNotification() {
        val n = deliver(Bundle().apply { putString("uid", "p1"); putString("title", "Kick-off"); putString("body", "The match starts") })
        assertEquals("Kick-off", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("The match starts", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val open = shadowOf(n.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
        // The tap intent's data string is a JSON object that must carry the push's uid, here "p1".
        assertEquals("p1", JSONObject(open.dataString!!).getString("uid"))
    }

    @Test
    fun tappedPushOpensItsLink() {
        val link = "gartevex://?layer_name=newsdetail&layout_name=newsdetail_newsdetail&seq=5003"
        val n = deliver(Bundle().apply { putString("uid", "p2"); putString("title", "New closer"); putString("mobileLinkUrl", link) })
        val screen = Screen(shadowOf(n.contentIntent).savedIntent.dataString).pastPrompt()
        // The link's seq=5003 must end at the stub server's kbaseball/news/5003 page; the screen
        // dump is the failure message, so a mismatch shows where the screen stopped.
        assertEquals(screen.dump(), StubServer.start() + "kbaseball/news/5003", screen.webUrl())
    }
}
