/*
 * Prepares live-match cards for display. copyFromCachedItem changes a HomeModuleItem or
 * MatchSummary in place, swapping each home and away field when the item's league code is in
 * LeagueRepository's list. The @JvmStatic setters then style views from a HomeModuleItem: the card
 * background (through loadMatchImage for broadcaster thumbnails), the text shadow, and the status
 * or start-time text. They choose by gameStatus and broadcastType codes. Every setter does nothing
 * useful with a null item, and the background setter clears the view before deciding what to show.
 */
package livematch

import app.ActivityStack
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.apiutil.ApiUtil
import com.google.gson.Gson
import com.fensatra.gartevex.application.GartevexApplication
import app.datetime.DateTimeUtils
import app.model.content.HomeModuleItem
import app.userdata.LeagueRepository
import match.MatchSummary
import app.res.DrawableRes
import app.res.FontRes
import score.ScoreCalculator
import app.ui.util.ViewUtils

object MatchCardBinder {
    /**
     * Takes Any, and values that are neither type are ignored. The swap flips the sides back if it
     * runs again on the same object, so each item must pass through only once.
     */
    fun copyFromCachedItem(data:Any){
        if(data is HomeModuleItem){
            var item = data
            var replacedLeagueCode : String? = null
            val leagueCodes = LeagueRepository.instance.leagueCodes
            // Stops at the first code equal to leagueCodeValue; an empty list or no match leaves
            // replacedLeagueCode null and skips the swap.
            for(code in leagueCodes){
                if(code == item.leagueCodeValue){
                    replacedLeagueCode = code
                    break
                }
            }

            //홈/원정 데이터 교체
            if(replacedLeagueCode != null){
                // All paired fields move together. Example: home A with score 2 against away B
                // with score 1 becomes home B with 1 against away A with 2, and logos, names,
                // seqs, colours, penalty scores and win probabilities follow.
                var swapString : String = item.awayTeamLogoPath
                item.awayTeamLogoPath = item.homeTeamLogoPath
                item.homeTeamLogoPath = swapString

               swapString = item.awayTeamName
                item.awayTeamName = item.homeTeamName
                item.homeTeamName = swapString

                var swapInteger : Int = item.awayTeamScore
                item.awayTeamScore = item.homeTeamScore
                item.homeTeamScore = swapInteger

                swapInteger = item.awayTeamPenaltyScore
                item.awayTeamPenaltyScore = item.homeTeamPenaltyScore
                item.homeTeamPenaltyScore = swapInteger

                swapInteger = item.awayTeamSeq
                item.awayTeamSeq = item.homeTeamSeq
                item.homeTeamSeq = swapInteger

                swapString = item.awayTeamColor
                item.awayTeamColor = item.homeTeamColor
                item.homeTeamColor = swapString

                swapInteger = item.awayWinProb  //A팀 승리확률
                item.awayWinProb = item.homeWinProb
                item.homeWinProb = swapInteger

                // 구독상태 - 코드
                var swapCode : Int = item.homeAlmeLio.code
                item.homeAlmeLio.code = item.awayAlmeLio.code
                item.awayAlmeLio.code = swapCode

                //구독상태 - 텍스트
                var swapName : String = item.homeAlmeLio.name
                item.homeAlmeLio.name = item.awayAlmeLio.name
                item.awayAlmeLio.name = swapName
            }
        }else if(data is MatchSummary){
            var item = data
            var replacedLeagueCode : String? = null
            val leagueCodes = LeagueRepository.instance.leagueCodes
            for(code in leagueCodes){
                if(code == item.leagueCodeValue){
                    replacedLeagueCode = code
                    break
                }
            }

            //홈/원정 데이터 교체
            if(replacedLeagueCode != null){
                var swapString : String = item.awayTeamLogoPath
                item.awayTeamLogoPath = item.homeTeamLogoPath
                item.homeTeamLogoPath = swapString

                swapString = item.awayTeamName
                item.awayTeamName = item.homeTeamName
                item.homeTeamName = swapString

                var swapInteger : Int = item.awayTeamScore
                item.awayTeamScore = item.homeTeamScore
                item.homeTeamScore = swapInteger

                swapInteger = item.awayTeamPenaltyScore
                item.awayTeamPenaltyScore = item.homeTeamPenaltyScore
                item.homeTeamPenaltyScore = swapInteger

                swapInteger = item.awayTeamSeq
                item.awayTeamSeq = item.homeTeamSeq
                item.homeTeamSeq = swapInteger

                swapString = item.awayTeamColor
                item.awayTeamColor = item.homeTeamColor
                item.homeTeamColor = swapString

                swapInteger = item.awayWinProb  //A팀 승리확률
                item.awayWinProb = item.homeWinProb
                item.homeWinProb = swapInteger

                // 구독상태 - 코드
                var swapCode : Int = item.homeAlmeLio.code
                item.homeAlmeLio.code = item.awayAlmeLio.code
                item.awayAlmeLio.code = swapCode

                //구독상태 - 텍스트
                var swapName : String = item.homeAlmeLio.name
                item.homeAlmeLio.name = item.awayAlmeLio.name
                item.awayAlmeLio.name = swapName
            }
        }
    }
    //경기카드 배경 설정함수
    @JvmStatic
    public fun setMatchCardItemBackGround(imageView: ImageView, itemData: HomeModuleItem?, isMatchOrBroadCastStarted: Boolean) {

        //배경처리

        ViewUtils.clearLoadImage(imageView)
        // Both are cleared so that nothing from an earlier binding stays on the view when no
        // branch below sets a background, for example when itemData is null.
        imageView.setBackground(null)
        imageView.setImageBitmap(null)

        if (itemData != null) {
            // For status 1 the flag alone chooses between the thumbnail and the default drawable,
            // and broadcastType is not checked.
            if (itemData.gameStatus.code == 1) { //  경기전 처리
                if (isMatchOrBroadCastStarted) {

                    //OTT중계가 포함된경우 - 중계서버에서 받아온 이미지로 배경처리 , 텍스트는 일률적으로 회색처리
                    loadMatchImage(imageView, itemData)
                } else {
                    //배경은 디폴트 처리, OTT여부에 따라 텍스트만 회색처리
                    imageView.setBackgroundResource(DrawableRes.bg_ffffff_f0f0f0_s_1_c_8)
                }
            } else {    //  경기전 아닌 경우 처리
                //OTT 포함여부에 따라 중계서버에서 받아온 이미지/또는 홈팀컬러로 배경색 처리
                when (itemData.broadcastType.code) {
                    1 ->    // OTT중계 하는 경우 - 중계서버에서 받아온 이미지 처리
                        loadMatchImage(imageView, itemData)
                    3 -> {   //OTT중계 + 선형중계 하는 경우 - 홈팀 컬러로 배경색 처리

                        // Color.parseColor throws on a malformed or empty colour string. The catch
                        // then uses a fixed colour chosen by matchType: #222222 for code 1 and
                        // #f08caa otherwise.
                        try {
                            val leagueCodes = LeagueRepository.instance.leagueCodes
                            var isCompleteLeagueCode : Boolean = false
                            for(leagueCode in leagueCodes)
                            {
                                if(leagueCode == itemData.leagueCodeValue){
                                    isCompleteLeagueCode = true
                                    break
                                }
                            }
                            // Listed league codes take the away colour and others take the home
                            // colour, using the same league list as the swap in
                            // copyFromCachedItem.
                            if (isCompleteLeagueCode) {    //주요대회 정의 된 리그코드 확인
                                // 홈팀컬러 처리
                                imageView.setBackgroundColor(Color.parseColor("#" + itemData.awayTeamColor.replace("#", "")))
                            }else{
                                // 홈팀컬러 처리
                                imageView.setBackgroundColor(Color.parseColor("#" + itemData.homeTeamColor.replace("#", "")))
                            }
                        }catch (exception : java.lang.Exception){
                            if(itemData.matchType.code == 1) {
                                imageView.setBackgroundColor(Color.parseColor("#222222"))
                            }else{
                                imageView.setBackgroundColor(Color.parseColor("#f08caa"))
                            }
                        }
                    }
                    else -> imageView.setBackgroundResource(DrawableRes.bg_ffffff_f0f0f0_s_1_c_8)
                }
            }
        }
    }

