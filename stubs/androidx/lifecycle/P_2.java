/* Mapping: androidx.lifecycle.P_2.d = lifecycle-runtime-ktx's LifecycleOwner.lifecycleScope. */
package androidx.lifecycle;

public final class P_2 {
    private P_2() {
    }

    public static LifecycleCoroutineScope d(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
