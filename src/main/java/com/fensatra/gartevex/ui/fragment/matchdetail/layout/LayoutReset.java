/*
 * Holds a single static method, reset, whose body is empty.
 */
package com.fensatra.gartevex.ui.fragment.matchdetail.layout;

public final class LayoutReset {

    public static void reset(){
    }
}