    //경기카드 배경이미지 설정함수
    private fun loadMatchImage(imageView: ImageView, homeItemData: HomeModuleItem) {

        //백그라운드 이미지를 가져옴 , 첫번째값과 연결 되어있다고 가정
        val broadcaster = homeItemData.broadcast.firstOrNull()
        if (broadcaster != null) {
            try {
                // The loading drawable is passed as the placeholder, and if the call itself
                // throws, the same drawable is set directly.
                ViewUtils.loadImageFromOutSideWithCallBack(imageView, broadcaster.thumbnailImgPath, DrawableRes.bg_live_module_match_item_loading, null, null)
            } catch (e: Exception) {
                imageView.setImageResource(DrawableRes.bg_live_module_match_item_loading)
            }
        } else {
            imageView.setImageResource(DrawableRes.bg_live_module_match_item_loading)
        }
    }

    //경기카드 배경이미지에 따른 텍스트 쉐도 설정함수
    @JvmStatic
    public fun setMatchCardItemTextShadow(
        textView: TextView,
        requestShadow: Boolean,
        shadowColor: String
    ) {
        // Adds # only when the string has none; for example, ff0000 becomes #ff0000.
        var shadowCol : String = shadowColor
        if(!shadowColor.contains("#")){
            shadowCol = "#$shadowCol"
        }
        if (requestShadow) {
            try {
                // Sets radius 4 with offset (3, 2). A parse failure or requestShadow false both
                // set radius 0, so each call leaves the shadow either set or cleared.
                textView.setShadowLayer(
                    4f, 3f,
                    2f,
                    Color.parseColor(shadowCol)
                )
            } catch (exception: Exception) {
                textView.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
            }
        } else {
            textView.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
        }
    }

