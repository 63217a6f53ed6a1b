package com.naver.gfpsdk.provider;

/**
 * Receives the bidding signals a provider collected, or why it could not.
 */
public interface SignalListener {
    void onSuccess(String signals);

    void onFailure(String error);
}
