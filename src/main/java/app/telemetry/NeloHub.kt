package app.telemetry

import app.breadcrumbs.Breadcrumb
import app.breadcrumbs.Hub
import app.breadcrumbs.JsonArraySerializable
import org.json.JSONArray
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the latest [MAX_BREADCRUMBS] breadcrumbs the integrations report, oldest first, and tells
 * the registered callbacks of each one; the log events carry them as a JSON array.
 */
internal class NeloHub : Hub, JsonArraySerializable {
    private val breadcrumbs = ArrayDeque<Breadcrumb>()
    private val callbacks = CopyOnWriteArrayList<Hub.BreadcrumbCallback>()

    override fun addBreadcrumb(breadcrumb: Breadcrumb) {
        synchronized(breadcrumbs) {
            if (breadcrumbs.size >= MAX_BREADCRUMBS) breadcrumbs.removeFirst()
            breadcrumbs.addLast(breadcrumb)
        }
        callbacks.forEach { it.onBreadcrumb(breadcrumb) }
    }

    fun addCallback(callback: Hub.BreadcrumbCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: Hub.BreadcrumbCallback) {
        callbacks.remove(callback)
    }

    override fun toJsonArray(): JSONArray = synchronized(breadcrumbs) {
        JSONArray().apply { breadcrumbs.forEach { put(it.toJson()) } }
    }

    override fun toString(): String = toJsonArray().toString()

    companion object {
        const val MAX_BREADCRUMBS = 50
    }
}
