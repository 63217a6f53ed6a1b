/*
 * Empty interface extending TypeRoot that adds no members.
 */
package app.types.model

interface TypeArgumentListMarker : TypeRoot
