/* Stand-in for Firebase InstallationTokenResult: only the members the library-residue files call. */
package X4;

public interface a_2 {
    String b();
}
