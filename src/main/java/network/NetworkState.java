/*
 * One shared instance reads the active connection from ConnectivityManager and keeps a
 * server-error flag that callers set.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import app.shared.NetworkType;
import com.fensatra.gartevex.application.GartevexApplication;

/** The device's connection as the app sees it, and whether the last server call failed. */
public class NetworkState {
    private static final NetworkState INSTANCE = new NetworkState();
    private boolean serverError;

    public static NetworkState getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    private NetworkInfo activeNetwork() {
        try {
            ConnectivityManager cm = (ConnectivityManager) GartevexApplication.getInstance()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    public boolean isConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /**
     * The three methods below are other names for isConnected.
     */
    public boolean isConnect() {
        return isConnected();
    }

    public boolean isNetworkConnected() {
        return isConnected();
    }

    public boolean isNetworkAvailable() {
        return isConnected();
    }

    @SuppressWarnings("deprecation")
    public NetworkType getNetworkType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) return NetworkType.NOTCONNECT;
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.WIFI : NetworkType.MOBILE;
    }

    /** True while the server is failing (a connection was there but the call failed). */
    public boolean isServerError() {
        // The flag only counts while connected: after setServerError(true), going offline reads
        // false, and it reads true again on reconnecting until the flag is cleared.
        return serverError && isConnected();
    }

    public void setServerError(boolean serverError) {
        this.serverError = serverError;
    }
}
