/*
 * Wraps a t5.a_2 for two task-style callbacks. m starts the tasks from fields d and e, combines
 * them with F2.g_2.v, and continues with R4.G_2 on source.c. onComplete passes
 * "show_usage_stats_permission" to stats.c when task.j() is true, and otherwise calls task.g().
 */
package app.launcher.coroutines;

public final class UsageStatsPermissionHandler implements X2.e_2, X2.i_2 {
    public final t5.a_2 stats;

    public UsageStatsPermissionHandler(t5.a_2 stats) {
        this.stats = stats;
    }

    @Override
    public X2.t_2 m(Object o) {
        X2.j[] tasks = new X2.j[2];
        t5.a_2 source = this.stats;
        X2.j first = tasks[0] = source.d.b();
        X2.j second = tasks[1] = source.e.b();
        X2.t_2 combined = F2.g_2.v(tasks);
        R4.G_2 continuation = new R4.G_2(source, first, second, 6);
        return combined.f(source.c, continuation);
    }

    @Override
    public void onComplete(X2.j task) {
        if (task.j()) {
            stats.c("show_usage_stats_permission");
            return;
        }
        task.g();
    }
}
