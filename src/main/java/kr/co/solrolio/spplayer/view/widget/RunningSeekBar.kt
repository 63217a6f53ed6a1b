package kr.co.solrolio.spplayer.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import app.device.util.DisplayUtils
import com.fensatra.gartevex.R
import app.widget.RepeatEventTimer

/**
 * Registers itself as the SeekBar's only listener. Outside code should use
 * setSeekBarChangeListener, because setOnSeekBarChangeListener would replace this forwarding and
 * the lock would stop working.
 */
open class RunningSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatSeekBar(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {

    /**
     * Only setProgress updates this, so a locked bar snaps back to the last value set from code.
     */
    private var lastProgress = 0

    private var repeatTimer: RepeatEventTimer? = null
    private var locked = false
    private var repeatCallback: (() -> Unit)? = null
    private var externalSeekBarListener: SeekBar.OnSeekBarChangeListener? = null

    init {
        setOnSeekBarChangeListener(this)
    }

    /**
     * 시크바 위치 고정
     *
     * @param disable 고정할지 여부
     */
    fun setLocked(disable: Boolean) {
        // While locked, the external listener gets no progress changes.
        locked = disable
    }

    /**
     * 일정 시간마다 콜백 실행
     *
     * @param repeatTime    실행주기
     * @param callback      콜백
     */
    fun runRepeat(repeatTime: Long, callback: (() -> Unit)? = null) {
        repeatCallback = callback
        // The timer is created only once, so repeatTime is used only on the first call. Later
        // calls replace the callback and restart the existing timer.
        if (repeatTimer == null) repeatTimer = RepeatEventTimer(repeatTime)
        // The lambda reads repeatCallback on each tick, so the most recently passed callback is
        // the one that runs.
        repeatTimer?.start { repeatCallback?.invoke() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A repeat started with runRepeat goes on when the bar is back on a window.
        repeatTimer?.start { repeatCallback?.invoke() }
    }

    override fun onDetachedFromWindow() {
        // The repeat stops while the bar is off the window, so a closed screen no longer runs it
        // nor keeps the bar.
        repeatTimer?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * 썸(thumb) 표시여부 설정
     *
     * @param isShow 표시할지 여부
     */
    fun setThumbShown(isShow: Boolean) {
        if (isShow) {
            thumb = ContextCompat.getDrawable(context, R.drawable.sp_seekbar_thumb)
            // The hidden branch leaves thumbOffset and splitTrack as the visible branch last set
            // them.
            thumbOffset = DisplayUtils.dpToPx(context, 12).toInt()
            splitTrack = false
        } else
            thumb = ContextCompat.getDrawable(context, R.drawable.sp_seekbar_thumb_transparent)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (locked) {
            // Setting progress fires onProgressChanged again. The overridden setProgress keeps
            // lastProgress the same, and SeekBar does not notify when nothing changes, so the
            // revert ends.
            seekBar?.progress = lastProgress
            return
        }

        externalSeekBarListener?.onProgressChanged(seekBar, progress, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        externalSeekBarListener?.onStartTrackingTouch(seekBar)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        externalSeekBarListener?.onStopTrackingTouch(seekBar)
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        lastProgress = progress
    }

    /**
     * 외부에서 시크바리스너 설정
     *
     * @param seekBarChangeListener 시크바 리스너 객체
     */
    fun setSeekBarChangeListener(seekBarChangeListener: SeekBar.OnSeekBarChangeListener) {
        this.externalSeekBarListener = seekBarChangeListener
    }
}
