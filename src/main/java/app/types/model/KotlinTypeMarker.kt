/*
 * Empty interface extending TypeNode, the most common parameter type in TypeSystemContext.
 */
package app.types.model

interface KotlinTypeMarker : TypeNode
