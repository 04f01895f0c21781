/* Stand-in for the Remote Config activate() continuation: only the members the library-residue files call. */
package R4;

public class G_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public G_2(Object config, Object fetchedTask, Object activatedTask, int kind) {
        this.a = config;
        this.b = fetchedTask;
        this.c = activatedTask;
        this.d = kind;
    }
}
