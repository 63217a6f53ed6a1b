/*
 * Reports a companion ad's outcome as an event payload. The loaded, shown, clicked and failed
 * cases each carry the resolved companion.
 */
package ads.companion

import com.naver.ads.video.vast.ResolvedCompanion
import video.ads.render.CompanionErrorCode

sealed class CompanionResult : EventPayload {
    class CompanionLoaded(val resolvedCompanion: ResolvedCompanion) : CompanionResult()
    class CompanionShown(val resolvedCompanion: ResolvedCompanion) : CompanionResult()
    class CompanionClicked(val resolvedCompanion: ResolvedCompanion) : CompanionResult()
    class CompanionFailed(val resolvedCompanion: ResolvedCompanion) : CompanionResult()
    /**
     * This is the only case whose companion may be null, and it carries an error code.
     */
    class CompanionError(
        val resolvedCompanion: ResolvedCompanion?,
        val errorCode: CompanionErrorCode,
    ) : CompanionResult()
}
