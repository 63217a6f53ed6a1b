/*
 * Holds ad request key-value parameters in a ParamsStore. ParamsBuilder fills the store, skipping
 * pairs that StringHelper.isNotBlank rejects. build hands that same store to AdParams, which
 * exposes the map and can render it as a JSON object string.
 */
package ad.mediation;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.nas.common.StringHelper;

public class AdParams implements Serializable {
    public ParamsStore store;

    public AdParams(final ParamsStore store) {
        this.store = store;
    }

    /**
     * Returns the store's own map rather than a copy, so edits made through it change these
     * params.
     */
    public Map<String, String> getValues() { return store.values; }

    public String toJsonString() {
        try {
            // Any exception while building the JSON is swallowed, and the method falls through to
            // return an empty string.
            JSONObject json = new JSONObject(this.store.values);
            return json.toString();
        } catch (Exception ignore) {}
        return "";
    }

    public static final class ParamsStore implements Serializable {
        public Map<String, String> values;
    }

    /* Builder */

    public static final class ParamsBuilder {
        public ParamsStore store;

        public ParamsBuilder() {
            this.store = new ParamsStore();
            this.store.values = new HashMap<>();
        }

        @NonNull
        public ParamsBuilder put(final String key, final String value) {
            if (StringHelper.isNotBlank(key) && StringHelper.isNotBlank(value)) {
                this.store.values.put(key, value);
            }
            return this;
        }

        @NonNull
        public AdParams build() {
            // The built object shares the builder's store, so put calls made after build still
            // change it.
            return new AdParams(store);
        }
    }
}
