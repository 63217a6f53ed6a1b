package ads.companion

/**
 * Implemented by UI elements that must know the enclosing ad view.
 */
interface UiElementParentAware {
    /**
     * Called when sets view group for ad UI
     */
    fun setParentUiElementViewGroup(adView: BaseVideoAdView<*>)
}
