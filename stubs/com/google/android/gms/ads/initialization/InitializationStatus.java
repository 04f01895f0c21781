/* Stand-in for Google Mobile Ads (not served here): the SDK start result (the stand-in has no adapters). */
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
