/*
 * Maps each ProjectionKind one-to-one onto TypeVariance; the when has no else branch, so adding a
 * new kind breaks compilation.
 */
package app.types.model

import app.types.substitution.ProjectionKind

fun ProjectionKind.convertVariance(): TypeVariance = when (this) {
    ProjectionKind.IN_VARIANCE -> TypeVariance.IN
    ProjectionKind.OUT_VARIANCE -> TypeVariance.OUT
    ProjectionKind.INVARIANT -> TypeVariance.INV
}
