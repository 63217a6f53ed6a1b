/*
 * Empty interface extending SimpleTypeMarker; createCapturedSubstitution in TypeSystemContext
 * returns it.
 */
package app.types.model

interface CapturedTypeMarker : SimpleTypeMarker
