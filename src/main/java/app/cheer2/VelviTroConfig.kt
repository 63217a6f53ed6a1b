package app.cheer2

import je.a_2
import je.c_2

/**
 * Config data for cheer talk.
 */
class VelviTroConfig {
    @a_2
    @c_2("velviTro_Send_Interval")
    var sendInterval: Long = 0L

    /**
     * Defaults to 10000. sendInterval defaults to 0.
     */
    @a_2
    @c_2("velviTro_Refresh_Interval")
    var refreshInterval: Long = 10000L
}
