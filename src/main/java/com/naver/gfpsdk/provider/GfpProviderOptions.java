package com.naver.gfpsdk.provider;

/**
 * Options an app sets for one ad provider, found by the provider's type.
 */
public interface GfpProviderOptions {
    ProviderType getProviderType();
}
