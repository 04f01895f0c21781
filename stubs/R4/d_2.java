/* Stand-in for FIAM InstallationIdResult: only the members the library-residue files call. */
package R4;

public class d_2 {
    public final String a;
    public final X4.a_2 b;

    public d_2(String installationId, X4.a_2 token) {
        this.a = installationId;
        this.b = token;
    }
}
