/* Stand-in for datatransport JobInfoSchedulerService: only the members the library-residue files call. */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public abstract class JobInfoSchedulerService extends android.app.job.JobService {
}
