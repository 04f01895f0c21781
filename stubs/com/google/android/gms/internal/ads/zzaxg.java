/* Stand-in for a Google Mobile Ads checksum listener: only the members the library-residue files call. */
package com.google.android.gms.internal.ads;

public interface zzaxg extends android.content.pm.PackageManager.OnChecksumsReadyListener {
}
