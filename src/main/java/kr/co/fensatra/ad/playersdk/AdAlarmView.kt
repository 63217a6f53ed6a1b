package kr.co.fensatra.ad.playersdk

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.content.res.AppCompatResources
import kr.co.fensatra.ad.playersdk.util.AdAgentLog

/**
 * ConstraintLayout을 상속받은 광고 시작 시 / 후 변경 시 나오는 알림 View 클래스 입니다.<br>
 */
class AdAlarmView : ConstraintLayout {

    private val startCountView: TextView
    // 시간 미설정 값
    private var timeOffset = -9223372036854775807L
    private var alarmText: String?

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Because inflate is given this as the root, it returns this, so findViewById searches the
        // inflated layout.
        val startCountView = View.inflate(context, R.layout.view_ad_alarm, this)
        this.startCountView = startCountView.requireViewById<TextView>(R.Id.tv_ad_start_count)
        this.startCountView.visibility = GONE
        // The text and colour are read once, at construction. Changing AdViewCustomSettings later
        // does not affect views that already exist.
        alarmText = if (AdViewCustomSettings.alarmText == null)
            context.getString(R.string.ad_alarm) else AdViewCustomSettings.alarmText

        this.startCountView.setTextColor(AdViewCustomSettings.alarmTextColor)

        val alarmBgImg: Drawable? =
            if (AdViewCustomSettings.alarmBgImage == null) AppCompatResources.getDrawable(
                context, R.drawable.ad_alarm_bg
            ) else AdViewCustomSettings.alarmBgImage
        if (alarmBgImg != null)
            this.startCountView.background = alarmBgImg
    }

    /**
     * 알림 표시 기준 시간을 설정하고 알림 View 를 숨깁니다.<br>
     * @param offset 기준 시간
     */
    fun setTimeOffset(offset: Long) {
        AdAgentLog.d("offset : $offset")
        this.timeOffset = offset
        this.startCountView.visibility = GONE
    }

    /**
     * 현재 플레이 된 위치를 받아서 알림 표시 여부를 결정합니다.<br>
     * 알림 표시는 현재 플레이 위치와 timeOffset 값을 비교하여 결정하게 됩니다.<br>
     * @param currentPosition 현재 플레이 위치
     * @param timeOffset 기준 시간
     */
    fun updateCount(currentPosition: Long, timeOffset: Long) {
        // When the offset is unset, visibility is left as it was.
        if (timeOffset == -9223372036854775807L)
            return

        // For example, with timeOffset 10000, position 7000 leaves 3000 and the alarm shows.
        // Position 6000 leaves 4000 and position 9600 leaves 400, and both hide it.
        var lastTimeMs = timeOffset - currentPosition // timeOffset 까지 남은 시간
        AdAgentLog.d("lastTimeMs:$lastTimeMs")

        // 남은 시간이 500 ~ 3500ms 사이일 때 알림을 표시한다.
        if (500 <= lastTimeMs && lastTimeMs <= DEFULAT_COUNT_TIME_OFFSET + 500) {
            startCountView.text = alarmText
            startCountView.visibility = VISIBLE
        } else {
            startCountView.visibility = GONE
        }
    }

    companion object {
        /**
         * The alarm shows within this many ms before timeOffset, shifted 500ms earlier. The window
         * is 500 to 3500ms inclusive.
         */
        private const val DEFULAT_COUNT_TIME_OFFSET = 3000
    }

}
