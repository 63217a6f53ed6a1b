/*
 * Four sizing modes for a requested ad. AdRequestConfig.Builder starts at FIXED.
 */
package ad.mediation;

public enum AdSizeMode {
    FIXED,
    FLUID_WIDTH,
    FLUID_HEIGHT,
    FLUID
}
