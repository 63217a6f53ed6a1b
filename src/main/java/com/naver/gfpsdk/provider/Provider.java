/*
 * Annotation for types, kept at runtime so it can be read through reflection. It lists AdNetwork
 * render types and AdFormat creative types. The product type defaults to BANNER and the render sub
 * type defaults to NONE.
 */
package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.internal.NativeAdType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ad.core.AdFormat;
import ad.core.AdNetwork;
import ad.core.AdType;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Provider {
    AdNetwork[] renderType();

    AdFormat[] creativeType();

    AdType productType() default AdType.BANNER;

    NativeAdType renderSubType() default NativeAdType.NONE;
}
