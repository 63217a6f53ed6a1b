package com.naver.gfpsdk.provider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class b_2 {

    // Unmodifiable set of the given elements; rejects null and duplicate elements.
    public static Set a(Object[] input) {
        // Sized to the input. An empty array yields an empty set.
        HashSet<Object> tmpSet = new HashSet<>(input.length);
        for (Object o : input) {
            Objects.requireNonNull(o);
            // add returns false when an equal element was already added.
            if (!tmpSet.add(o)) {
                throw new IllegalArgumentException("duplicate element: " + o);
            }
        }
        return Collections.unmodifiableSet(tmpSet);
    }
}
