/*
 * Per-view-type display state with -1 and empty defaults. Constructing it reads the application's
 * auto string resource, so the application instance must already exist.
 */
package viewholder.state

import app.resolution2.ResolutionOption
import com.fensatra.gartevex.application.GartevexApplication

class ViewHolderState(val viewType: Int) {
    var title = ""
    var position = -1
    var tag = ""
    var weight: Float = 0.0f
    var layoutParams: ResolutionOption = ResolutionOption(
        -1, -1,
        GartevexApplication.getInstance().getStringResourceByName("auto")
    )
}
