/* The shrunk name for Play services Tasks' OnCompleteListener, taking the shrunk Task (X2.j). */
package X2;

public interface e_2 {
    void onComplete(j task);
}
