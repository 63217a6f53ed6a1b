/*
 * Callbacks for adapter loading: the loaded adapter on success, a GfpError on failure or error;
 * start and event hooks default to doing nothing.
 */
package ad.core;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.AdCallResponse;
import com.naver.gfpsdk.provider.GfpAdAdapter;

public interface AdAdapterListener<T extends GfpAdAdapter> {

    void onLoaded(T adapter);

    void onFailed(GfpError error);

    void onError(GfpError error);

    default void onStart() {}

    default void onEvent(AdCallResponse response) {}
}
