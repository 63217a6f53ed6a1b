/*
 * Empty TypeRoot subtype, taken by TypeSystemContext.getParameterOf.
 */
package app.types.model

interface TypeOwnerMarker : TypeRoot
