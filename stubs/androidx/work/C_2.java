/* Stand-in for Dagger / Guava precondition statics and Material's MaterialColors.getColor (R8-merged): only the members the files call. */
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

    /** MaterialColors.getColor(view, attr) (merged here by the shrinker). */
    public static int o(android.view.View view, int attr) {
        return com.google.android.material.color.MaterialColors.getColor(view, attr);
    }

    /** MaterialColors.getColor(context, attr, default). */
    public static int m(android.content.Context context, int attr, int defaultColor) {
        return com.google.android.material.color.MaterialColors.getColor(context, attr, defaultColor);
    }
}
