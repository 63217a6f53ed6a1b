package ad.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class SafeList<E, T> {
    public static final String TAG = "com.naver.gfpsdk.internal.l0";
    public ArrayList<E> items;

    /**
     * Copies the collection, so later changes to the source do not reach items.
     */
    public SafeList(Collection<E> collection) {
        this.items = new ArrayList();
        this.items.addAll(collection);
    }

    // Converts each item, skipping null results and items whose conversion throws.
    public List<T> mapSafely(Converter<E, T> converter) {
        List<T> mapItems = new ArrayList();
        Iterator<E> it = this.items.iterator();
        while (it.hasNext()) {
            try {
                T mapped = converter.convert(it.next());
                if (mapped != null) {
                    mapItems.add(mapped);
                }
            } catch (Exception e) {
                Log.v(TAG, e.getMessage());
            }
        }
        return mapItems;
    }
}
