/*
 * Lists three mute states for playback: muted, unmuted or unknown.
 */
package kr.co.fensatra.ad.playersdk.internal

enum class PlayMuted {
    MUTED,
    UNKNOWN,
    UNMUTED
}
