// Stand-in for the attribution SDK's internals (not served by any registry): the device id and alias stores.
package co.ab180.jalvato.internal.b0

import android.content.Context
import java.util.UUID

/** The SDK's own id for this device, made once and kept in the app's preferences. */
class f_2(private val context: Context) {
    fun getJalvatoGeneratedUUID(): String {
        val prefs = context.getSharedPreferences("jalvato_device", Context.MODE_PRIVATE)
        return prefs.getString("uuid", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("uuid", it).apply()
        }
    }
}

/** The device aliases the app sets. */
class d_2 {
    val aliases = LinkedHashMap<String, String>()
}
