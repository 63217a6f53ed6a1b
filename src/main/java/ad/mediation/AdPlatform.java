/*
 * Holds a fixed platform name constant and a serialVersionUID of 0.
 */
package ad.mediation;

import java.io.Serializable;

public class AdPlatform implements Serializable {
    public static final long serialVersionUID = 0L;

    public static final String PLATFORM_NAME = "aos";
}
