/*
 * Describes one ad unit by its non-null id, path, name and type strings.
 */
package ads.config

interface AdUnitInfo {

    fun getAdUnitId(): String

    fun getAdUnitPath(): String

    fun getName(): String
    fun getAdUnitType(): String

}
