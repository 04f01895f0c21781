/* Stand-in for GMS supervisor ServiceConnection: only the members the library-residue files call. */
package com.google.android.gms.common.internal;

public interface O extends android.content.ServiceConnection {
}
