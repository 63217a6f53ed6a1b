/*
 * Empty TypeNode subtype; captureAsSimple returns it and createSimpleType takes it.
 */
package app.types.model

interface SimpleTypeMarker : TypeNode
