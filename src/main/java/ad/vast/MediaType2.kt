/*
 * Maps short codes to media types; parse matches the code, not the constant name, ignoring case,
 * so "3D" gives MEDIA_TYPE_3D and "MEDIA_TYPE_3D" gives null.
 */
package ad.vast

enum class MediaType2(
    val code: String
) {
    MEDIA_TYPE_2D("2d"),
    MEDIA_TYPE_3D("3d"),
    MEDIA_TYPE_360("360"),
    MEDIA_TYPE_ETC("etc");

    companion object {
        @JvmStatic
        fun parse(code: String?): MediaType2? {
            for (type in values()) {
                if (type.code.equals(code, ignoreCase = true)) {
                    return type
                }
            }
            return null
        }
    }
}
