/* Stand-in for Play services Tasks (not served here): OnCompleteListener. */
package X2;

public interface e_2 {
    void onComplete(j task);
}
