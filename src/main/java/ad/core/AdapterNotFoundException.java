/*
 * Checked exception raised when no adapter matches a network, format and ad type, and able to turn
 * itself into a GfpError. The constructor passes no message, so the error text comes from
 * getMessage and stays null unless a subclass overrides it.
 */
package ad.core;

import ad.mediation.AdErrorCode;

import com.naver.gfpsdk.GfpError;

public class AdapterNotFoundException extends Exception {

    public final AdNetwork network;

    public final AdFormat format;

    public final AdType adType;

    public AdapterNotFoundException(AdNetwork network, AdFormat format, AdType adType) {
        this.network = network;
        this.format = format;
        this.adType = adType;
    }

    public GfpError toGfpError() {
        AdErrorCode reason = AdErrorCode.INTERNAL_ERROR;
        // Ad type is checked before format: a REWARDED request with format BANNER still reports
        // the rewarded sub-reason, and only other ad types fall through to the per-format switch,
        // where any format not listed gets the unknown sub-reason.
        String subReason;
        if (adType == AdType.REWARDED) {
            subReason = "GFP_NOT_FOUND_REWARDED_ADAPTER";
        } else if(adType == AdType.INTERSTITIAL) {
            subReason = "GFP_NOT_FOUND_INTERSTITIAL_ADAPTER";
        } else {
            switch (format) {
                case BANNER:
                    subReason = "GFP_NOT_FOUND_BANNER_ADAPTER";
                    break;
                case VIDEO:
                    subReason = "GFP_NOT_FOUND_VIDEO_ADAPTER";
                    break;
                case NATIVE:
                    subReason = "GFP_NOT_FOUND_NATIVE_ADAPTER";
                    break;
                case COMBINED:
                    subReason = "GFP_NOT_FOUND_COMBINED_ADAPTER";
                    break;
                default:
                    subReason = "GFP_NOT_FOUND_UNKNOWN_ADAPTER";
                    break;
            }
        }
        return GfpError.invoke(reason, subReason, getMessage());
    }
}
