/*
 * One Function1 whose mode, fixed at construction, selects one of several unrelated small
 * mappings. Modes 0 and 1 handle ad load failures by clearing loading state in AdsManager. Modes 2
 * to 4 test or convert ResolveInfo and AppEntry values. Modes 5 to 8 build a title and message
 * pair around an app name, and any other mode returns its String argument unchanged. Each mode
 * casts its argument to the type it expects, so passing the wrong type throws ClassCastException.
 */
package ads.consent;

import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;

import app.overlay2.AppEntry;

import com.google.android.gms.ads.LoadAdError;

public final class AppLabelMapper implements kotlin.jvm.functions.Function1 {
    public final int mode;

    public AppLabelMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((LoadAdError) obj, "it");
                // Clearing both the flag and the stored ad lets the next loadInterstitial call
                // start a fresh load.
                AdsManager.interstitialLoading = false;
                AdsManager.interstitialAd = null;
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((LoadAdError) obj, "it");
                // Only the flag is reset; AdsManager.rewardedInterstitialAd keeps whatever value
                // it had.
                AdsManager.rewardedLoading = false;
                return kotlin.Unit.INSTANCE;
            case 2:
                ResolveInfo resolveInfo = (ResolveInfo) obj;
                // game apps: CATEGORY_GAME on API 26+, otherwise the FLAG_IS_GAME flag bit
                return Build.VERSION.SDK_INT >= 26 ? resolveInfo.activityInfo.applicationInfo.category == ApplicationInfo.CATEGORY_GAME : (resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_IS_GAME) == ApplicationInfo.FLAG_IS_GAME;
            case 3:
                String packageName = ((ResolveInfo) obj).activityInfo.packageName;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                // Each resolved activity becomes an entry holding its package name, with 0L as the
                // second value.
                return new AppEntry(packageName, 0L);
            case 4:
                AppEntry entry = (AppEntry) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "it");
                return entry.packageName;
            case 5:
                String appName = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appName, "appName");
                // Modes 5 to 8 differ only in wording and each returns Pair(title, message); for
                // example, "Chess" gives the first value "Customize Chess!".
                return new kotlin.Pair("Customize " + appName + "!", "Try Game Turbo Overlay for a personalized experience.");
            case 6:
                String appName2 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appName2, "appName");
                return new kotlin.Pair("Enhance " + appName2 + "!", "Enable Game Turbo Overlay for added features.");
            case 7:
                String appName3 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appName3, "appName");
                return new kotlin.Pair("Focus on " + appName3 + "!", "Use Game Turbo Overlay for a distraction-free session.");
            case 8:
                String appName4 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appName4, "appName");
                return new kotlin.Pair("Game Smarter in " + appName4 + "!", "Activate Game Turbo Overlay and stay in control.");
            default:
                // Every mode not listed, negatives included, falls back to returning the line as
                // is.
                String line = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(line, "line");
                return line;
        }
    }
}
