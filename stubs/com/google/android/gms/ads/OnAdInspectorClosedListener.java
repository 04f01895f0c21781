/* Stand-in for Google Mobile Ads (not served here): listener for MobileAds.openAdInspector. */
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
