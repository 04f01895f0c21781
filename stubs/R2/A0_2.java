/* Stand-in for GA4 consent type: only the members the library-residue files call. */
package R2;

public enum A0_2 {
    ANALYTICS_STORAGE
}
