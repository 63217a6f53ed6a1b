// Stand-in for the AdPopcorn SSP SDK (igaworks), which is not served: only the members the app calls.
package com.igaworks.ssp;

public enum AdSize {
    BANNER_320x50,
    BANNER_300x250,
    BANNER_ADAPTIVE_SIZE
}
