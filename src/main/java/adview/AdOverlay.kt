package adview

import ads.companion.BaseAdView2

/**
 * A view the app lays over a native video ad; a [Factory] for it can be given in the video
 * options.
 */
interface AdOverlay {
    /** Makes the overlay of a native video ad. */
    interface Factory : BaseAdView2.ViewFactory
}
