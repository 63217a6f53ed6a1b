package video.ads.render

/**
 * Why a video ad, or its companion, failed. code is the VAST error code reported to the ad's
 * error URLs.
 */
enum class CompanionErrorCode(val code: Int) {
    VAST_PARSING_ERROR(100),
    VAST_TOO_MANY_REDIRECTS(302),
    VAST_LOAD_TIMEOUT(301),
    VAST_EMPTY_RESPONSE(303),
    VIDEO_PLAY_ERROR(405),
    COMPANION_AD_RENDERING_FAILED(602),
    COMPANION_AD_FETCHING_FAILED(603),
    COMPANION_ASSET_MISMATCH(604),
    INTERNAL_ERROR(900),
    FAILED_TO_REQUEST_ADS(1005),
    INVALID_ARGUMENTS(1101),
    PLAYLIST_NO_CONTENT_TRACKING(1205),
}
