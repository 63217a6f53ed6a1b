package ad.core

/**
 * Thrown when the ad's render type belongs to a provider that is registered but not active, so no
 * adapter may take it; handled like any adapter not found.
 */
class UnsupportedRenderTypeException(network: AdNetwork, format: AdFormat, adType: AdType) :
    AdapterNotFoundException(network, format, adType) {
    override val message: String
        get() = "Unsupported render type: $network ($format, $adType)."
}
