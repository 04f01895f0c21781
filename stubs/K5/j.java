/* Stand-in for FIAM FetchEligibleCampaignsResponse: only the members the library-residue files call. */
package K5;

public class j {
    public java.util.List y() {
        throw new UnsupportedOperationException("stand-in");
    }
}
