package kr.co.fensatra.ad.playersdk.addata;

/** Hands the manager of a loaded request to the loader's listeners. */
public interface AdsManagerLoadedEvent {
    AdsManager getAdsManager();

    Object getUserRequestContext();
}
