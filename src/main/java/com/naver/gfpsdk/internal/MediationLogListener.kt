package com.naver.gfpsdk.internal

/** Told the states of a mediation request and how its tracker calls went. */
interface MediationLogListener {
    fun onStateLog(entry: StateLog.StateLogEntry)

    fun onTrackingSuccess(uri: String?)

    fun onTrackingFailure(uri: String?, errorMessage: String)
}
