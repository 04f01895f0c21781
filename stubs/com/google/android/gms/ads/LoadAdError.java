/* Stand-in for Google Mobile Ads (not served here): a failed ad load. */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** A failed load has no response. */
    public ResponseInfo getResponseInfo() {
        return null;
    }
}
