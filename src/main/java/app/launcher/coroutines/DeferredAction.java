/*
 * A single Runnable that carries three untyped arguments and picks its work by kind. Kind 0
 * finishes an app launch in the game adapter, and 1 shows a rewarded interstitial. Kind 2 gives a
 * loader an executor and starts it. Kinds 3 to 5 forward to Firebase performance session, gauge
 * and transport calls. Kind 6 applies a pending view operation, and any other kind ends a view
 * transition. Callers must pass the types the chosen kind casts to, or the task fails with
 * ClassCastException when it runs, not when it is built.
 */
package app.launcher.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ads.consent.AdsManager;
import ads.consent.RewardedInterstitialManager;

import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Runnable {
   public final int kind;

   public final Object first;

   public final Object second;

   public final Object third;

   /**
    * Argument order is (first, second, third, kind), with kind last, unlike TaskRunnable's (first,
    * kind, second).
    */
   public DeferredAction(final Object first, final Object second, final Object third, final int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            DetectedGameAdapter host = (DetectedGameAdapter) this.first;
            ApplicationInfo app = (ApplicationInfo) this.second;
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.third;
            try {
               // Recents are recorded only when trackRecents is set. The onRecentsChanged callback
               // is optional and is skipped when null.
               if (host.trackRecents) {
                  host.recentApps.recordLaunch(app);
                  Function0 callback = host.onRecentsChanged;
                  if (callback != null) {
                     callback.invoke();
                  }
               }
               // Reset on both paths, so an exception while recording recents never leaves
               // overlayPending true.
               host.overlayPending = false;
               // The holder must be a ButtonViewHolder. Its button is re-enabled only if the row
               // is still attached, so a row detached since the launch is left alone.
               if (((ButtonViewHolder) holder).itemView.isAttachedToWindow()) {
                  ((ButtonViewHolder) holder).enableButton(host.context);
               }
            } catch (Exception e) {
               host.overlayPending = false;
               ButtonViewHolder appHolder = (ButtonViewHolder) holder;
               if (appHolder.itemView.isAttachedToWindow()) {
                  appHolder.enableButton(host.context);
               }
            }
            return;
         }
         case 1: {
            RewardedInterstitialManager manager = (RewardedInterstitialManager) this.first;
            Activity activity = (Activity) this.second;
            Function0 onDone = (Function0) this.third;
            try {
               // onDone is not called here. It is passed on inside a kind-1 LaunchTask together
               // with the activity.
               manager.show(activity, new LaunchTask(onDone, 1, activity));
            } catch (Exception e) {
               // If showing fails, onDone runs at once so the caller's flow goes on, and a new
               // rewarded interstitial load starts with the application context.
               onDone.invoke();
               Context applicationContext = activity.getApplicationContext();
               AdsManager.loadRewardedInterstitial(applicationContext);
            }
            return;
         }
         case 2: {
            B1.g_2 loader = (B1.g_2) this.first;
            G3.b_2 callback = (G3.b_2) this.second;
            ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
            try {
               I0.L_2 metadataLoader = F2.g_2.h(loader.x);
               // A null loader is turned into an exception so the catch below reports it and shuts
               // the executor down, the same as any other failure.
               if (metadataLoader == null) {
                  throw new RuntimeException("EmojiCompat font provider not available on this device.");
               }
               n0.p_2 fontLoader = (n0.p_2) metadataLoader.b;
               // The executor is set while holding the loader's lock object z.
               synchronized (fontLoader.z) {
                  fontLoader.B = executor;
               }
               ((n0.h_2) metadataLoader.b).a(new n0.k(callback, executor));
            } catch (Throwable e) {
               // The catch takes Throwable, not only Exception, so errors also reach the callback.
               // The executor the caller supplied is shut down on every failure.
               callback.p(e);
               executor.shutdown();
            }
            return;
         }
         case 3:
            // Kinds 3 and 4 pass their three arguments unchanged to static helpers on
            // SessionManager and GaugeManager.
            SessionManager.c((SessionManager) this.first, (Context) this.second, (n5.a_2) this.third);
            return;
         case 4:
            GaugeManager.d((GaugeManager) this.first, (String) this.second, (r5.i_2) this.third);
            return;
         case 5: {
            p5.g_2 transport = (p5.g_2) this.first;
            // Builds a new record, sets the second argument into it, and sends it through the
            // transport with the third argument.
            r5.v_2 builder = r5.w_2.B();
            builder.l();
            r5.w_2.x((r5.w_2) builder.x, (r5.F_2) this.second);
            transport.d(builder, (r5.i_2) this.third);
            return;
         }
         case 6: {
            ArrayList pending = (ArrayList) this.first;
            s0.X_2 operation = (s0.X_2) this.second;
            // The contains check means an operation that is no longer pending is never applied a
            // second time.
            if (pending.contains(operation)) {
               pending.remove(operation);
               View view = operation.c.c0;
               int finalState = operation.a;
               // The operation's view is set to its final state a only on this first removal.
               A.l_2.a(view, finalState);
            }
            return;
         }
         default: {
            s0.i_2 controller = (s0.i_2) this.first;
            // Every kind other than 0 to 6 lands here. The transition for the view in second is
            // ended before b() is called on the third argument.
            C1.b_2 animationInfo = (s0.e_2) this.third;
            controller.a.endViewTransition((View) this.second);
            animationInfo.b();
            return;
         }
      }
   }
}
