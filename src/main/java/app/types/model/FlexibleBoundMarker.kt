/*
 * Empty SimpleTypeMarker subtype, returned by TypeSystemContext.createFlexibleTypeOf.
 */
package app.types.model

interface FlexibleBoundMarker : SimpleTypeMarker
