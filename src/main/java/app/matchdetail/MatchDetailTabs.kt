/*
 * Maps a numeric match-detail tab index to a localized tab title and an icon drawable, using two
 * lookup tables held in the companion object. Titles are fetched from the application's string
 * resources by name, so the application instance must exist before either getter is first called.
 * Both getters fall back to the cheer-talk tab's title or comment icon when an index is missing
 * from their table.
 */
package app.matchdetail

import app.res.DrawableRes
import com.fensatra.gartevex.application.GartevexApplication

// 경기 상세 탭 정보
class MatchDetailTabs {
    /**
     * Both tables are built once, on first access to the companion, so the resolved title strings
     * stay fixed for the rest of the process.
     */
    companion object {
        // 탭별 이름 맵
        private val tabNames = hashMapOf<Int, String>(
            1 to GartevexApplication.getInstance()
                .getStringResourceByName("matchdetail_tab_name_preview"),
            2 to GartevexApplication.getInstance()
                .getStringResourceByName("matchdetail_tab_name_cheer_talk"),
            3 to GartevexApplication.getInstance()
                .getStringResourceByName("matchdetail_tab_name_line_up"),
            4 to GartevexApplication.getInstance()
                .getStringResourceByName("matchdetail_tab_name_broadcast"),
            5 to GartevexApplication.getInstance()
                .getStringResourceByName("matchdetail_tab_name_video"),
            6 to GartevexApplication.getInstance()
                .getStringResourceByName("matchdetail_tab_name_record"),
            7 to GartevexApplication.getInstance()
                .getStringResourceByName("matchdetail_tab_name_sporkilab"),
            8 to GartevexApplication.getInstance()
                .getStringResourceByName("matchdetail_tab_name_leaderboard"),
            9 to GartevexApplication.getInstance()
                .getStringResourceByName("matchdetail_tab_name_group"),
            10 to GartevexApplication.getInstance()
                .getStringResourceByName("matchdetail_tab_name_ox_predict"),
        )

        // 탭별 아이콘 이미지 리소스 맵 (3번 탭은 아이콘 없음)
        private val tabIconRes = hashMapOf<Int, Int>(
            1 to DrawableRes.icon_16_power,
            2 to DrawableRes.icon_16_comment_black,
            4 to DrawableRes.icon_16_mic,
            5 to DrawableRes.icon_16_play_black,
            6 to DrawableRes.icon_16_record,
            7 to DrawableRes.icon_16_lab,
            8 to DrawableRes.icon_16_leaderboard,
            9 to DrawableRes.icon_16_grouping,
            10 to DrawableRes.icon_16_ox
        )

        // 해당하는 탭 아이콘의 이미지 리소스 아이디 전달
        fun getIconRes(tabIndex: Int): Int {
            // Index 3 has no icon entry, so it gets the comment icon just like tab 2 and any index
            // outside 1..10; for example, getIconRes(3) returns icon_16_comment_black.
            return tabIconRes[tabIndex] ?: DrawableRes.icon_16_comment_black
        }

        // 해당하는 탭의 이름 전달
        fun getTabName(tabIndex: Int): String {
            // Indexes outside 1..10, such as 0 or 11, get the cheer-talk title; this fallback
            // resolves the string again on every call instead of reading the table.
            return tabNames[tabIndex] ?: GartevexApplication.getInstance()
                .getStringResourceByName("matchdetail_tab_name_cheer_talk")
        }
    }
}
