/*
 * Exposes one mutable switch shared process-wide through the interface's companion object.
 */
package app.flags

/**
 * 功能开关接口。
 */
interface FeatureFlags {
    companion object {
        /**
         * 功能开关，默认启用。
         */
        var isEnabled: Boolean = true
    }
}
