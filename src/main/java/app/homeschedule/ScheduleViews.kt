package app.homeschedule

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.apiutil.ApiUtil
import app.datetime.DateTimeUtils
import app.matchdetail.MatchDetailTabs
import app.res.DrawableRes
import app.res.FontRes
import score.ScoreCalculator
import app.weather.WeatherIcons
import match.MatchSummary
import sports.game.GameInfo
import app.ActivityStack

object ScheduleViews {

    /**
     * 경기 상태에 따라 표시 내용을 설정하는 함수
     * - 상태 1: 경기 시간(HH:mm) 표시
     * - 상태 2: 강조 색상으로 상태 텍스트 표시
     * - 상태 6, 9, 10: 강조 색상으로 상태별 값 표시
     * - 상태 3, 4, 5, 7, 8: 비활성 색상으로 상태별 값 표시
     * - 그 외: 상태 텍스트 표시
     */
    @JvmStatic
    fun schedulesetmatchinfo(textView: TextView, matchData: MatchSummary?) {
        // Fonts are loaded through the current activity; with no activity the view is left
        // untouched.
        val context = ActivityStack.getInstance().currentActivity ?: return
        matchData ?: return

        // The status code picks font, colour and content; codes not listed fall to
        // the last branch.
        when (matchData.gameStatus.code) {
            1 -> {
                // 경기 예정: 시간 표시
                textView.setTypeface(ResourcesCompat.getFont(context, FontRes.notosans_bold))
                textView.setTextColor(Color.parseColor("#222222"))
                // Date and time are joined with one space to fit the pattern, so startDate must hold
                // yyyy-MM-dd and startTime HH:mm:ss. When parsing yields null the text keeps its earlier
                // value.
                val date = DateTimeUtils.parseDate("${matchData.startDate} ${matchData.startTime}", "yyyy-MM-dd HH:mm:ss")
                date?.let {
                    try {
                        // A formatting failure is swallowed and likewise leaves the previous text.
                        textView.setText(DateTimeUtils.formatTimestamp(it.time, "HH:mm"))
                    } catch (e: Exception) {
                        // 시간 변환 오류는 무시
                    }
                }
            }
            2, 6, 9, 10 -> {
                textView.setTypeface(ResourcesCompat.getFont(context, FontRes.notosans_bold))
                textView.setTextColor(Color.parseColor("#e11956"))
                // Within this group only status 2 uses the API status text; 6, 9 and 10 show the
                // computed score.
                if (matchData.gameStatus.code == 2) {
                    ApiUtil.getInstance().setMatchStatusText(textView, matchData)
                } else {
                    // 스코어 표시
                    val homeScore = ScoreCalculator.getScore(matchData.matchType.code, matchData.gameStatus.code, 1)
                    homeScore?.let { textView.setText(it.toInt()) }
                }
            }
            3, 4, 5, 7, 8 -> {
                textView.setTypeface(ResourcesCompat.getFont(context, FontRes.notosans_medium))
                textView.setTextColor(Color.parseColor("#bbbbbb"))
                val homeScore = ScoreCalculator.getScore(matchData.matchType.code, matchData.gameStatus.code, 1)
                homeScore?.let { textView.setText(it.toInt()) }
            }
            else -> {
                // 기타: 상태 텍스트 표시
                textView.setTypeface(ResourcesCompat.getFont(context, FontRes.notosans_medium))
                textView.setTextColor(Color.parseColor("#bbbbbb"))
                // The status name supplies the text for any status outside 1 to 10.
                textView.setText(matchData.gameStatus.name)
            }
        }
    }

    /**
     * 경기 탭 타입을 설정하는 함수
     * @param textView 탭 타입 텍스트를 표시할 TextView
     * @param matchData 경기 요약 정보
     */
    @JvmStatic
    fun schedulesetmatchtabtype(textView: TextView, matchData: MatchSummary?) {
        matchData ?: return
        textView.setText(MatchDetailTabs.getTabName(matchData.gameLinkTabType.code))
    }

    /**
     * 경기 탭 타입 아이콘을 설정하는 함수
     * @param imageView 탭 타입 아이콘을 표시할 ImageView
     * @param matchData 경기 요약 정보
     */
    @JvmStatic
    fun schedulesetmatchtabtypeimage(imageView: ImageView, matchData: MatchSummary?) {
        matchData ?: return
        
        // The game link tab code selects the icon; the same code feeds the tab name.
        val tabIconResId = MatchDetailTabs.getIconRes(matchData.gameLinkTabType.code)
        imageView.setImageResource(tabIconResId)
    }

