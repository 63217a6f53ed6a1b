/*
 * Exposes a string-keyed map that Breadcrumb serializes in place of the object itself.
 */
package app.breadcrumbs

interface MapProvider<T> {
    val map: Map<String, T>
}
