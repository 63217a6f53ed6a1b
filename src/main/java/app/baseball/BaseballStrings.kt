/*
 * Turns integer codes into localized labels: codes 1 and 2 map to strings resolved once when the
 * companion initializes, and every other code maps to the none string.
 */
package app.baseball

import com.fensatra.gartevex.application.GartevexApplication
import java.util.HashMap

class BaseballStrings {

    companion object {

        private val stringsByCode: HashMap<Int, String?> = HashMap<Int, String?>().apply {

            put(1, GartevexApplication.getInstance().getStringResourceByName("baseball_string_top"))

            put(2, GartevexApplication.getInstance().getStringResourceByName("baseball_string_bottom"))
        }

        fun getBaseballString(code: Int): String? {

            val find = stringsByCode[code]

            // A null stored for code 1 or 2 also falls through to the none string.
            return find ?: GartevexApplication.getInstance().getStringResourceByName("baseball_string_none")
        }
    }
}
