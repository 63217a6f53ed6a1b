/*
 * Declares the full set of native ad assets on top of NativeSimpleAssetProvider. Each text asset
 * comes both as a String and as a TextStyle variant, alongside a style option, an icon, and
 * key-based extra texts and images.
 */
package com.naver.gfpsdk.provider;

import ad.mediation.AdStyleOption;
import ad.mediation.ImageAsset2;
import ad.mediation.TextStyle;

public interface NativeAssetProvider extends NativeSimpleAssetProvider{

    String getAdvertiserName();

    TextStyle getAdvertiserNameWithOption();

    String getTitle();

    TextStyle getTitleWithOption();

    String getBody();

    TextStyle getBodyWithOption();

    String getNotice();

    TextStyle getNoticeWithOption();

    String getCallToAction();

    TextStyle getCallToActionWithOption();

    String getSocialContext();

    TextStyle getSocialContextWithOption();

    AdStyleOption getAdStyleOption();

    ImageAsset2 getIcon();

    /**
     * Extra assets are looked up by key; the result for an unknown key is left to implementations.
     */
    String getExtraText(String key);

    TextStyle getExtraTextWithOption(String key);

    ImageAsset2 getExtraImage(String key);
}
