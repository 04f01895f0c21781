/* Stand-in for WorkManager WorkGenerationalId: only the members the library-residue files call. */
package model;

public class WorkSpecRecord {
    public String id;
}
