/*
 * Coroutine body that gathers the installed apps that have a launcher entry. It asks the package
 * manager, through the provider's context, for MAIN/LAUNCHER activities and maps each match to its
 * ApplicationInfo. It then drops later entries for any package already seen. The result keeps the
 * order the query returned, with one ApplicationInfo per package even when an app has several
 * launcher activities. Unlike the UI blocks, invokeSuspend returns this list instead of Unit, so
 * the caller gets it as the coroutine's value.
 */
package app.launcher.coroutines;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import app.coroutine.functions.Function2;
import app.coroutine.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class LoadInstalledAppsCoroutine extends ContinuationImpl implements Function2 {
    public final AppListProvider provider;

    public LoadInstalledAppsCoroutine(AppListProvider provider, Continuation completion) {
        super(2, completion);
        this.provider = provider;
    }

    @Override
    public final Continuation create(final Continuation completion, final Object value) {
        return new LoadInstalledAppsCoroutine(provider, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadInstalledAppsCoroutine) create((Continuation) completion, (CoroutineScope)scope)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(final Object resolve) {
        ResultKt.throwOnFailure(resolve);
        PackageManager pm = provider.context.getPackageManager();
        Intent intent = (new Intent("android.intent.action.MAIN"))
                .addCategory("android.intent.category.LAUNCHER")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        List<ResolveInfo> resolveInfos;
        // GET_META_DATA also loads each matched component's meta-data into the results.
        resolveInfos = pm.queryIntentActivities(intent, PackageManager.GET_META_DATA);
        Intrinsics.checkNotNullExpressionValue(resolveInfos, "queryIntentActivities(...)");
        Iterable<ResolveInfo> infos = resolveInfos;
        Collection<ApplicationInfo> applications = (new ArrayList<>(
                kotlin.collections.CollectionsKt.collectionSizeOrDefault(infos, 10)
        ));
        Iterator<ResolveInfo> infoIterator;
        // The loop body is empty because the add runs as the update clause; each ResolveInfo
        // contributes its activity's ApplicationInfo, in query order.
        for(infoIterator = infos.iterator(); infoIterator.hasNext(); applications.add(infoIterator.next().activityInfo.applicationInfo)) {
        }

        Iterator<ApplicationInfo> appIterator = applications.iterator();
        HashSet<String> seen = new HashSet<>();
        ArrayList<ApplicationInfo> result = new ArrayList<>();

        // keep the first entry of each package
        while(appIterator.hasNext()) {
            ApplicationInfo element = appIterator.next();
            String packageName = element.packageName;
            // HashSet.add returns false for a package name already present; for example, an app
            // with two launcher activities yields two entries above but only its first
            // ApplicationInfo here.
            if (seen.add(packageName)) {
                result.add(element);
            }
        }

        return result;
    }
}
