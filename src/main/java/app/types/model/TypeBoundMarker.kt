/*
 * Empty KotlinTypeMarker subtype; asRawType returns it, and getLowerBound, among others, takes it.
 */
package app.types.model

interface TypeBoundMarker : KotlinTypeMarker
