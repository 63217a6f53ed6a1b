/*
 * Enumerates ad providers, each optionally linked to an AdNetwork. Lookup works by
 * case-insensitive name or by that network.
 */
package com.naver.gfpsdk.provider;

import ad.core.AdNetwork;

public enum ProviderType {

    NDA, NDA_VIDEO, DFP(AdNetwork.DFP),
    IMA(AdNetwork.IMA), FAN(AdNetwork.FAN), INMOBI(AdNetwork.INMOBI), UNITY(AdNetwork.UNITY), APPLOVIN(AdNetwork.APPLOVIN), VUNGLE(AdNetwork.VUNGLE),
    DT(AdNetwork.DT), IS(AdNetwork.IS), APS(AdNetwork.APS), LAN(AdNetwork.LAN);

    public final AdNetwork c2sRenderType;

    /**
     * NDA and NDA_VIDEO use this constructor and get null, so fromRenderType never returns them.
     */
    ProviderType() {
        this.c2sRenderType = null;
    }

    ProviderType(AdNetwork c2sRenderType) {
        this.c2sRenderType = c2sRenderType;
    }

    public static ProviderType[] allValues() {
        return new ProviderType[]{NDA, NDA_VIDEO, DFP, IMA, FAN, INMOBI, UNITY, APPLOVIN, VUNGLE, DT, IS, APS, LAN};
    }

    /**
     * The match ignores case, so "dfp" gives DFP. Null is returned when no name matches.
     */
    public static ProviderType parse(String name) {
        for (ProviderType providerType : values()) {
            if (providerType.name().equalsIgnoreCase(name)) {
                return providerType;
            }
        }
        return null;
    }

    public static ProviderType fromRenderType(String renderType) {
        return fromRenderType(AdNetwork.fromCode(renderType));
    }

    public static ProviderType fromRenderType(AdNetwork c2sRenderType) {
        if (c2sRenderType == null) {
            return null;
        }
        // Returns the first constant whose network is the same instance, or null if none matches.
        for (ProviderType providerType : values()) {
            if (providerType.c2sRenderType == c2sRenderType) {
                return providerType;
            }
        }
        return null;
    }
}
