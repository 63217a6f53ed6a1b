/*
 * One callback whose integer argument tells the listener which event fired.
 */
package app.ui2

interface TypedCallback {
    fun onCallback(callbackType:Int)
}
