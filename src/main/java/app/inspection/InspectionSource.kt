/*
 * Declares a provider of composition groups, with an optional lookup that returns null by default.
 */
package app.inspection

import androidx.compose.runtime.tooling.CompositionGroup

interface a_2 {

	fun d(): Iterable<CompositionGroup>

	fun a(identityToFind: Any): CompositionGroup? = null
}
