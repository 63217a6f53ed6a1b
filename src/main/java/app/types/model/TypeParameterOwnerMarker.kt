/*
 * Interface with no supertype and no members, returned by getParameter and getParameterOwner.
 */
package app.types.model

interface TypeParameterOwnerMarker