    /**
     * 경기 날씨 아이콘을 설정하는 함수
     * @param imageView 날씨 아이콘을 표시할 ImageView
     * @param matchData 경기 요약 정보
     */
    @JvmStatic
    fun schedulesetmatchweatherimage(imageView: ImageView, matchData: MatchSummary?) {
        matchData ?: return
        
        // The weather code drives both this icon and the weather name.
        val weatherIconResId = WeatherIcons.getWeatherIconResource(matchData.weather.code)
        imageView.setImageResource(weatherIconResId)
    }

    /**
     * 경기 날씨 정보를 텍스트로 설정하는 함수
     * @param textView 날씨 정보를 표시할 TextView
     * @param matchData 경기 요약 정보
     */
    @JvmStatic
    fun schedulesetmatchweatherstring(textView: TextView, matchData: MatchSummary?) {
        matchData ?: return
        textView.setText(WeatherIcons.getWeatherName(matchData.weather.code))
    }

    /**
     * 팀 스코어를 설정하는 함수
     * @param textView 스코어를 표시할 TextView
     * @param matchData 경기 요약 정보
     * @param teamSeq 팀 순번
     * @param isPenalty 승부차기 스코어 여부
     */
    @JvmStatic
    fun schedulesetscore(textView: TextView, matchData: MatchSummary?, teamSeq: Int, isPenalty: Boolean) {
        val apiUtil = ApiUtil.getInstance()
        val activeColor = "#222222"
        val inactiveColor = "#bbbbbb"
        
        // The colours match those used for the status text: #222222 active, #bbbbbb inactive.
        apiUtil.setMatchScoreView(
            textView,
            matchData,
            teamSeq,
            isPenalty,
            View.VISIBLE,
            View.GONE,
            true,
            activeColor,
            inactiveColor
        )
    }

    /**
     * 승리팀 이름의 텍스트 색상을 설정하는 함수
     * - 승리: 활성화 색상, 패배: 비활성화 색상
     * @param textView 팀 이름을 표시할 TextView
     * @param matchData 경기 정보
     * @param teamSeq 팀 순번
     */
    @JvmStatic
    fun schedulesetwinteamnametextcolor(textView: TextView, matchData: GameInfo?, teamSeq: Int) {
        matchData ?: return
        
        val apiUtil = ApiUtil.getInstance()
        val activeColor = "#222222"
        val inactiveColor = "#bbbbbb"
        
        // A null GameInfo returns early, so the text colour keeps its last value.
        apiUtil.setTeamScoreColor(
            textView,
            matchData,
            teamSeq,
            activeColor,
            inactiveColor
        )
    }

    /**
     * 경기 날짜의 요일 문자열을 설정하는 함수
     * @param textView 요일을 표시할 TextView
     * @param matchData 경기 요약 정보
     */
    @JvmStatic
    fun setscheduledayinfostring(textView: TextView, matchData: MatchSummary?) {
        matchData ?: return
        
        try {
            val dateStr = matchData.startDate
            // The parse is strict to yyyy-MM-dd; any failure is caught below and blanks the text.
            // dayOfWeek.value runs from 1 for Monday to 7 for Sunday.
            val date = java.time.LocalDate.parse(dateStr, java.time.format.DateTimeFormatterBuilder()
                .appendPattern("yyyy-MM-dd")
                .toFormatter())
            // 요일을 표시하도록
            textView.text = DateTimeUtils.getShortWeekdayName(date.dayOfWeek.value)
             
        } catch (e: Exception) {
            // 날짜 파싱 오류 시 빈 문자열 표시
            textView.text = ""
        }
    }

    /**
     * 경기 아이템의 배경을 설정하는 함수
     * - 오늘 날짜의 경기에 대해 하이라이트 기능 적용
     * @param view 루트 뷰
     * @param matchData 경기 요약 정보
     * @param useHighLight 하이라이트 사용 여부
     */
    @JvmStatic
    fun setschedulematchitemrootbackground(view: View, matchData: MatchSummary?, useHighLight: Boolean) {
        matchData ?: return
        
        // Today uses the same yyyy-MM-dd pattern so both can be compared as plain strings; a startDate
        // in any other form never matches.
        val currentDate = DateTimeUtils.formatTimestamp(DateTimeUtils.getNowMillis(), "yyyy-MM-dd")
        val matchDate = matchData.startDate
        
        // Both branches set a background, so a reused view always loses an earlier highlight.
        if (useHighLight && matchDate.equals(currentDate)) {
            // 하이라이트 적용 (오늘 날짜의 경우)
            view.setBackgroundResource(DrawableRes.bg_fff7fa_s_f7f7f7_c_8)
        } else {
            // 기본 배경
            view.setBackgroundResource(DrawableRes.bg_ffffff_s_f7f7f7_c_8)
        }
    }
}
