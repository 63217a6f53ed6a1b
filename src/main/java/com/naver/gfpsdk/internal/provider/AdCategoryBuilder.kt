package com.naver.gfpsdk.internal.provider

/**
 * The step the ad mute view shows: the ad choices icon (IDLE), the hide-or-not question
 * (CONFIRM), the reasons to pick (FEEDBACK), or the note that the ad is hidden (BLOCKED).
 */
enum class AdCategoryBuilder {
    IDLE,
    CONFIRM,
    FEEDBACK,
    BLOCKED
}
