package image

/** How an image is loaded: cropped to a circle or not, and the placeholder shown meanwhile (-1: none). */
class ImageOptions private constructor(val isCircle: Boolean, val placeholderId: Int) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(isCircle: Boolean = false, placeholderId: Int = -1): ImageOptions = ImageOptions(isCircle, placeholderId)
    }
}
