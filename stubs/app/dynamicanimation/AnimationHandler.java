/* Stand-in for dynamicanimation AnimationHandler: only the members the library-residue files call. */
package app.dynamicanimation;

public class AnimationHandler {
    public static final ThreadLocal sAnimatorHandler = new ThreadLocal();
    public final java.util.ArrayList mAnimationCallbacks = new java.util.ArrayList();
    public final androidx.collection.SimpleArrayMap mDelayedCallbackStartTime = new androidx.collection.SimpleArrayMap();
    public tasks.EventSink mCallbackDispatcher;
    public app.settings.SettingsManager mProvider;
    public boolean mListDirty;
}
