/* Stand-in for Dagger / Guava precondition statics (R8-merged): only the members the files call. */
package androidx.work;

public final class C_2 {
    public static void b(int length, Object[] elements) {
        for (int i = 0; i < length; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }

    public static Object c(Object instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return instance;
    }
}
