/*
 * Exposes a static composition local holding a set of a_2 instances, null when nothing provides
 * one.
 */
@file:JvmName("d_2")

package app.inspection

import androidx.compose.runtime.staticCompositionLocalOf

val LocalInspectionTables = staticCompositionLocalOf<Set<a_2>?> { null }
