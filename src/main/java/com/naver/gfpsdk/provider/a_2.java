package com.naver.gfpsdk.provider;

import java.util.Set;

public final class a_2 {

    // Unmodifiable set of two distinct, non-null elements.
    public static Set a(Object element1, Object element2) {
        // A null argument throws NullPointerException. Equal arguments throw
        // IllegalArgumentException.
        return b_2.a(new Object[]{element1, element2});
    }
}
