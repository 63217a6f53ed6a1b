package ad.mediation;

/**
 * ADError 의 코드에 대한 정의를 제공합니다.
 *
 */

public enum AdErrorCode {
    /**
     * 광고 SDK 내부 오류
     */
    INTERNAL_ERROR(1000, "Internal adError."),
    /**
     * 광고 SDK 초기화과정에서 발생하는 오류
     */
    INIT_ERROR(2000, "Initialization adError."),
    /**
     * 광고 init 파라미터에 의한 오류.
     */
    INIT_PARAM_ERROR(2100, "Error caused by parameter during initialization."),
    /**
     * Groups provider failures during initialization; the 22x0 codes below narrow it by ad format.
     */
    INIT_PROVIDER_ERROR(2200, "Error caused by provider during initialization."),
    /**
     * 알려지지 않은 광고 프로바이더 문제
     */
    INIT_UNKNOWN_PROVIDER_ERROR(
            2210, "Error caused by unknown provider during initialization."
    ),
    /**
     * 배너 광고 프로바이터 문제
     */
    INIT_BANNER_PROVIDER_ERROR(
            2220, "Error caused by banner provider during initialization."
    ),
    /**
     * 비디오 광고 프로바이터 문제
     */
    INIT_VIDEO_PROVIDER_ERROR(
            2230, "Error caused by video provider during initialization."
    ),
    /**
     * 네이티브 광고 프로바이터 문제
     */
    INIT_NATIVE_PROVIDER_ERROR(
            2240, "Error caused by native provider during initialization."
    ),
    /**
     * 합성 광고 프로바이터 문제
     */
    INIT_COMBINED_PROVIDER_ERROR(
            2250, "Error caused by combined provider during initialization."
    ),
    /**
     * 광고 초기화 API 파라미터 관련 문제.
     */
    INIT_API_PARAM_ERROR(2300, "Error caused by parameter during initialApi."),
    /**
     * 광고 initApi 또는 Waterfall 등 광고 송출 시 광고 서버로부터 정보를 받아오는 과정에서 발생 가능한 오류.
     */
    INIT_API_REQUEST_ERROR(2310, "Error during initialApi request."),
    /**
     * 광고 initApi 또는 Waterfall 등 광고 송출 시 광고 서버로부터 정보를 받아오는 과정에서 response parsing 과정에서 발생 가능한 오류.
     */
    INIT_API_PARSE_ERROR(2320, "Error during initialApi response parse."),
    /**
     * 광고 로더 오류.
     */
    LOAD_ERROR(3000, "Load adError."),
    /**
     * 광고 load 파라미터에 의한 오류.
     */
    LOAD_PARAM_ERROR(3100, "Error caused by parameter during loading."),
    /**
     * Load parameter errors share the 31xx range; this one covers an ad unit ID that is missing or
     * empty.
     */
    LOAD_MISSING_AD_UNIT_ID_ERROR(
            3110, "Unable to serve ad due to missing or empty ad unit ID."
    ),
    LOAD_INVALID_AD_PARAM_ERROR(3120, "Failed due to invalid ad parameter."),
    /**
     * Used when a request is repeated for an ad unit ID that already has one.
     */
    LOAD_ALREADY_LOADED_AD_PARAM(
            3130, "Ad has already been requested for the ad unit id."
    ),

    /**
     * 광고 waterfall 관련 문제.
     */
    LOAD_WF_ERROR(3200, "Error related to waterfall list processing."),
    /**
     * Waterfall failures use 32xx: 3210 for the request, 3220 for parsing its response.
     */
    LOAD_REQUEST_WF_ERROR(3210, "Error during waterfall list request."),
    LOAD_PARSE_WF_ERROR(3220, "Error during waterfall list parse."),
    /**
     * 광고 송출 중 ad 선택 과정에서 발생한 오류
     */
    LOAD_AD_SELECTION_ERROR(3300, "Ad selection is failed."),
    /**
     * 광고 송출할 광고가 없음
     */
    LOAD_NO_FILL_ERROR(3310, "No ads found."),
    /**
     * Shares the 33xx ad selection range with no-fill.
     */
    LOAD_NOT_SUPPORTED_RENDERING_TYPE(3320, "Not supported rendering type."),
    /**
     * Timeout has its own 34xx range under load errors.
     */
    LOAD_REQUEST_TIMEOUT_ERROR(3400, "Network failed to respond in a timely manner."),

