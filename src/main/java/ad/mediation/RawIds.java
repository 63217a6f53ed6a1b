/*
 * Holds two integer values keyed by name in static, non-final fields.
 */
package ad.mediation;

public final class RawIds {
    public static int license=2131820549;
    public static int omsdk_v1=2131820551;
}
