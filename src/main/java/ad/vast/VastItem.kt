package ad.vast

/** A parsed VAST document: its version and its Error URLs. */
interface VastItem {
    val version: String?
    val errors: List<String>
}
