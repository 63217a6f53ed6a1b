/*
 * Connection states: not connected, Wi-Fi, or mobile data.
 */
package app.shared

enum class NetworkType {
    NOTCONNECT,
    WIFI,
    MOBILE
}
