package status

import app.res.StringResources

/**
 * A soccer match's play-status code -> the string of its period: 1-4 are the running halves
 * (regular and overtime), 5-8 their ends, 9 the penalty shoot-out.
 */
class StatusCodeMap private constructor() : HashMap<Int, Int>() {
    init {
        put(1, StringResources.first_half)
        put(2, StringResources.second_half)
        put(3, StringResources.first_half_of_overtime)
        put(4, StringResources.second_half_of_overtime)
        put(5, StringResources.end_of_first_half)
        put(6, StringResources.end_of_second_half)
        put(7, StringResources.end_of_first_half_of_overtime)
        put(8, StringResources.end_of_second_half_of_overtime)
        put(9, StringResources.penalty)
    }

    companion object {
        private val shared = StatusCodeMap()

        @JvmStatic
        fun getInstance(): StatusCodeMap = shared
    }
}
