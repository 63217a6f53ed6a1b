package app.home.match

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.contents.ListItem
import app.databinding.CommonTabItemBinding
import app.databinding.HomeModuleScheduleAllMatchItemHolderBinding
import app.databinding.SmallMatchInfoBinding
import app.home4.HomeModule
import poll.PollData
import app.ui.util.ViewUtils
import com.fensatra.gartevex.application.GartevexApplication
import livematch.MatchCardBinder
import match.MatchSummary
import rank.TeamRank

/**
 * Binds the home modules' shared pieces: the match card inside a module, the tab rows' outer
 * margins, and the binding adapters the module layouts call (module colours and images, team rank
 * columns, photo grid cells, poll participants, the match status and scores).
 */
object HomeMatchBinder {
    private const val TAB_EDGE_MARGIN_DP = 16
    private const val TAB_GAP_DP = 6

    /** Fills the match card of a module with its first game; a tap goes to the listener. */
    @JvmStatic
    fun bind(binding: HomeModuleScheduleAllMatchItemHolderBinding, game: MatchSummary, clickListener: View.OnClickListener) {
        MatchCardBinder.copyFromCachedItem(game)
        binding.setItem(game)
        binding.setIsLive(game.gameStatus.code == 2)
        binding.setIsHighlighted(false)
        binding.setClickListener(clickListener)
        binding.root.tag = game
        ViewUtils.loadImageFromCdn(binding.homeLogo, game.homeTeamLogoPath, -1, null)
        ViewUtils.loadImageFromCdn(binding.awayLogo, game.awayTeamLogoPath, -1, null)
        binding.executePendingBindings()
    }

    /** The small match card (a module's header card wrapping the same match row). */
    @JvmStatic
    fun bind(binding: SmallMatchInfoBinding, game: MatchSummary, clickListener: View.OnClickListener) {
        binding.setModel(game)
        binding.setClickHandler(clickListener)
        bind(binding.headerBinding, game, clickListener)
    }

    /** A tab at [index] of [size]: the first and last get the outer margin, the others a gap. */
    @JvmStatic
    fun bindTab(binding: CommonTabItemBinding, index: Int, size: Int) {
        val density = binding.root.resources.displayMetrics.density
        val start = ((if (index == 0) TAB_EDGE_MARGIN_DP else TAB_GAP_DP / 2) * density).toInt()
        val end = ((if (index == size - 1) TAB_EDGE_MARGIN_DP else TAB_GAP_DP / 2) * density).toInt()
        val params = (binding.rootLayout.layoutParams as? ViewGroup.MarginLayoutParams)
            ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.marginStart = start
        params.marginEnd = end
        binding.rootLayout.layoutParams = params
    }

    @JvmStatic
    fun bindPosition(binding: CommonTabItemBinding, index: Int, size: Int) = bindTab(binding, index, size)

    @JvmStatic
    fun bindTabPosition(binding: CommonTabItemBinding, index: Int, size: Int) = bindTab(binding, index, size)

    @JvmStatic
    fun modulebackgroundcolor(view: View, module: HomeModule?) {
        val color = module?.backgroundColor ?: ""
        if (color.isEmpty()) {
            view.background = null
            return
        }
        try {
            view.setBackgroundColor(Color.parseColor(color))
        } catch (e: IllegalArgumentException) {
            view.background = null
        }
    }

    @JvmStatic
    fun modulebackgroundimage(view: ImageView, module: HomeModule?) {
        val url = module?.backgroundImageUrl ?: ""
        if (url.isEmpty()) {
            ViewUtils.clearLoadImage(view)
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            ViewUtils.loadImageFromCdn(view, url, -1, null)
        }
    }

    /** Light text over a module with its own background colour or image, dark text otherwise. */
    @JvmStatic
    fun moduletitlecolor(view: TextView, module: HomeModule?) {
        val custom = module != null && (module.backgroundColor.isNotEmpty() || module.backgroundImageUrl.isNotEmpty())
        view.setTextColor(if (custom) Color.WHITE else Color.parseColor("#111111"))
    }

    @JvmStatic
    fun pollparticipantcount(view: TextView, poll: PollData?) {
        val count = poll?.getParticipantCount() ?: 0
        view.text = String.format(
            GartevexApplication.instance.getStringResourceByName("poll_participant_count"), count
        )
    }

    /**
     * The column a rank cell shows: its tag is the column's index. The bindings hand in the sport
     * (welriTiaValue); every sport's table shows the same columns.
     */
    private fun columnOf(view: View, welriTiaValue: String?): String {
        val index = (view.tag as? String)?.toIntOrNull() ?: return ""
        return "total,win,draw,lose,points".split(",").getOrNull(index) ?: ""
    }

    @JvmStatic
    fun setModuleTeamRankTitle(view: TextView, columns: String?) {
        val column = columnOf(view, columns)
        view.text = if (column.isEmpty()) "" else
            GartevexApplication.instance.getStringResourceByName("teamrank_column_$column")
    }

    @JvmStatic
    fun setModuleTeamRankInfo(view: TextView, rank: TeamRank?, columns: String?) {
        if (rank == null) {
            view.text = ""
            return
        }
        view.text = when (columnOf(view, columns)) {
            "rank" -> rank.rank.toString()
            "win" -> rank.win.toString()
            "draw" -> rank.draw.toString()
            "lose" -> rank.lose.toString()
            "total" -> rank.total.toString()
            "points" -> rank.points.toString()
            "goal" -> rank.goal
            "diff" -> rank.diff.toString()
            "winRate" -> rank.winRate
            "continues" -> rank.continues
            "recent" -> rank.recent
            else -> ""
        }
    }

    @JvmStatic
    fun setSyroTecPhotoListImage(view: ImageView, item: ListItem?, hasBadge: Boolean) {
        if (item == null) {
            ViewUtils.clearLoadImage(view)
            view.visibility = if (hasBadge) View.INVISIBLE else View.GONE
            return
        }
        view.visibility = View.VISIBLE
        val path = item.detail.thumbnailImgPath.ifEmpty { item.detail.firstPhotoImgPath }.ifEmpty { item.detail.imageUrl }
        ViewUtils.loadImageFromCdn(view, path, -1, null)
    }

    /** Status text of a schedule card: the game's status name, bold when highlighted. */
    @JvmStatic
    fun setHomeModuleScheduleAllMatchStatus(view: TextView, item: MatchSummary?, isHighlighted: Boolean) {
        view.text = item?.gameStatus?.name ?: ""
        view.setTypeface(null, if (isHighlighted) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
    }

    /**
     * A score view is shown when the game has started (state above 0) and, for a sub score, when
     * [subVisibility] allows it; [hideVisibility] is what it gets otherwise (GONE 8 or INVISIBLE 4).
     * The winning side's score ([scoreState] 1) is drawn dark, the other grey.
     */
    @JvmStatic
    fun checkScoreVisibility(view: TextView, item: MatchSummary?, hideVisibility: Int, subVisibility: Int,
                             scoreState: Int, isNonVersus: Boolean, isSubScore: Boolean) {
        val started = item != null && item.gameStatus.code >= 2
        view.visibility = when {
            !started || isNonVersus -> hideVisibility
            isSubScore -> subVisibility
            else -> View.VISIBLE
        }
        view.setTextColor(Color.parseColor(if (scoreState == 1) "#111111" else "#999999"))
    }
}
