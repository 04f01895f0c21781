/* Mapping: K.c_2 is AndroidX core's Insets; a, b, c, d = left, top, right, bottom. */
package K;

public final class c_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public c_2(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
