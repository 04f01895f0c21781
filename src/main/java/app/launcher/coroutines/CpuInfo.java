/*
 * Immutable snapshot of nine CPU time counters, with value equality, hashing and a text form. Only
 * idle, iowait and total have getters; the other counters are read through the public fields.
 */
package app.launcher.coroutines;

import app.format.NumberAppender;

public final class CpuInfo {
    public final long idle;
    public final long iowait;
    public final long irq;
    public final long nice;
    public final long softirq;
    public final long steal;
    public final long system;
    /**
     * total is stored exactly as passed in and is never computed from the other counters here, so
     * it can differ from their sum.
     */
    public final long total;
    public final long user;

    public CpuInfo(long user, long nice, long system, long idle, long iowait, long irq, long softirq, long steal, long total) {
        this.user = user;
        this.nice = nice;
        this.system = system;
        this.idle = idle;
        this.iowait = iowait;
        this.irq = irq;
        this.softirq = softirq;
        this.steal = steal;
        this.total = total;
    }

    public final long getIdle() {
        return this.idle;
    }

    public final long getIowait() {
        return this.iowait;
    }

    public final long getTotal() {
        return this.total;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CpuInfo)) {
            return false;
        }
        CpuInfo cpuInfo = (CpuInfo) obj;
        // Equality needs all nine counters to match, so two snapshots that differ only in steal
        // are unequal.
        return this.user == cpuInfo.user && this.nice == cpuInfo.nice && this.system == cpuInfo.system && this.idle == cpuInfo.idle && this.iowait == cpuInfo.iowait && this.irq == cpuInfo.irq && this.softirq == cpuInfo.softirq && this.steal == cpuInfo.steal && this.total == cpuInfo.total;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's Long.hashCode,
        // which XORs the upper and lower 32 bits; int overflow wraps silently. Example: all fields
        // zero except total = 5 gives 5.
        int result = Long.hashCode(this.user) * 31;
        result = (Long.hashCode(this.nice) + result) * 31;
        result = (Long.hashCode(this.system) + result) * 31;
        result = (Long.hashCode(this.idle) + result) * 31;
        result = (Long.hashCode(this.iowait) + result) * 31;
        result = (Long.hashCode(this.irq) + result) * 31;
        result = (Long.hashCode(this.softirq) + result) * 31;
        result = (Long.hashCode(this.steal) + result) * 31;
        return Long.hashCode(this.total) + result;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Fields appear in constructor order as name=value pairs, and NumberAppender adds total
        // and the closing text.
        return NumberAppender.appendAndClose(new StringBuilder("CpuInfo(user=").append(this.user).append(", nice=").append(this.nice).append(", system=")
                .append(this.system).append(", idle=").append(this.idle).append(", iowait=").append(this.iowait).append(", irq=").append(this.irq)
                .append(", softirq=").append(this.softirq).append(", steal=").append(this.steal).append(", total="), this.total, ")");
    }
}
