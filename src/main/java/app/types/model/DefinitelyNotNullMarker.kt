/*
 * Empty KotlinTypeMarker subtype; asFlexible returns it and createFlexibleType takes it.
 */
package app.types.model

interface DefinitelyNotNullMarker : KotlinTypeMarker
