/* Stand-in for FIAM CampaignCacheClient: only the members the library-residue files call. */
package app.core;

public interface SyncScheduler {
}
