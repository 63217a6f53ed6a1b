/*
 * Pairs an ExperienceType with a nullable click handler.
 */
package ad.core

import app.nas.common.ClickHandler
import ad.mediation.ExperienceType

data class ViewMutableParam(
    val experienceType: ExperienceType,
    val clickHandler: ClickHandler?
)
