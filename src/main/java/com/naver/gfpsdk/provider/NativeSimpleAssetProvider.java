/*
 * Declares one accessor that returns an ImageAsset2.
 */
package com.naver.gfpsdk.provider;

import ad.mediation.ImageAsset2;

public interface NativeSimpleAssetProvider {
    ImageAsset2 getImage();
}
