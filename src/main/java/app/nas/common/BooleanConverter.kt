/*
 * Maps nullable Booleans to 1 or 0, with null treated as false (0).
 */
package app.nas.common

object BooleanConverter {

    @JvmStatic
    fun Boolean?.toZeroOrOneInt(): Int {
        return if (this != null) if (this) 1 else 0 else 0
    }

    @JvmStatic
    fun Boolean?.toZeroOrOneString(): String {
        return this.toZeroOrOneInt().toString()
    }

}
