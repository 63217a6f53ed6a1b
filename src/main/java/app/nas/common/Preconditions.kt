/*
 * Guards inputs: each function tests one rule and either returns its input, narrowed to non-null
 * where it was nullable, or throws with the caller's message or a default message. Java calls the
 * object's static members, and the top-level functions at the end forward to them for Kotlin
 * callers.
 */
package app.nas.common

import android.os.Looper

/**
 * Argument and state checks of the ad SDK: each returns the checked value, or throws
 * IllegalArgumentException / IllegalStateException with the given message.
 */
object Preconditions {
    @JvmStatic
    @JvmOverloads
    fun <T> checkNotNull(value: T?, message: String? = null): T =
        value ?: throw IllegalArgumentException(message ?: "value is null.")

    @JvmStatic
    @JvmOverloads
    fun checkState(expression: Boolean, message: String? = null) {
        if (!expression) throw IllegalStateException(message ?: "Illegal state.")
    }

    @JvmStatic
    @JvmOverloads
    fun checkArgument(expression: Boolean, message: String? = null) {
        if (!expression) throw IllegalArgumentException(message ?: "Illegal argument.")
    }

    @JvmStatic
    fun checkGreaterThan(value: Double, min: Double, message: String? = null): Double {
        if (value <= min) throw IllegalArgumentException(message ?: "$value is not greater than $min.")
        return value
    }

    @JvmStatic
    @JvmOverloads
    fun checkStringNotBlank(value: String?, message: String? = null): String {
        if (value == null || value.isBlank()) throw IllegalArgumentException(message ?: "value is blank.")
        return value
    }

    @JvmStatic
    fun checkGreaterThan(value: Int, min: Int, message: String? = null): Int {
        if (value <= min) throw IllegalArgumentException(message ?: "$value is not greater than $min.")
        return value
    }

    @JvmStatic
    fun checkGreaterThan(value: Float, min: Float, message: String? = null): Float {
        if (value <= min) throw IllegalArgumentException(message ?: "$value is not greater than $min.")
        return value
    }

    /**
     * Here message names the subject rather than the whole text: checkCollectionNotEmpty(list,
     * "ads") throws "ads is empty.", and a null collection fails the same way as an empty one.
     */
    @JvmStatic
    fun <C : Collection<*>> checkCollectionNotEmpty(value: C?, message: String? = null): C {
        if (value == null || value.isEmpty()) throw IllegalArgumentException("${message ?: "collection"} is empty.")
        return value
    }

    @JvmStatic
    fun <M : Map<*, *>> checkMapNotEmpty(value: M?, message: String? = null): M {
        if (value == null || value.isEmpty()) throw IllegalArgumentException("${message ?: "map"} is empty.")
        return value
    }

    /** Blocking work (network, disk) must not run on the main thread. */
    @JvmStatic
    fun checkNotMainThread() {
        // A thread with no looper gets null from myLooper(), which differs from the main looper,
        // so that thread passes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalStateException("This must not be called on the main thread.")
        }
    }
}

fun <T> T?.checkNotNull(message: String? = null): T = Preconditions.checkNotNull(this, message)

/**
 * The extension above also compiles to a static checkNotNull(Object, String), so this function
 * needs another JVM name to avoid a clash.
 */
@JvmName("checkNotNullValue")
fun <T> checkNotNull(value: T?, message: String? = null): T = Preconditions.checkNotNull(value, message)

fun checkNotMainThread() = Preconditions.checkNotMainThread()

/** 1 is true, anything else false (JSON flags). */
fun Int.toTrueOrFalseBoolean(): Boolean = this == 1

