/*
 * Hands the follow-up to an app launch (recording recents and re-enabling the button) to the main
 * thread. When invoked, it posts a kind-0 DeferredAction carrying the adapter, app info and holder
 * through runOnUiThread. It returns Unit, so callers get no value.
 */
package app.launcher.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppLaunchAction implements Function0 {
   public final RecyclerView.ViewHolder holder;

   public final DetectedGameAdapter host;

   public final ApplicationInfo appInfo;

   public AppLaunchAction(final RecyclerView.ViewHolder holder, final DetectedGameAdapter host, final ApplicationInfo appInfo) {
      this.host = host;
      this.appInfo = appInfo;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      DetectedGameAdapter host = this.host;
      Context context = host.context;
      Activity activity;
      if (context instanceof Activity) {
         activity = (Activity) context;
      } else {
         activity = null;
      }

      // With a context that is not an Activity, nothing is posted and the follow-up never runs.
      if (activity != null) {
         activity.runOnUiThread( new DeferredAction( host, this.appInfo, this.holder, 0));
      }

      return Unit.INSTANCE;
   }
}
