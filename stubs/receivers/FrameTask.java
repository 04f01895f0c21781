/* Stand-in: dynamicanimation frame callback (FrameTicker kind 1); only the members SettingsManager calls. */
package receivers;

public final class FrameTask {
    public final Object target;
    public final int kind;

    public FrameTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
