/*
 * Reports a request's outcome by id: a Bundle on success, code and message on error.
 */
package app.ui2

import android.os.Bundle

interface RequestResultCallback {
    fun onRequestSuccess(requestId:Int, data: Bundle)
    fun onRequestError(requestId:Int, errorCode:Int, errorMsg:String)
}
