/*
 * Declares type equality alone; TypeSystemContext extends it.
 */
package app.types.model

interface TypeRelations {
    fun areEqualTypes(a: KotlinTypeMarker, b: KotlinTypeMarker): Boolean
}
