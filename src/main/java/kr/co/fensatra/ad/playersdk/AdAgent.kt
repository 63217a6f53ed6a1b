package kr.co.fensatra.ad.playersdk

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import kr.co.fensatra.ad.playersdk.addata.AdEvent
import kr.co.fensatra.ad.playersdk.exoplayer.ExoPlayerAdsLoader
import kr.co.fensatra.ad.playersdk.util.AdAgentLog

/**
 * 광고의 재생에 필요한 기능을 제공합니다.<br>
 * 광고를 재생시키기 위해 ExoPlayerAdsLoader 클래스를 사용합니다.<br>
 */
class AdAgent(
    val context: Context, adEventListener : AdEvent.AdEventListener? = null) {

    /**
     * Sample URL 로 광고 설정(AdsConfiguration)을 생성합니다.<br>
     *
     * @param sampleUrl 광고영상의 sample_url_code
     * @return AdsConfiguration ( MediaItem에 포함하여 사용)
     */
    fun getAdsConfigBySampleUrl(sampleUrl: String): MediaItem.AdsConfiguration {
        // The sample URL is parsed as-is into a Uri and passed to the returned configuration.
        val adTagUri = Uri.parse(sampleUrl)
        return MediaItem.AdsConfiguration
            .Builder(adTagUri)
            .build()
    }

    private var adsLoader: ExoPlayerAdsLoader? = null

    /**
     * 광고 전용 AdsLoader 객체 입니다.<br>
     */
    fun getAdsLoader(): ExoPlayerAdsLoader? {
        AdAgentLog.v("")
        // Returns null after release().
        return adsLoader
    }

    private var exoPlayer : Player? = null
    /**
     * 광고 전용 AdsLoader 생산자 입니다.<br>
     *
     * @param context Context 객체
     */
    init {
        AdAgentLog.v("")
        adsLoader = ExoPlayerAdsLoader.Builder(context)
            .setAdEventListener(adEventListener)
            .build()

        // 광고 전용 컨트롤러 UI를 초기화 합니다
        AdViewCustomSettings.init()
    }

    /**
     * 리소스 제거작업을 진행합니다.
     * AdsLoader 를 해제하고 null 로 설정합니다.
     */
    fun release() {
        AdAgentLog.v("")

        adsLoader?.release()
        // After this, setPlayerToAdsLoader does nothing and getAdsLoader returns null.
        adsLoader = null
    }

    /**
     * 광고 컨트롤 View 버튼의 배경 이미지를 변경합니다.<br>
     *
     * @param background 변경할 drawable
     */
    fun setAdsControlViewButtonBackgroundImage(background: Drawable?) {
        AdAgentLog.v("")
        AdViewCustomSettings.buttonBackgroundImage = background
    }

    /**
     * 광고 컨트롤 View 버튼의 글씨 색 변경합니다.<br>
     *
     * @param color 색 코드
     */
    fun setAdsControlViewButtonTextColor(color: Int) {
        AdViewCustomSettings.buttonTextColor = color
    }

    /**
     * 클릭 버튼에 보여줄 문구 입니다.<br>
     *
     * @param text 클릭 버튼 텍스트
     */
    fun setAdsControlViewClickText(text: String?) {
        AdAgentLog.v(text)
        AdViewCustomSettings.clickButtonText = text
    }

    /**
     * 스킵이 허용된 상태 일 경우 보여줄 문구 입니다.<br>
     * ex) 스킵 -> 바뀐 문구
     *
     * @param text 스킵 버튼 텍스트
     */
    fun setAdsControlViewSkipText(text: String?) {
        AdAgentLog.v(text)
        AdViewCustomSettings.skipButtonText = text
    }

    /**
     * 광고 시작 시 / 후 변경 시 표시되는 알림 View 의 글씨 색 변경합니다.<br>
     *
     * @param color 색 정보
     */
    fun setAlarmTextColor(color: Int) {
        AdViewCustomSettings.alarmTextColor = color
    }

    /**
     * 광고 시작 시 / 후 변경 시 표시되는 알림 View의 배경 Drawable 입니다.<br>
     *
     * @param drawable Drawable
     */
    fun setAlarmViewBgImage(drawable: Drawable?) {
        AdAgentLog.v("drawable...$drawable")
        AdViewCustomSettings.alarmBgImage = drawable
    }

    /**
     * 광고 시작 시 / 후 변경 시 표시되는 알림 View의 문구를 변경합니다.<br>
     *
     * @param text 알림 View 에 표시할 문구
     */
    fun setAlarmViewText(text: String?) {
        AdAgentLog.v(text)
        AdViewCustomSettings.alarmText = text
    }

    /**
     * 광고 컨트롤 UI 커스터마이즈 설정값을 모아서 처리용입니다.
     *
     * @param settings ControlViewSettings
     */
    fun setControlViewSettings(settings: ControlViewSettings) {
        // Only the button and control settings are applied. The alarm text, colour and background
        // keep whatever was set separately.
        AdViewCustomSettings.skipButtonText = settings.skipButtonText
        AdViewCustomSettings.clickButtonText = settings.clickButtonText
        AdViewCustomSettings.buttonTextColor = settings.buttonTextColor
        AdViewCustomSettings.buttonBackgroundImage = settings.buttonBackgroundImage
        AdViewCustomSettings.isShowDescription = settings.isShowDescription
        AdViewCustomSettings.isShowPlayPause = settings.isShowPlayPause
    }

    /**
     * 컨트롤 View에 광고 처리 중 정보를 표시/비표시 설정합니다.
     *
     * @param isShow [true]/[false]
     */
    fun setControllViewAdsDescriptionShow(isShow: Boolean) {
        AdAgentLog.v("isShow:$isShow")
        AdViewCustomSettings.isShowDescription = isShow
    }

    /**
     * 광고 컨트롤 View의 재생/중지버튼 노출 여부를 설정합니다.
     *
     * @param isShow [true]/[false]
     */
    fun setPlayPauseButtonShow(isShow: Boolean) {
        AdViewCustomSettings.isShowPlayPause = isShow
    }

    /**
     * 광고 처리할 전용 Player객체를 AdsLoader에 기록합니다. 해제는 null을 지정하시면 됩니다.<br>
     *
     * @param player Player객체
     */
    fun setPlayerToAdsLoader(player: Player?) {
        AdAgentLog.v("is same Player?? " + (exoPlayer == player))
        // This does nothing once the loader has been released. Passing null detaches the player.
        adsLoader?.setPlayer(player)
    }
}
