// Stand-in for the AdPopcorn SSP SDK (igaworks), which is not served: only the members the app calls.
package com.igaworks.ssp;

public enum BannerAnimType {
    NONE,
    FADE_IN
}
