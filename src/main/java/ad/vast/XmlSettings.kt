/*
 * Holds ad parameter text and an optional XML-encoding flag.
 */
package ad.vast

interface XmlSettings {
    val xmlEncoded: Boolean?
    val metaData: String?
}
