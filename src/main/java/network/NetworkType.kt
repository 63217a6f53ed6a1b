package network

/** The kind of connection the ad SDK and the log reporter record. */
enum class NetworkType {
    NETWORK_TYPE_UNKNOWN,
    NETWORK_TYPE_OFFLINE,
    NETWORK_TYPE_WIFI,
    NETWORK_TYPE_MOBILE
}
