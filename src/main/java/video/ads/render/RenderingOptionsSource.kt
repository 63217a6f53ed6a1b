/*
 * Declares the bitrate cap and the creative extensions that a rendering options source supplies.
 */
package video.ads.render

interface RenderingOptionsSource {
    val maxBitrateKbps: Int
    val mimeTypes: List<CreativeExtension>
}
