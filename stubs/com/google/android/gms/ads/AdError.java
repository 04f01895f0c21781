/* Stand-in for Google Mobile Ads (not served here): an ad error with code, message and domain. */
package com.google.android.gms.ads;

public class AdError {
    public static final String DOMAIN = "com.google.android.gms.ads";

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    /** The stand-in's errors have no underlying cause. */
    public AdError getCause() {
        return null;
    }
}
