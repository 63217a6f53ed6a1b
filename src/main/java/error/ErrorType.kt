/*
 * Lists error categories, each carrying a string key equal to its constant name.
 */
package error

enum class ErrorType(val key : String) {
    NETWORK_ERROR("NETWORK_ERROR"),
    VIDEO_ERROR("VIDEO_ERROR"),
    IMAGE_ERROR("IMAGE_ERROR")
}
