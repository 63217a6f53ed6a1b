package com.naver.gfpsdk.internal

import com.naver.gfpsdk.GfpError

/**
 * The states a mediation request and its adapters pass through (REQUESTED_AD_CALL,
 * RECEIVED_AD_CALL_RESPONSE, REQUESTED, LOADED, OCCURRED_LOAD_ERROR, ...), each stamped with the
 * time it was reached, for the load trace and the log listeners.
 */
object StateLog {
    open class StateLogEntry(val state: String) {
        val time: Long = System.currentTimeMillis()

        override fun toString() = "$state@$time"
    }

    /** A state of one adapter. */
    open class AdapterEntry(state: String, val adapterName: String) : StateLogEntry(state)

    /** An adapter's state that came with an error, such as OCCURRED_LOAD_ERROR. */
    class AdapterErrorEntry(state: String, adapterName: String, val error: GfpError) : AdapterEntry(state, adapterName)

    /** A state of the mediation itself, with the error that ended it when there is one. */
    class ErrorEntry(state: String, val error: GfpError?) : StateLogEntry(state)

    /** The ad call was sent with these queries for these adapters. */
    class AdCallRequestEntry(val queries: Map<String, String>, val adapterClasses: Set<Class<*>>) :
        StateLogEntry("REQUESTED_AD_CALL")

    /** The ad call was answered. */
    class AdCallResponseEntry(val adCallResponse: AdCallResponse) : StateLogEntry("RECEIVED_AD_CALL_RESPONSE")

    /** One ad of the response was taken up to pick its adapter. */
    class PickedAdEntry(val ad: Ad) : StateLogEntry("TRIED_TO_PICK_ADAPTER")

    @JvmStatic
    fun createEntry(state: String, adapterName: String): StateLogEntry = AdapterEntry(state, adapterName)

    @JvmStatic
    fun createErrorEntry(state: String, adapterName: String, error: GfpError): StateLogEntry =
        AdapterErrorEntry(state, adapterName, error)

    @JvmStatic
    fun create(ad: Ad): StateLogEntry = PickedAdEntry(ad)

    @JvmStatic
    fun create(queries: Map<String, String>, adapterClasses: Set<Class<*>>): StateLogEntry =
        AdCallRequestEntry(queries, adapterClasses)

    @JvmStatic
    fun create(state: String, error: GfpError?): StateLogEntry = ErrorEntry(state, error)

    @JvmStatic
    fun create(adCallResponse: AdCallResponse): StateLogEntry = AdCallResponseEntry(adCallResponse)
}
