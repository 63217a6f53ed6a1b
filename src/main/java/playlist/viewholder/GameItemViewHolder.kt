/*
 * Fills one baseball game row in a list from a LiveGameInfo through data binding. The holder binds
 * the click listener once at construction, and bindItem must then run for every row it shows.
 * bindItem sets the base runners and background first. It then branches on gameStatus.code to fill
 * local scores, a top status text and two title-plus-name status lines. After that it asks the
 * bridge, through isLeagueEnabled, which team goes in which slot, pushes everything into the
 * binding and runs the pending bindings at once.
 */
package playlist.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.fenvotra.gesture.DataCallback
import app.fenvotra.gesture.MatchViewBridge
import app.player.binding.SpOtherGamesBaseballItemBinding
import app.sports.player.ColorRes
import app.sports.player.StringRes
import app.device.util.TimeFormatter
import com.google.gson.Gson
import game.model.LiveGameInfo
import match.MatchSummary
import unnamed.GameStatusMapper

class GameItemViewHolder(
    itemView: View,
    private val cdnAddress: String,
    private val spPlayerEventListener: MatchViewBridge?,
    mItemClickListener: DataCallback
) : RecyclerView.ViewHolder(itemView) {
    private val context = itemView.context
    /**
     * bind returns null when itemView is not the root of this binding's layout, so the !! throws
     * for a mismatched view.
     */
    private val binding = DataBindingUtil.bind<SpOtherGamesBaseballItemBinding>(itemView)!!

    init {
        binding.setItemData(mItemClickListener)
    }

    fun bindItem(
        isNowGame: Boolean,
        isSelected: Boolean,
        item: LiveGameInfo,
        isMultiSelectMode: Boolean
    ) {
        binding.setGameLogo(item)
        binding.setIsLoading(isMultiSelectMode)
        binding.setIsStop(isSelected)

        // Live only when the code is 2 and broadcast is not an empty list: code 2 with broadcast
        // null gives null != true, which is live, while code 2 with an empty list gives true !=
        // true, which is not.
        binding.setIsLive(item.gameStatus.code == 2 && item.broadcast?.isEmpty() != true)

        // Left unset on purpose: every when branch assigns both, which Kotlin checks before their
        // use at the end.
        var isWinningPitcher: Boolean
        var isWinningPitcherName: Boolean

        // -1 survives for codes 1, 4, 7, 8 and unknown codes, because only codes 2, 5, 6, 9, 10
        // and 3 assign scores, and it goes to the binding unchanged.
        var homeScore = -1
        var awayScore = -1
        var matchTopStatusText = ""
        // 1: the home status line is shown plain, 2: the away status line is shown plain
        var isMatchInfoTopline = 0

        binding.otherGamesView.setBaseState(
            item.runner.firstBase.isNotEmpty(),
            item.runner.secondBase.isNotEmpty(),
            item.runner.thirdBase.isNotEmpty()
        )

        // Both cases must set the background, because a recycled holder would otherwise keep the
        // previous row's highlight.
        if (isNowGame) {
            itemView.setBackgroundResource(ColorRes.color_20_selected_red)
        } else {
            itemView.setBackgroundResource(ColorRes.color_transparent)
        }
        var awayStatusTitle = ""
        var awayStatusCode = ""
        var homeStatusTitle = ""
        var homeStatusCode = ""
        val gameCode = item.gameStatus.code

        when (gameCode) {
            1 -> {
                isWinningPitcher = item.homeTeamStartingPitcher.isNotEmpty()
                isWinningPitcherName = item.awayTeamStartingPitcher.isNotEmpty()

                if (item.startTime.isNotEmpty() && item.startDate.isNotEmpty()) {
                    // The date and time are parsed together and reformatted to hours and minutes,
                    // so "19:30:00" becomes "19:30" followed by a newline and the status label; if
                    // parseDate returns null, the top text stays "".
                    TimeFormatter.parseDate("${item.startDate} ${item.startTime}", "yyyy-MM-dd HH:mm:ss")?.let { date ->
                        matchTopStatusText =
                            "${TimeFormatter.formatDate(date.time, "HH:mm")}\n${context.getString(GameStatusMapper.mapToResId(gameCode))}"
                    }
                } else {
                    matchTopStatusText = context.getString(GameStatusMapper.mapToResId(gameCode))
                }
                // The away slot shows the home starting pitcher and the home slot the away one,
                // which fits the reversed score variables used below.
                awayStatusTitle = context.getString(StringRes.player_gamestatus_selection_pitcher)
                awayStatusCode = item.homeTeamStartingPitcher
                homeStatusTitle = context.getString(StringRes.player_gamestatus_selection_pitcher)
                homeStatusCode = item.awayTeamStartingPitcher
            }

            2, 5, 6, 9, 10 -> {
                // Runs only with a bridge; the Gson round trip copies LiveGameInfo into a
                // MatchSummary by matching JSON field names, so fields MatchSummary lacks are
                // dropped.
                spPlayerEventListener?.let {
                    val infoView = binding.tvTitle
                    val matchInfo = Gson().fromJson(
                        Gson().toJson(item),
                        MatchSummary::class.java
                    )
                    spPlayerEventListener.bindMatchView(infoView, matchInfo)
                }
                matchTopStatusText = context.getString(GameStatusMapper.mapToResId(gameCode))
                awayScore = item.homeTeamScore
                homeScore = item.awayTeamScore

                // teamType code 1 puts the current pitcher in the away slot and the batter in the
                // home slot; any other code mirrors them.
                if (item.nowPitcher.teamType.code == 1) {
                    awayStatusTitle = context.getString(StringRes.player_gamestatus_pitcher)
                    awayStatusCode = item.nowPitcher.name
                    homeStatusTitle = context.getString(StringRes.player_gamestatus_batter)
                    homeStatusCode = item.nowBatter.name

                    isWinningPitcher = item.nowPitcher.name.isNotEmpty()
                    isWinningPitcherName = item.nowBatter.name.isNotEmpty()
                } else {
                    awayStatusTitle = context.getString(StringRes.player_gamestatus_batter)
                    awayStatusCode = item.nowBatter.name
                    homeStatusTitle = context.getString(StringRes.player_gamestatus_pitcher)
                    homeStatusCode = item.nowPitcher.name

                    isWinningPitcher = item.nowBatter.name.isNotEmpty()
                    isWinningPitcherName = item.nowPitcher.name.isNotEmpty()
                }
            }

            3, 4, 7, 8 -> {
                matchTopStatusText = context.getString(GameStatusMapper.mapToResId(gameCode))
                // Of these codes, only 3 fills the scores, so 4, 7 and 8 keep -1.
                if (gameCode == 3) {
                    awayScore = item.homeTeamScore
                    homeScore = item.awayTeamScore
                }
                // Code 4 shows the starting pitchers like code 1, while 3, 7 and 8 show the win
                // and lose pitchers and set isMatchInfoTopline.
                if (gameCode == 4) {
                    awayStatusTitle = context.getString(StringRes.player_gamestatus_selection_pitcher)
                    awayStatusCode = item.homeTeamStartingPitcher
                    homeStatusTitle = context.getString(StringRes.player_gamestatus_selection_pitcher)
                    homeStatusCode = item.awayTeamStartingPitcher
                    isWinningPitcher = item.homeTeamStartingPitcher.isNotEmpty()
                    isWinningPitcherName = item.awayTeamStartingPitcher.isNotEmpty()
                } else {
                    isWinningPitcher = item.winningPitcher.name.isNotEmpty()
                    isWinningPitcherName = item.losingPitcher.name.isNotEmpty()
                    if (item.winningPitcher.teamType.code == 1) {
                        awayStatusTitle = context.getString(StringRes.player_gamestatus_win)
                        awayStatusCode = item.winningPitcher.name
                        homeStatusTitle = context.getString(StringRes.player_gamestatus_lose)
                        homeStatusCode = item.losingPitcher.name
                        isMatchInfoTopline = 1
                    } else {
                        awayStatusTitle = context.getString(StringRes.player_gamestatus_lose)
                        awayStatusCode = item.losingPitcher.name
                        homeStatusTitle = context.getString(StringRes.player_gamestatus_win)
                        homeStatusCode = item.winningPitcher.name
                        isMatchInfoTopline = 2
                    }
                }

            }

            else -> {
                // Overrides the setIsStop(isSelected) call made above for unrecognised codes; all
                // status strings stay empty, so the top text is "".
                binding.setIsStop(false)
                isWinningPitcher = false
                isWinningPitcherName = false
            }
        }

        binding.tvStatusText.setText(matchTopStatusText)
        val selectedRedColor = itemView.context.getColor(ColorRes.color_selected_red)
        // Picks which team comes first. In this branch the subtitle gets awayTeamName and
        // setHomeScore gets homeScore, which holds awayTeamScore. In the other branch homeTeamName
        // pairs with awayScore, which holds homeTeamScore, so each name sits beside its own score
        // either way.
        if (spPlayerEventListener!=null && spPlayerEventListener.isLeagueEnabled(item.leagueCodeValue)) {
            binding.setSubtitle("${item.awayTeamName}")
            binding.setHomeScore(homeScore)
            binding.setStatusText("${item.homeTeamName}")
            binding.setAwayScore(awayScore)
            binding.setTitle("${cdnAddress}${item.awayTeamLogoPath}")
            binding.setScoreText("${cdnAddress}${item.homeTeamLogoPath}")

            // Example: code 3 with the winning pitcher's teamType code 1 sets isMatchInfoTopline
            // to 1 and puts the lose line in the home slot. That line is shown as plain text, and
            // the win line goes through highlightStatus with selectedRedColor.
            binding.tvSubtitle.setText(
                if (isMatchInfoTopline == 1 && homeStatusTitle.length > 0) {
                    "$homeStatusTitle $homeStatusCode"
                } else {
                    val awayStatus = "$homeStatusTitle $homeStatusCode"
                    TimeFormatter.highlightStatus(homeStatusTitle, awayStatus, selectedRedColor)
                })
            binding.tvStatusLabel.setText(
                if (isMatchInfoTopline == 2 && awayStatusTitle.length > 0) {
                    "$awayStatusTitle $awayStatusCode"
                } else {
                    val homeStatus = "$awayStatusTitle $awayStatusCode"
                    TimeFormatter.highlightStatus(awayStatusTitle, homeStatus, selectedRedColor)
                })

        } else {
            binding.setSubtitle("${item.homeTeamName}")
            binding.setHomeScore(awayScore)
            binding.setStatusText("${item.awayTeamName}")
            binding.setAwayScore(homeScore)
            binding.setTitle("${cdnAddress}${item.homeTeamLogoPath}")
            binding.setScoreText("${cdnAddress}${item.awayTeamLogoPath}")

            // Mirror of the branch above: the away slot comes first, so the plain-text test for
            // each view swaps between 1 and 2.
            binding.tvSubtitle.setText(
                if (isMatchInfoTopline == 2 && awayStatusTitle.length > 0) {
                    "$awayStatusTitle $awayStatusCode"
                } else {
                    val awayStatus = "$awayStatusTitle $awayStatusCode"
                    TimeFormatter.highlightStatus(awayStatusTitle, awayStatus, selectedRedColor)
                })

            binding.tvStatusLabel.setText(
                if (isMatchInfoTopline == 1 && homeStatusTitle.length > 0) {
                    "$homeStatusTitle $homeStatusCode"
                } else {
                    val homeStatus = "$homeStatusTitle $homeStatusCode"
                    TimeFormatter.highlightStatus(homeStatusTitle, homeStatus, selectedRedColor)
                })
        }

        // Receives the two non-empty name checks chosen by the when branch, or false for unknown
        // codes.
        binding.setIsSelected(isWinningPitcher)
        binding.setIsFocused(isWinningPitcherName)
        // Applies the queued binding values now rather than on the next frame, so a recycled row
        // never shows the old item's data.
        binding.executePendingBindings()
    }
}