    /**
     * 비디오 광고 오류.
     */
    VIDEO_ERROR(4000, "Video adError."),
    /**
     * 비디오 광고 플레이 오류.
     */
    VIDEO_PLAYBACK_ERROR(4100, "Error playing a video."),
    /**
     * 네이티브 광고 오류.
     */
    NATIVE_ERROR(5000, "Native adError."),
    /**
     * 네이티브 광고 렌더링 오류.
     */
    NATIVE_RENDERING_ERROR(5100, "Native rendering adError."),
    /**
     * 리워드비디오 광고 오류.
     */
    REWARDED_ERROR(6000, "Rewarded adError"),
    /**
     * 리워드비디오 광고 렌더링 오류.
     */
    REWARDED_RENDERING_ERROR(6100, "Error rendering a rewarded video."),
    /**
     * 전면광고 오류.
     */
    INTERSTITIAL_ERROR(7000, "Interstitial adError."),
    /**
     * 전면광고 렌더링 오류.
     */
    INTERSTITIAL_RENDERING_ERROR(7100, "Error rendering a interstitial."),

    /**
     * 비디오 광고 스케쥴 오류.
     */
    VIDEO_SCHEDULE_ERROR(9000, "Video ad schedule error."),
    /**
     * 광고 스케쥴 파라미터에 의한 오류.
     */
    VIDEO_SCHEDULE_PARAM_ERROR(9100, "Error caused by parameter during schedule."),
    /**
     * Schedule parameter errors use 91xx, matching the 31xx layout of load parameter errors.
     */
    VIDEO_SCHEDULE_MISSING_AD_SCHEDULE_ID_ERROR(
            9110, "Unable to serve ad due to missing or empty ad schedule ID."
    ),
    VIDEO_SCHEDULE_INVALID_AD_SCHEDULE_PARAM_ERROR(9120, "Failed due to invalid ad schedule parameter."),
    /**
     * 비디오 광고 스케쥴 정보를 받아오는 과정에서 발생 가능한 오류.
     */
    VIDEO_SCHEDULE_REQUEST_ERROR(9210, "Error during video ad schedule info request."),
    /**
     * 비디오 광고 스케쥴 정보 response parsing 과정에서 발생 가능한 오류.
     */
    VIDEO_SCHEDULE_PARSE_ERROR(9220, "Error during video ad schedule info parse."),
    /**
     * The thousands digit names the stage or format (1 internal, 2 init, 3 load, 4 video, 5
     * native, 6 rewarded, 7 interstitial, 9 video schedule), and lower digits narrow the cause.
     * For example, 3220 is load, waterfall, parse. No code is used twice, so keep new values
     * unique.
     */
    ;

    /**
     * Fields are public and final, so getCode and getMessage always return these same values.
     */
    public final int code;
    public final String message;

    AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Builds a new array on every call, in declaration order. Unlike values(), the list is written
     * by hand, so a constant added above is left out until it is listed here too.
     */
    public static AdErrorCode[] get(){
        return new AdErrorCode[]{
                INTERNAL_ERROR,
                INIT_ERROR,
                INIT_PARAM_ERROR,
                INIT_PROVIDER_ERROR,
                INIT_UNKNOWN_PROVIDER_ERROR,
                INIT_BANNER_PROVIDER_ERROR,
                INIT_VIDEO_PROVIDER_ERROR,
                INIT_NATIVE_PROVIDER_ERROR,
                INIT_COMBINED_PROVIDER_ERROR,
                INIT_API_PARAM_ERROR,
                INIT_API_REQUEST_ERROR,
                INIT_API_PARSE_ERROR,
                LOAD_ERROR,
                LOAD_PARAM_ERROR,
                LOAD_MISSING_AD_UNIT_ID_ERROR,
                LOAD_INVALID_AD_PARAM_ERROR,
                LOAD_ALREADY_LOADED_AD_PARAM,
                LOAD_WF_ERROR,
                LOAD_REQUEST_WF_ERROR,
                LOAD_PARSE_WF_ERROR,
                LOAD_AD_SELECTION_ERROR,
                LOAD_NO_FILL_ERROR,
                LOAD_NOT_SUPPORTED_RENDERING_TYPE,
                LOAD_REQUEST_TIMEOUT_ERROR,
                VIDEO_ERROR,
                VIDEO_PLAYBACK_ERROR,
                NATIVE_ERROR,
                NATIVE_RENDERING_ERROR,
                REWARDED_ERROR,
                REWARDED_RENDERING_ERROR,
                INTERSTITIAL_ERROR,
                INTERSTITIAL_RENDERING_ERROR,
                VIDEO_SCHEDULE_ERROR,
                VIDEO_SCHEDULE_PARAM_ERROR,
                VIDEO_SCHEDULE_MISSING_AD_SCHEDULE_ID_ERROR,
                VIDEO_SCHEDULE_INVALID_AD_SCHEDULE_PARAM_ERROR,
                VIDEO_SCHEDULE_REQUEST_ERROR,
                VIDEO_SCHEDULE_PARSE_ERROR,
        };
    }

    /**
     * ADError code의 문자열 값을 반환합니다.
     *
     * @return ADError code의 문자열 값.
     */
    public String getMessage() {
        return message;
    }

    /**
     * ADError code를 반환합니다.
     *
     * @return ADError code.
     */

    public int getCode() {
        return code;
    }
}
