/* Stand-in for Guava Hashing: only the members the library-residue files call. */
package app.hashing;

public final class ObjectHash {
    public static int smearedHash(int hashCode) {
        return (int) (0x1b873593L * Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15));
    }
}
