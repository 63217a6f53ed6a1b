package app.breadcrumbs

/**
 * Implementations are handed a Hub through register to report breadcrumbs to.
 */
interface Integration {
    /**
     * Registers this integration with the given hub.
     *
     * @param hub the [Hub] object
     */
    fun register(hub: Hub)
}
