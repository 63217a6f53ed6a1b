/*
 * Lists the MRAID container states, each with its lowercase string key.
 */
package mraid

enum class MraidState(val key: String) {
    LOADING("loading"),
    DEFAULT("default"),
    RESIZED("resized"),
    EXPANDED("expanded"),
    HIDDEN("hidden");
}
