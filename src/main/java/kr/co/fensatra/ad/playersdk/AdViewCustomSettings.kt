/*
 * Holds process-wide look and feature options for the ad control and alarm overlays, shared as one
 * object by the views that read them. init puts every option back to its default.
 */
package kr.co.fensatra.ad.playersdk

import android.graphics.Color
import android.graphics.drawable.Drawable

/**
 * 화면 커스터 마이징
 */
object AdViewCustomSettings : ControlViewSettings, AlarmViewSettings {
  /**
   * Defaults are white text and a hidden description and play/pause toggle. Null click and skip
   * texts mean the built-in strings.
   */
  private const val DEFULAT_COLOR_BUTTON_TEXT: Int = Color.WHITE
  private const val DEFULAT_COLOR_ALARM_TEXT: Int = Color.WHITE
  private const val DEFAULT_SHOW_DESCRIPTION: Boolean = false
  private const val DEFAULT_SHOW_BUTTON_PLAYPAUSE: Boolean = false


  override var skipButtonText: String? = null
  override var clickButtonText: String? = null
  override var buttonTextColor: Int = DEFULAT_COLOR_BUTTON_TEXT
  override var buttonBackgroundImage: Drawable? = null
  override var isShowDescription: Boolean = DEFAULT_SHOW_DESCRIPTION


  override var alarmText: String? = null
  override var alarmBgImage: Drawable? = null
  override var alarmTextColor: Int = DEFULAT_COLOR_ALARM_TEXT

  override var isShowPlayPause: Boolean = DEFAULT_SHOW_BUTTON_PLAYPAUSE


  /**
   * Resets all options. Views already built keep the values they copied at construction.
   */
  fun init() {
    skipButtonText = null
    clickButtonText = null
    buttonTextColor = DEFULAT_COLOR_BUTTON_TEXT
    buttonBackgroundImage = null
    isShowDescription = DEFAULT_SHOW_DESCRIPTION

    alarmText = null
    alarmBgImage = null
    alarmTextColor = DEFULAT_COLOR_ALARM_TEXT

    isShowPlayPause = DEFAULT_SHOW_BUTTON_PLAYPAUSE

  }
}
