package app.nas.common

import android.os.Looper
import android.view.View

/** Argument and state checks that throw with the given message when they fail. */
object Preconditions {
    @JvmStatic
    @JvmOverloads
    fun <T> checkNotNull(value: T?, message: String? = null): T {
        return value ?: throw NullPointerException(message ?: "Value must not be null.")
    }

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
    @JvmOverloads
    fun checkGreaterThan(value: Int, threshold: Int, message: String? = null): Int {
        checkArgument(value > threshold, message ?: "$value must be greater than $threshold.")
        return value
    }

    @JvmStatic
    @JvmOverloads
    fun checkGreaterThan(value: Float, threshold: Float, message: String? = null): Float {
        checkArgument(value > threshold, message ?: "$value must be greater than $threshold.")
        return value
    }

    @JvmStatic
    @JvmOverloads
    fun checkGreaterThan(value: Double, threshold: Double, message: String? = null): Double {
        checkArgument(value > threshold, message ?: "$value must be greater than $threshold.")
        return value
    }

    @JvmStatic
    fun <C : Collection<*>> checkCollectionNotEmpty(collection: C?, name: String): C {
        val c = checkNotNull(collection, "$name must not be null.")
        checkArgument(c.isNotEmpty(), "$name must not be empty.")
        return c
    }

    @JvmStatic
    fun <M : Map<*, *>> checkMapNotEmpty(map: M?, name: String): M {
        val m = checkNotNull(map, "$name must not be null.")
        checkArgument(m.isNotEmpty(), "$name must not be empty.")
        return m
    }

    @JvmStatic
    @JvmOverloads
    fun checkStringNotBlank(value: String?, message: String? = null): String {
        val s = checkNotNull(value, message)
        checkArgument(s.isNotBlank(), message ?: "Value must not be blank.")
        return s
    }

    @JvmStatic
    fun checkNotMainThread() {
        checkState(Looper.myLooper() != Looper.getMainLooper(), "Must not be called on the main thread.")
    }
}

/** The receiver, or a NullPointerException with the message. */
fun <T> T?.checkNotNull(message: String?): T = Preconditions.checkNotNull(this, message)

@JvmName("checkNotNullValue")
fun <T> checkNotNull(value: T?, message: String? = null): T = Preconditions.checkNotNull(value, message)

/** Measures the view at exactly this size. */
fun View.measureExactly(width: Int, height: Int) {
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )
}

@JvmName("measureExactlyView")
fun measureExactly(view: View, width: Int, height: Int) = view.measureExactly(width, height)
