/*
 * Maps integer game-status codes to string resource IDs for display.
 */
package unnamed

import app.sports.player.StringRes

object GameStatusMapper {
    /**
     * Keys 1 through 10, each bound to one player_gamestatus resource.
     */
    private val statusToResId = hashMapOf(
        1 to StringRes.player_gamestatus_before //경기전
        , 2 to StringRes.player_gamestatus_playing //경기중
        , 3 to StringRes.player_gamestatus_after //경기후
        , 4 to StringRes.player_gamestatus_cancel //경기취소
        , 5 to StringRes.player_gamestatus_suspended //경기중단
        , 6 to StringRes.player_gamestatus_pause //경기일시중단
        , 7 to StringRes.player_gamestatus_give_up //기권
        , 8 to StringRes.player_gamestatus_postponed //경기연기
        , 9 to StringRes.player_gamestatus_delay //경기지연
        , 10 to StringRes.player_gamestatus_data_delay //데이터지연
    )

    fun mapToResId(gameStatus: Int): Int {
        // Unknown codes fall back to the playing text: mapToResId(3) gives
        // player_gamestatus_after, while 0 or 11 gives player_gamestatus_playing.
        return statusToResId[gameStatus] ?: StringRes.player_gamestatus_playing
    }
}
