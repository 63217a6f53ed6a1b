/*
 * Hands over a nullable, untyped value together with an integer index.
 */
package app.fenvotra.gesture

interface IndexedDataCallback {
    fun onIndexedData(idx: Int, data: Any?)
}
