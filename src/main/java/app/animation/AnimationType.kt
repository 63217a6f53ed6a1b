/*
 * Enumerates four animation kinds, one of them meaning no animation.
 */
package app.animation

enum class AnimationType {
    ANIMATION_TYPE_OPEN, ANIMATION_TYPE_SLIDE, ANIMATION_TYPE_NONE, ANIMATION_TYPE_SLIDE_REVERSE
}
