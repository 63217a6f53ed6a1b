/*
 * Holds at most one wrapped adapter and the listener it reports to. Setting a new adapter destroys
 * the old one, and attach hands the listener to whichever adapter is current.
 */
package ad.mediation;

import com.naver.gfpsdk.provider.GfpAdAdapter;

public final class AdapterHolder {
    public final AdListener listener;
    public AdapterWrapper<? extends GfpAdAdapter> adapter;

    public AdapterHolder(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Destroys the current adapter, if any, and clears the field, so later release, attach or
     * getProviderName calls do nothing or return null.
     */
    public void release() {
        if (adapter != null) {
            adapter.destroy();
        }
        adapter = null;
    }

    /**
     * The previous adapter is destroyed before the new one is stored, so this holder never keeps
     * two live adapters.
     */
    public void setAdapter(AdapterWrapper<? extends GfpAdAdapter> adapter) {
        if (this.adapter != null) {
            this.adapter.destroy();
        }
        this.adapter = adapter;
    }

    public String getProviderName() {
        return adapter != null ? this.adapter.getProviderName() : null;
    }

    public void attach() {
        if (adapter != null) {
            adapter.attachListener(listener);
        }
    }
}
