package kr.co.fensatra.ad.playersdk.addata

/** Settings of the ad SDK for all requests. */
interface AdsSdkSettings {
    var isDebugMode: Boolean
    var ppid: String?
    var sessionId: String?
    var maxRedirects: Int
    var language: String
}
