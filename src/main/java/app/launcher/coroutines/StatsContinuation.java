/*
 * Holds what the suspend function DetailedStatsFragment.getCpuUsage keeps between suspensions,
 * such as the collected map and the step label, and hands control back to that function on resume.
 */
package app.launcher.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.ralbevio.launcher.DetailedStatsFragment;

import java.util.LinkedHashMap;

public final class StatsContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public LinkedHashMap collected;
    public final DetailedStatsFragment this_;
    public DetailedStatsFragment fragment;
    public int label;

    public StatsContinuation(DetailedStatsFragment fragment, ContinuationImpl completion) {
        super(completion);
        this.this_ = fragment;
    }

    // Stores the result, marks the continuation as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label stay as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.this_.getCpuUsage(this);
    }
}
