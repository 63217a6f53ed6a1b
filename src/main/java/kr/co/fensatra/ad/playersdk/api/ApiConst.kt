package kr.co.fensatra.ad.playersdk.api

/**
 * Server addresses end with '/' so paths such as PATH_GET_LIST can be appended with no extra
 * separator.
 */
object ApiConst {
    // HTTPS 프로토콜을 위란 상수
    private const val HTTPS_PROTOCOL = "https://"

    // 서버 주소 개발
    const val SERVER_ADDRESS_DEV = "${HTTPS_PROTOCOL}ads-dev.example/"
    // 서버 주소 스테이지
    const val SERVER_ADDRESS_STG = "${HTTPS_PROTOCOL}ads-stg.example/"
    // 서버 주소 운영
    const val SERVER_ADDRESS_PRD = "${HTTPS_PROTOCOL}ads.example/"

    const val PATH_GET_LIST = "v1/m/playlist.ads"

    const val ERROR_REPORT_PATH = "v4/m/error.ads"

    /**
     * All three timeouts are read as milliseconds by AdApi.create, so each 500L is half a second.
     */
    const val TIMEOUT_CONNECTION = 500L

    const val TIMEOUT_READ = 500L

    const val TIMEOUT_WRITE = 500L

    const val BREAK_TYPE_LINEAR = "linear"
}
