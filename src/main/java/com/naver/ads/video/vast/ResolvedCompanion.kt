/*
 * Describes a companion creative with its size, required mode and rendering mode, added to the
 * members of ResolvedCreative and CompanionResources.
 */
package com.naver.ads.video.vast

import ad.vast.resolve.CompanionResources

interface ResolvedCompanion : ResolvedCreative, CompanionResources {
    val width: Int
    val height: Int
    val required: RequiredMode?
    val renderingMode: RenderingMode

    enum class RequiredMode {
        ALL,
        ANY,
        NONE;

        companion object {
            @JvmStatic
            fun parse(value: String?): RequiredMode? {
                // Enum names are matched while ignoring case, so "all" gives ALL; null or unknown
                // text gives null.
                return values().find { it.name.equals(value, true) }
            }
        }
    }

    enum class RenderingMode {
        DEFAULT,
        END_CARD,
        CONCURRENT;

        companion object {
            @JvmStatic
            fun parse(value: String?): RenderingMode? {
                return values().find { it.name.equals(value, true) }
            }
        }
    }
}
