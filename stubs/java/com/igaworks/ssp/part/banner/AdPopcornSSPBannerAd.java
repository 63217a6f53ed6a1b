// Stand-in for the AdPopcorn SSP SDK (igaworks), which is not served: only the members the app calls.
package com.igaworks.ssp.part.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.igaworks.ssp.AdSize;
import com.igaworks.ssp.BannerAnimType;
import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.banner.listener.IBannerEventCallbackListener;

/** An SSP banner slot. There is no ad server behind it: loadAd reports that no ad was received. */
public class AdPopcornSSPBannerAd extends FrameLayout {
    private String placementId = "";
    private IBannerEventCallbackListener listener;
    private boolean loading;

    public AdPopcornSSPBannerAd(Context context) {
        super(context);
    }

    public AdPopcornSSPBannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setRefreshTime(int seconds) {
    }

    public void setAutoBgColor(boolean auto) {
    }

    public void setBannerAnimType(BannerAnimType type) {
    }

    public void setBannerEventCallbackListener(IBannerEventCallbackListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!loading) return;
            loading = false;
            if (listener != null) {
                listener.OnBannerAdReceiveFailed(new SSPErrorCode(SSPErrorCode.NO_AD, "no ad"));
            }
        });
    }

    public void stopAd() {
        loading = false;
    }
}
