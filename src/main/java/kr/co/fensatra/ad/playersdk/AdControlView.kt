/*
 * Shows the ad overlay controls: a skip button with a countdown, a click-through button, a
 * description and a play/pause toggle. The player calls setAdDuration or setSkip once. It then
 * calls updateSkipView with the playback position in milliseconds, which counts down and later
 * enables skipping. setClickListener and setPlayPauseListener attach host callbacks. Look and
 * optional parts come from AdViewCustomSettings, and part of it is read only at construction. A
 * main-thread handler hides the play/pause toggle after a delay while playing.
 */
package kr.co.fensatra.ad.playersdk

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.ToggleButton

import androidx.constraintlayout.widget.ConstraintLayout

import kr.co.fensatra.ad.playersdk.addata.AdEvent
import kr.co.fensatra.ad.playersdk.api.ApiManager
import kr.co.fensatra.ad.playersdk.api.data.ClickTracking
import kr.co.fensatra.ad.playersdk.internal.InternalAdsManager
import kr.co.fensatra.ad.playersdk.util.AdAgentLog
import kr.co.fensatra.ad.playersdk.util.AdAgentUtil

/**
 * Control View
 */
internal class AdControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
  : ConstraintLayout(context, attrs) {
  companion object {
    private const val HIDE_CONTROLLER_DELAY_MS: Long = 3000
    private const val SPAN_START_CHAR: String = "\ud6c4"
  }

  /**
   * This single handler runs the auto-hide timer. Every path clears all its callbacks first, so at
   * most one hide is pending.
   */
  private val hideHandler: Handler = Handler(Looper.getMainLooper())

  private var clickThrough: String? = null
  private var clickTrackingList: List<ClickTracking>? = null
  /**
   * Both values are in milliseconds. updateSkipView counts down to skipTimeOffset when it is set,
   * otherwise to adDuration.
   */
  private var adDuration: Long? = null
  private var skipTimeOffset: Long? = null
  private var usePlayPauseButton: Boolean = false
  lateinit private var descriptionTextView: TextView
  lateinit private var skipButton: Button
  lateinit private var clickButton: Button
  lateinit private var playPauseButton: ToggleButton

  init {
    val v: View = View.inflate(context, R.layout.view_ad_control, this)
    this.descriptionTextView = v.requireViewById<TextView>(R.Id.tv_description)
    this.skipButton = v.requireViewById<Button>(R.Id.btn_skip)
    this.clickButton = v.requireViewById<Button>(R.Id.btn_click)
    this.playPauseButton = v.requireViewById<ToggleButton>(R.Id.btn_play_pause)

    // Runs before the buttons are used, so the custom background, text color and click label
    // apply. These are read only here, so later changes to AdViewCustomSettings do not reach an
    // existing view.
    setCustomSetting()

    descriptionTextView.visibility = View.GONE
    skipButton.visibility = View.GONE
    clickButton.visibility = View.GONE
    skipButton.isEnabled = false
    playPauseButton.visibility = View.GONE

    // Tapping anywhere on the overlay toggles the play/pause button, but only when it is enabled
    // in settings.
    v.setOnClickListener {
      if (usePlayPauseButton) showPlayPause()
    }
  }

  /**
   * Play Pause Button View Hide
   */
  private fun hidePlayPauseDelay(isPlay: Boolean) {
    // Clears any earlier timer. When playing (checked) the toggle hides after 3000 ms; when paused
    // it stays shown.
    hideHandler.removeCallbacksAndMessages(null)
    if (isPlay) {
      hideHandler.postDelayed({ showPlayPause(false) }, HIDE_CONTROLLER_DELAY_MS)
    }
  }

  /**
   * Click Action
   */
  private fun runClick() {
    val i = Intent(Intent.ACTION_VIEW, Uri.parse(clickThrough))
    // NEW_TASK is needed because the context may not be an Activity.
    i.flags = i.flags + Intent.FLAG_ACTIVITY_NEW_TASK
    try {
      AdAgentLog.d(i.toString())
      context.startActivity(i)
      // Tracking URLs are reported only after startActivity returns. If it throws, none are sent.
      clickTrackingList?.forEach {
        val clkUrl = it.content
        if (clkUrl != null) {
          AdAgentLog.i("Send ClickTracking")
          ApiManager.getInstance().sendReport(clkUrl)
        }
      }

    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * 고객사 커스터마이징 설정
   */
  private fun setCustomSetting() {
    val drawable = AdViewCustomSettings.buttonBackgroundImage
    drawable?.apply {
      clickButton.background = this
      skipButton.background = this
    }
    clickButton.setTextColor(AdViewCustomSettings.buttonTextColor)
    skipButton.setTextColor(AdViewCustomSettings.buttonTextColor)

    // A null custom text falls back to the click string resource.
    val clickText = AdViewCustomSettings.clickButtonText
    clickButton.text = clickText ?: context.getText(R.string.click)

    usePlayPauseButton = AdViewCustomSettings.isShowPlayPause
  }

  /**
   * Colors the skip button text from SPAN_START_CHAR to the end
   */
  private fun setSpannableText() {
    val spannableStringBuilder = SpannableStringBuilder(skipButton.text)
    // Colors from the first SPAN_START_CHAR in the current text to its end. The formatted
    // countdown string must contain that character.
    spannableStringBuilder.setSpan(
      ForegroundColorSpan(this.context.getColor(R.color.spannable_text)),
      skipButton.text.indexOf(SPAN_START_CHAR), skipButton.text.length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    skipButton.text = spannableStringBuilder
  }

  /**
   * Play Pause Button View Policy
   *
   * Play Pause 버튼의 정책
   */
  private fun showPlayPause(isMpPlay: Boolean = true) {
    // Acts as a toggle. It shows only when hidden, called with isMpPlay true and enabled in
    // settings. Any other call, including showPlayPause(false), hides it and cancels the timer, so
    // tapping the overlay while the toggle shows hides it.
    if (playPauseButton.visibility != View.VISIBLE
      && isMpPlay
      && usePlayPauseButton
    ) {
      playPauseButton.visibility = View.VISIBLE
      hidePlayPauseDelay(playPauseButton.isChecked)
    } else {
      playPauseButton.visibility = View.GONE
      hideHandler.removeCallbacksAndMessages(null)
    }
  }

  fun isSkipEnable() = skipButton.isEnabled

  /**
   * Set Ad Duration
   * @param duration Ad Duration
   */
  fun setAdDuration(duration: String?) {
    if (duration == null) {
      return
    }
    // Clears any skip offset so the countdown shows the ad duration. updateSkipView(1) then draws
    // the first value, e.g. 15000 ms gives 14999 / 1000 + 1 = 15.
    skipTimeOffset = null
    adDuration = AdAgentUtil.getMsLongFromTimeString(duration)
    skipButton.isEnabled = false
    skipButton.visibility = View.VISIBLE
    updateSkipView(1)
  }

  /**
   * Click Listener
   */
  fun setClickListener(clickThrough: String, clickTrackingList: List<ClickTracking>?, infoClickListener: View.OnClickListener) {
    clickButton.visibility = View.VISIBLE
    this.clickThrough = clickThrough
    this.clickTrackingList = clickTrackingList

    // The host listener runs first, then the view intent and click tracking.
    clickButton.setOnClickListener {
      infoClickListener.onClick(it)
      runClick()
    }
    AdAgentLog.d("clickThrough : $clickThrough")
    AdAgentLog.d("clickTrackingList : $clickTrackingList")
  }

  /**
   * Ad Description
   * @param description 광고 설명
   */
  fun setDescription(description: String?) {
    // isShowDescription is read on each call, so it follows the current settings.
    if (description == null || description.isEmpty() || !AdViewCustomSettings.isShowDescription) {
      descriptionTextView.text = ""
      descriptionTextView.visibility = View.GONE
    } else {
      descriptionTextView.text = description
      descriptionTextView.visibility = View.VISIBLE
    }
  }

  /**
   * Play Pause Click Listner
   */
  fun setPlayPauseListener(playPauseListener: View.OnClickListener) {
    playPauseButton.setOnClickListener {
      playPauseListener.onClick(it)
      // After a tap the timer is dropped. If now playing, the toggle hides at once; if paused, it
      // stays visible with no timer.
      hideHandler.removeCallbacksAndMessages(null)
      if ((it as ToggleButton).isChecked) showPlayPause(false)
    }
  }

  /**
   * Checked means playing. Entering play hides the toggle; pausing leaves its visibility as it is.
   */
  fun setPlayPauseState(isPlay:Boolean){
    playPauseButton.isChecked = isPlay
    if(isPlay) showPlayPause(false)
  }

  /**
   * Skip Button Click Listener
   * @param duration time string
   * @param skipTimeOffset time string
   */
  fun setSkip(duration: String?, skipTimeOffset: String, skipClickListener: View.OnClickListener) {
    if (duration == null) {
      return
    }
    val durationSeconds = AdAgentUtil.getMsLongFromTimeString(duration)
    val offsetSeconds = AdAgentUtil.getMsLongFromTimeString(skipTimeOffset)

    // An offset at or past the end leaves nothing to skip, e.g. duration 10 s with offset 15 s. It
    // falls back to a plain duration countdown and attaches no skip listener.
    if (durationSeconds <= offsetSeconds) {
      setAdDuration(duration)
      return
    }
    adDuration = durationSeconds
    this.skipTimeOffset = offsetSeconds

    skipButton.setOnClickListener(skipClickListener)
    skipButton.visibility = View.VISIBLE
    updateSkipView(1)
  }

  /**
   * Update Skip Button View
   * @param currentPosition 재생된 시간
   */
  fun updateSkipView(currentPosition: Long) {
    // Does nothing once the button is enabled, so SKIPPABLE_STATE_CHANGED is sent only on the
    // transition to enabled.
    if (!skipButton.isEnabled && (skipTimeOffset != null || adDuration != null)) {
      val displayTime: Long = skipTimeOffset ?: adDuration!!

      val title: CharSequence =
        if (skipTimeOffset != null) context.getText(R.string.skip_offset_count) else context.getText(R.string.ad_duration_count)

      // currentPosition is in milliseconds. With an offset of 5000, position 4500 shows 500 / 1000
      // + 1 = 1 second; at 5000 the result is 0 and skipping is enabled. Without an offset the
      // same happens when adDuration is reached.
      val finalTime = displayTime - currentPosition

      if (finalTime <= 0) {
        InternalAdsManager.sendAdEvent(AdEvent.AdEventType.SKIPPABLE_STATE_CHANGED)
        skipButton.isEnabled = true
        val text = AdViewCustomSettings.skipButtonText
        // skipButtonText is read here, at enable time.
        skipButton.text = text ?: context.getText(R.string.skip)
      } else {
        skipButton.text = String.format(title.toString(), finalTime / 1000 + 1)
        setSpannableText()
      }

    }
  }
}
