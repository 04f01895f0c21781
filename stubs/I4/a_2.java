/* Stand-in for Dagger DoubleCheck: only the members the library-residue files call. */
package I4;

public final class a_2 {
    public static javax.inject.Provider a(javax.inject.Provider delegate) {
        Object[] cached = new Object[1];
        return () -> {
            synchronized (cached) {
                if (cached[0] == null) {
                    cached[0] = delegate.get();
                }
                return cached[0];
            }
        };
    }
}
