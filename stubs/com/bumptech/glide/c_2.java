/* Stand-in for FIAM Logging (R8 put it in the Glide package; not Glide): only the members the library-residue files call. */
package com.bumptech.glide;

public final class c_2 {
    public static void m() {
    }

    public static void n() {
    }
}
