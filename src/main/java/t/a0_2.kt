/*
 * Holds a decay spec; a() ignores its converter and returns z1_2 built from that spec.
 */
package t

internal class a0_2<T>(
    private val floatDecaySpec: i0_2,
) : z_2<T> {
    override fun <V : q_2> a(typeConverter: q1_2<T, V>):
        v1_2<V> =
        z1_2(floatDecaySpec)
}
