/*
 * Adds impression URL templates to what a tracking provider exposes.
 */
package ads.companion

interface ImpressionSource : TrackingProvider {
    val impressionUrlTemplates: List<String>
}
