/* Stand-in for activity OnBackPressedCallback enabledChangedCallback, a Kotlin () -> Unit (hands on to Function0): only the members the library-residue files call. */
package intrinsics;

public interface ObserverListener extends kotlin.jvm.functions.Function0<kotlin.Unit> {
}
