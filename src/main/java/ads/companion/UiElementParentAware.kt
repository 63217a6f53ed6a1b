package ads.companion

/**
 * Implemented by UI elements that must know the enclosing ad view.
 */
interface UiElementParentAware {
    /**
     * The view group of the ad UI this element sits in; null once it is removed.
     */
    var parentUiElementViewGroup: BaseVideoAdView<*>?
}
