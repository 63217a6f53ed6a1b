/*
 * Holds the list of Tracking entries nested under one element.
 */
package kr.co.fensatra.ad.playersdk.api.data

data class TrackingEvents(var trackingList: MutableList<Tracking>?)
