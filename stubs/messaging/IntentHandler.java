/* Stand-in for firebase-messaging EnhancedIntentService: only the members the library-residue files call. */
package messaging;

public interface IntentHandler {
    void handleIntent(android.content.Intent intent);
}
