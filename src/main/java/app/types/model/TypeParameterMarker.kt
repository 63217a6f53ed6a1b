/*
 * Empty TypeRoot subtype; getClassOf returns it and createTypeArgument takes it.
 */
package app.types.model

interface TypeParameterMarker : TypeRoot
