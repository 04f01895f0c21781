/* Stand-in for a FIAM flowable: only the members the library-residue files call. */
package app.platform;

public interface PlatformService {
}