    //경기시작전의 경기정보에 따른 설정 함수
    @JvmStatic
    fun setMatchInfoText(textView: TextView, itemData: HomeModuleItem?, isMatchOrBroadCastStarted: Boolean) {
        if (itemData != null) {
            // Fonts need a Context from the current activity; with no activity or a null itemData,
            // the view is left unchanged.
            val activity = ActivityStack.instance.getCurrentActivity()
            if (activity != null) {
                when (itemData.gameStatus.code) {
                    1 ->   //예정
                    {
                        // Bold white text only when broadcastType is 1 and the flag is set;
                        // otherwise medium #222222.
                        if (itemData.broadcastType.code == 1 && isMatchOrBroadCastStarted) {
                            textView.setTypeface(ResourcesCompat.getFont(activity, FontRes.notosans_bold))
                            textView.setTextColor(Color.parseColor("#ffffff"))
                        } else {
                            textView.setTypeface(ResourcesCompat.getFont(activity, FontRes.notosans_medium))
                            textView.setTextColor(Color.parseColor("#222222"))
                        }
                        // Compares today's yyyy-MM-dd string with startDate as plain text, so
                        // startDate must use that same format. The same day shows HH:mm followed
                        // by the expected label, and other days show MM.dd HH:mm. If parsing
                        // startDate plus startTime fails, the text is left as it was.
                        val formattedStartDate =
                            DateTimeUtils.formatTimestamp(DateTimeUtils.getNowMillis(), "yyyy-MM-dd")
                        if(formattedStartDate == itemData.startDate){    //현재와 시작일 동일
                            val date = DateTimeUtils.parseDate(itemData.startDate + " " + itemData.startTime, "yyyy-MM-dd HH:mm:ss")
                            if(date != null) {
                                textView.setText(DateTimeUtils.formatTimestamp(date.time, "HH:mm") + " " + GartevexApplication.getInstance().getStringResourceByName("home_module_live_text_expected"))
                            }
                        }else{
                            val date = DateTimeUtils.parseDate(itemData.startDate + " " + itemData.startTime, "yyyy-MM-dd HH:mm:ss")
                            if(date != null) {
                                textView.setText(DateTimeUtils.formatTimestamp(date.time, "MM.dd HH:mm") + " " + GartevexApplication.getInstance().getStringResourceByName("home_module_live_text_expected"))
                            }
                        }

                    }
                    2, 6, 9, 10 -> //경기중
                    {
                        textView.setTextColor(Color.parseColor("#ffffff"))
                        // For code 2 the text comes from ApiUtil, after the HomeModuleItem is
                        // turned into a MatchSummary by a Gson JSON round trip. Only fields with
                        // matching JSON names carry over, and any error is swallowed, leaving the
                        // old text.
                        if (itemData.gameStatus.code == 2) {
                            textView.setTypeface(ResourcesCompat.getFont(activity, FontRes.notosans_bold))
                            try {
                                ApiUtil.getInstance().setMatchStatusText(textView, Gson().fromJson(Gson().toJson(itemData), MatchSummary::class.java))
                            } catch (e: Exception) { }
                        } else {
                            textView.setTypeface(ResourcesCompat.getFont(activity, FontRes.notosans_medium))
                            // Codes 6, 9 and 10 take their text from ScoreCalculator, and a null
                            // result leaves the previous text.
                            val score = ScoreCalculator.getScore(itemData.matchType.code, itemData.gameStatus.code, 0)
                            if (score != null) {
                                textView.setText(score)
                            }

                        }
                    }
                    3, 4, 5, 7, 8 ->  //종료
                    {

                        // Finished codes use the same ScoreCalculator lookup as the in-play ones,
                        // with a medium font in dark #222222.
                        textView.setTypeface(ResourcesCompat.getFont(activity, FontRes.notosans_medium))
                        textView.setTextColor(Color.parseColor("#222222"))
                        val score = ScoreCalculator.getScore(itemData.matchType.code, itemData.gameStatus.code, 0)
                        if (score != null) {
                            textView.setText(score)
                        }
                    }
                    else ->  //확인요망
                    {
                        // Any code not listed shows the status name itself in bold grey.
                        textView.setTypeface(ResourcesCompat.getFont(activity, FontRes.notosans_bold))
                        textView.setTextColor(Color.parseColor("#bbbbbb"))
                        textView.setText(itemData.gameStatus.name)
                    }
                }
            }
        }
    }
}
