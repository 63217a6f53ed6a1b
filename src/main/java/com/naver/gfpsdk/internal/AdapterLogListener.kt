package com.naver.gfpsdk.internal

/** Told each state an adapter reaches. */
fun interface AdapterLogListener {
    fun onStateLogAdded(entry: StateLog.StateLogEntry)
}
