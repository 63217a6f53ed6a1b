/*
 * Empty ExtraOptions used as the NativeAdOptions2.Builder default.
 */
package ad.mediation;

public final class NoopExtraOptions implements NativeAdOptions2.ExtraOptions {
}
