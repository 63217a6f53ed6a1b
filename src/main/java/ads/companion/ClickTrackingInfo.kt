/*
 * Holds an ad's click-through URL template and its click and custom click tracking templates.
 */
package ads.companion

interface ClickTrackingInfo : TrackingProvider {
    val clickThroughUrlTemplate: String?
    val clickTrackingUrlTemplates: List<String>
    val customClickUrlTemplates: List<String>
}
