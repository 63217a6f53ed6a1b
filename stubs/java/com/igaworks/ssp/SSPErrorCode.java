// Stand-in for the AdPopcorn SSP SDK (igaworks), which is not served: only the members the app calls.
package com.igaworks.ssp;

/** Why an ad did not load. The stand-in has no ad server, so every request ends with NO_AD. */
public class SSPErrorCode {
    public static final int NO_AD = 5002;

    private final int code;
    private final String message;

    public SSPErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
