package start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.fensatra.gartevex.ui.activities.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.time.Duration

/**
 * Starts the program as a user would: the stub server, then the launcher activity under
 * Robolectric (with a link as the intent's data, when given), and follows each activity that the
 * one on screen starts. The tests and the start command (AppStart) read the screen through it.
 */
class Screen(link: String? = null) {
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    init {
        StubServer.start()
        val intent = if (link.isNullOrBlank()) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, Uri.parse(link))
        controllers += Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
    }

    /** The activity in front. */
    val activity: Activity get() = controllers.last().get()

    /** Lets the program run for the given time: the main looper, the server's replies and the activities started meanwhile. */
    fun settle(millis: Long = 3000): Screen {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(activity).nextStartedActivity
            if (next?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) allow(next)
            else if (next?.component != null) {
                val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                controllers += Robolectric.buildActivity(type, next).setup()
            }
            Thread.sleep(20)
        }
        return this
    }

    /** Answers the system's permission prompt as a user who allows them. */
    private fun allow(request: Intent) {
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) ?: return
        shadowOf(activity.application).grantPermissions(*names)
        val result = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result)
    }

    /**
     * Taps the shown text (inside the view with the id name [within], when given) as a finger does:
     * the nearest clickable view that holds it (a tab, a row) gets the click.
     */
    fun tap(text: String, within: String? = null): Screen {
        clickableFor(text, within).performClick()
        return settle(3000)
    }

    /** The nearest clickable view that holds the shown text (inside [within], when given). */
    fun clickableFor(text: String, within: String? = null): View {
        var v: View? = textView(text, within)
        while (v != null && !v.isClickable) v = v.parent as? View
        return v ?: throw AssertionError("\"$text\" is in nothing clickable\n" + dump())
    }

    /** The shown text's view (inside [within], when given); a slow start may still show the splash, so the text gets up to 10 s to show. */
    private fun textView(text: String, within: String?): View {
        fun find() = (if (within == null) shown() else shown(view(within))).firstOrNull { it is TextView && it.text.toString() == text }
        settleUntil { find() != null }
        return find() ?: throw AssertionError("no \"$text\"\n" + dump())
    }

    /**
     * A finger's tap (down, then up) at the centre of the shown text (inside the view with the id name [within], when given),
     * sent to the window that shows it: whatever view lies there, with a size, gets the touch.
     */
    fun touch(text: String, within: String? = null): Screen = touchAt(textView(text, within))

    /**
     * A finger's tap at the centre of the shown view with the given id name (an icon button), through its window;
     * then the program runs for [millis] (a short time for a quick next tap, as on controls that hide by themselves).
     */
    fun touchId(name: String, millis: Long = 3000): Screen = touchAt(view(name), millis)

    private fun touchAt(v: View, millis: Long = 3000): Screen {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0)
            v.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        return settle(millis)
    }

    fun click(text: String): Screen {
        (find { it is TextView && it.isShown && it.text.toString() == text } ?: throw AssertionError("no \"$text\"\n" + dump())).performClick()
        return settle(500)
    }

    /** Clicks the shown view with the given id name (R.id entry). */
    fun clickId(name: String): Screen {
        view(name).performClick()
        return settle(500)
    }

    /** Types into the shown text field with the given id name. */
    fun type(name: String, text: String): Screen {
        (view(name) as TextView).text = text
        return settle(500)
    }

    /** The system back key on the activity in front. */
    fun back(): Screen {
        activity.onBackPressed()
        return settle(500)
    }

    /** The shown view with the given id name. */
    fun view(name: String): View =
        find { it.id != View.NO_ID && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == name }
            ?: throw AssertionError("no view #$name\n" + dump())

    /** Answers the notification prompt of a first start with OK, as StartTest does (waiting up to 30 s for it). */
    fun pastPrompt(): Screen = waitFor("OK").click("OK").settle(4000)

    /** Gives the text up to 30 s to show, as a slow start may still show the splash. */
    fun waitFor(text: String): Screen = apply { settleUntil { text in texts() } }

    /** Settles until [done] holds, for up to 30 s, as a loaded machine may answer late. */
    fun settleUntil(done: () -> Boolean): Screen = apply {
        val end = System.currentTimeMillis() + 30000
        while (!done() && System.currentTimeMillis() < end) settle(500)
    }

    /** The address that the shown WebView last loaded, or null when none shows. */
    fun webUrl(): String? = shown().filterIsInstance<WebView>().firstOrNull()?.let { shadowOf(it).lastLoadedUrl }

    /** The texts that show on screen. */
    fun texts(): List<String> = shown().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /** The windows on screen: the dialog on top, if one shows, then the activity's. */
    private fun windows(): List<View> =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)

    /** The shown views on screen, the dialog on top first, each before the views it holds. */
    fun shown(): List<View> = windows().flatMap { shown(it) }

    /** The shown views under root, root first. */
    fun shown(root: View): List<View> =
        if (!root.isShown) emptyList()
        else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    private fun find(test: (View) -> Boolean): View? = shown().firstOrNull(test)

    /** What is on the screen: each shown view with an id or a text, indented by depth. */
    fun dump(): String = buildString {
        append(activity.javaClass.simpleName).append('\n')
        fun walk(v: View, depth: Int) {
            if (!v.isShown) return
            val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
            val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            if (id != null || text != null) {
                append("  ".repeat(depth)).append(v.javaClass.simpleName)
                id?.let { append(" #").append(it) }
                text?.let { append(" \"").append(it.replace('\n', ' ')).append('"') }
                append('\n')
            }
            (v as? ViewGroup)?.let { g -> for (i in 0 until g.childCount) walk(g.getChildAt(i), depth + 1) }
        }
        windows().forEach { walk(it, 0) }
    }
}
