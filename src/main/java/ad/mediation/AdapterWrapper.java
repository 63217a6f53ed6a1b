/*
 * Wraps a provider adapter and forwards destroy and provider-name calls to it. On attachListener
 * it stores the listener and registers itself as the adapter's log listener.
 */
package ad.mediation;

import com.naver.gfpsdk.provider.GfpAdAdapter;

abstract class AdapterWrapper<T extends GfpAdAdapter> implements com.naver.gfpsdk.internal.AdapterLogListener {
    protected final T adapter;
    protected AdListener listener;

    public AdapterWrapper(T adapter) {
        this.adapter = adapter;
    }

    public void destroy() {
        adapter.destroy();
    }

    public final String getProviderName() {
        return adapter.getAdProviderName();
    }

    public void attachListener(AdListener listener) {
        this.listener = listener;
        this.adapter.setAdapterLogListener(this);
    }
}
