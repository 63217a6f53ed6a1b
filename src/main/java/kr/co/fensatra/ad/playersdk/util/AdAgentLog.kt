/*
 * Logging helper under the tag AD_AGENT. Only e writes to the Android log, and getPath returns an
 * empty prefix; v, d, i and w discard their message.
 */
package kr.co.fensatra.ad.playersdk.util

import android.util.Log

object AdAgentLog {

    private const val tag = "AD_AGENT"
    private const val MAX_LOG_LENGTH = 4000

    fun v(log: String?, path: String = getPath()) { //Verbose
    }

    fun d(log: String?) { //Debug
    }

    fun e(log: String?) { //Error
        Log.e(tag, getPath() + " " + log)
    }

    fun i(log: String?) { //Info
    }

    fun w(log: String?) { //Warning
    }

    private fun getPath(): String {
        return ""
    }
}
