/*
 * Level-named static log calls taking a tag and a message, callable from Java; every body is
 * empty, so nothing is logged.
 */
package app.device.util

object Logger {
    @JvmStatic
    fun d(tag: String, msg: Any) {
    }

    @JvmStatic
    fun i(tag: String, msg: Any) {
    }

    @JvmStatic
    fun w(tag: String, msg: Any) {
    }

    @JvmStatic
    fun e(tag: String, msg: Any) {
    }

    @JvmStatic
    fun v(tag: String, msg: Any) {
    }

    @JvmStatic
    fun long(tag: String, msg: String) {
    }
}
