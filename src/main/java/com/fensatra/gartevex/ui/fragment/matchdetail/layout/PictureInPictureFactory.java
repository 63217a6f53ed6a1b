/*
 * Returns a new, unconfigured PictureInPictureParams.Builder on each call. Callers set its options
 * and build it.
 */
package com.fensatra.gartevex.ui.fragment.matchdetail.layout;

import android.app.PictureInPictureParams;

public final class PictureInPictureFactory {

    public static PictureInPictureParams.Builder createBuilder(){
        return new PictureInPictureParams.Builder() ;
    }
}
