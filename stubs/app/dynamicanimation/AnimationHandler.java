/* Stand-in for dynamicanimation AnimationHandler: only the members the library-residue files call. */
package app.dynamicanimation;

public class AnimationHandler {
    public static final ThreadLocal sAnimatorHandler = new ThreadLocal();
    public final java.util.ArrayList mAnimationCallbacks = new java.util.ArrayList();
    public final app.collection.SimpleArrayMap mDelayedCallbackStartTime = new app.collection.SimpleArrayMap();
    public tasks.EventSink mCallbackDispatcher;
    public app.settings.SettingsManager mProvider;
    public boolean mListDirty;
}
