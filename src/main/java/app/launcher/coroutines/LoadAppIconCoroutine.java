/*
 * Coroutine body that fetches the icon for one ApplicationInfo from the package manager of the
 * adapter's activity and returns it as its result, asking the package manager again on every run.
 * a() makes a fresh copy bound to a new continuation, and h() builds that copy and runs its body
 * straight away with kotlin.Unit.INSTANCE.
 */
package app.launcher.coroutines;

import android.content.pm.ApplicationInfo;

public final class LoadAppIconCoroutine extends P6.i_2 implements V6.p_2 {
    public final ApplicationInfo appInfo;
    public final AppListAdapter adapter;

    // Constructor takes the adapter whose activity's package manager supplies the icon for the given ApplicationInfo
    public LoadAppIconCoroutine(AppListAdapter appListAdapter, ApplicationInfo applicationInfo, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.adapter = appListAdapter;
        this.appInfo = applicationInfo;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LoadAppIconCoroutine(adapter, appInfo, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((LoadAppIconCoroutine) a((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object l(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Return the application's icon from the package manager
        return this.adapter.activity.getPackageManager().getApplicationIcon(this.appInfo);
    }
}
