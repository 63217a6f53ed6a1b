package score

import app.res.StringResources

/**
 * The status text shown in place of a score: the string resource for a game status code, from
 * the event set for event games (match type 3) and the regular set otherwise. Status codes: 1
 * before, 2 playing, 3 finished, 4 cancelled, 5 postponed, 6 paused, 7 suspended, 8 given up,
 * 9 delayed, 10 data delayed; any other code has no text (null).
 */
object ScoreCalculator {
    private const val EVENT_MATCH_TYPE = 3

    /** [textSet] names the card asking (0 match card, 1 schedule row); both read the same texts. */
    @JvmStatic
    fun getScore(matchType: Int, gameStatus: Int, textSet: Int): Int? {
        val event = matchType == EVENT_MATCH_TYPE
        return when (gameStatus) {
            1 -> if (event) StringResources.match_type_event_before else StringResources.gamestatus_before
            2 -> if (event) StringResources.match_type_event_playing else StringResources.gamestatus_playing
            3 -> if (event) StringResources.match_type_event_after else StringResources.gamestatus_after
            4 -> if (event) StringResources.match_type_event_cancel else StringResources.gamestatus_cancel
            5 -> if (event) StringResources.match_type_event_postponed else StringResources.gamestatus_postponed
            6 -> if (event) StringResources.match_type_event_pause else StringResources.gamestatus_pause
            7 -> if (event) StringResources.match_type_event_suspended else StringResources.gamestatus_suspended
            8 -> if (event) StringResources.match_type_event_give_up else StringResources.gamestatus_give_up
            9 -> if (event) StringResources.match_type_event_delay else StringResources.gamestatus_delay
            10 -> if (event) StringResources.match_type_event_data_delay else StringResources.gamestatus_data_delay
            else -> null
        }
    }
}
