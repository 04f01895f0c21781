/* Stand-in for Google Mobile Ads (not served here): an ad inspector error. */
package com.google.android.gms.ads;

public final class AdInspectorError extends AdError {
    public AdInspectorError(int code, String message) {
        super(code, message, AdError.DOMAIN);
    }
}
