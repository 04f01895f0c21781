/*
 * A single Runnable whose kind picks one of many small jobs over two untyped arguments. The
 * launcher's own kinds launch a detected game, refresh the focused app row and its icon, show or
 * load the app-open ad, and style the crosshair image. The other kinds are library tasks: building
 * an experiment record, notifying work listeners, completing or cancelling futures, recording a
 * performance metric, finishing a scheduled job, logging an error for the session, and sending a
 * report. Callers must pass the types the chosen kind casts to, and a wrong type shows up as
 * ClassCastException only when the task runs.
 */
package app.launcher.coroutines;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import hidden.work.ConstraintTrackingWorker;

import app.settings.AppSettings;
import ads.consent.AdsManager;
import app.launch.OverlayLauncher;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.ralbevio.launcher.crosshair.CrosshairService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class TaskRunnable implements Runnable {
   public final int kind;

   public final Object first;

   public final Object second;

   /**
    * Always builds a kind-3 task, which styles the crosshair view from the settings.
    */
   public TaskRunnable(final ImageView crosshair, final CrosshairService service, final AppSettings settings) {
      this.kind = 3;
      this.first = crosshair;
      this.second = settings;
   }

   /**
    * Argument order is (first, kind, second), with the kind in the middle, unlike DeferredAction.
    */
   public TaskRunnable(final Object first, final int kind, final Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            DetectedGameAdapter host = (DetectedGameAdapter) this.first;
            String packageName = ((ApplicationInfo) this.second).packageName;
            // Only the package name is passed on, and the launch uses the adapter's context.
            OverlayLauncher.launch(host.context, packageName);
            return;
         }
         case 1: {
            AppListAdapter adapter = (AppListAdapter) this.first;
            int focused = adapter.selectedPosition;
            IconLoader listener = adapter.iconLoader;
            // The focused row is rebound first, then its icon is sent again. The size check
            // against the list in second stops a position left over from a longer list from being
            // read, so selectedPosition 5 with a 3-item list rebinds only and skips the icon.
            adapter.notifyItemChanged(focused);
            if (adapter.selectedPosition < ((List) this.second).size()) {
               ApplicationInfo info = (ApplicationInfo) adapter.n(adapter.selectedPosition);
               try {
                  Drawable icon = adapter.activity.getPackageManager().getApplicationIcon(info);
                  listener.onIconLoaded(info, icon, adapter.selectedPosition);
               } catch (Exception e) {
                  // A failed lookup still notifies the loader, with a null icon, so the loader
                  // hears about the focused row either way.
                  listener.onIconLoaded(info, null, adapter.selectedPosition);
               }
            }
            return;
         }
         case 2: {
            AppOpenAdManager manager = AdsManager.appOpenAd;
            ResultSupplier onComplete = (ResultSupplier) this.second;
            Activity activity = (Activity) this.first;
            // Shows the app-open ad only when none is showing. Otherwise a stale or absent ad
            // triggers a load instead, and onComplete runs at once.
            if (manager != null) {
               // While isShowing is true this task does nothing, and onComplete is not called
               // here.
               if (!manager.isShowing) {
                  // a loaded ad is only shown while it is less than four hours old
                  if (manager.appOpenAd != null && new Date().getTime() - manager.loadTimeMillis < 14400000L) {
                     AppOpenAd ad = manager.appOpenAd;
                     if (ad != null) {
                        // The callback gets the manager, activity and onComplete before isShowing
                        // is set and the ad is shown, so in this branch onComplete is left to the
                        // callback instead of being called here.
                        ad.setFullScreenContentCallback(new AppOpenAdCallback(manager, activity, onComplete));
                     }
                     manager.isShowing = true;
                     AppOpenAd adToShow = manager.appOpenAd;
                     if (adToShow != null) {
                        adToShow.show(activity);
                     }
                  } else {
                     manager.loadAd(activity);
                     onComplete.invoke();
                  }
               }
            } else {
               if (manager != null) {
                  manager.loadAd(activity);
               }
               onComplete.invoke();
            }
            return;
         }
         case 3: {
            AppSettings settings = (AppSettings) this.second;
            // CrosshairService.drawableFor maps the style setting to a drawable resource.
            int drawable = CrosshairService.drawableFor(settings.crosshairStyle);
            ImageView crosshair = (ImageView) this.first;
            crosshair.setImageResource(drawable);
            crosshair.setColorFilter(settings.crosshairColor);
            // crosshairAlpha is on a 0 to 255 scale and View alpha on 0 to 1, so a setting of 128
            // gives about 0.5.
            crosshair.setAlpha(settings.crosshairAlpha / 255.0F);
            // The same size value scales both axes, so the crosshair keeps its shape, and 1.0
            // leaves it at its natural size.
            float scale = settings.crosshairSize;
            crosshair.setScaleX(scale);
            crosshair.setScaleY(scale);
            return;
         }
         case 4: {
            H4.o_2 assignment = (H4.o_2) this.second;
            R4.a_2 subscriber = (R4.a_2) this.first;
            try {
               assignment.toString();
               com.bumptech.glide.c_2.m();
               X3.c_2 abTesting = subscriber.a;
               // The record takes six fields of the assignment, and the fourth is passed to new
               // Date as epoch milliseconds.
               X3.b_2 experiment = new X3.b_2(assignment.w(), assignment.B(), assignment.z(), new Date(assignment.x()), assignment.A(), assignment.y());
               abTesting.d();
               X3.b_2.g(experiment.f());
               ArrayList list = new ArrayList<>();
               HashMap map = experiment.f();
               // The triggerEvent entry is dropped from the map before the map is converted with b
               // and passed on as a one-element list.
               map.remove("triggerEvent");
               list.add(X3.b_2.b(map));
               abTesting.a(list);
            } catch (X3.a_2 e) {
               e.getMessage();
            }
            return;
         }
         case 5: {
            d1.f_2 processor = (d1.f_2) this.first;
            l1.i_2 workId = (l1.i_2) this.second;
            // Every listener is called with the work id and false while k is held, so a listener
            // that blocks holds up any other thread that locks k.
            synchronized (processor.k) {
               for (d1.c_2 listener : (ArrayList<d1.c_2>) processor.j) {
                  listener.a(workId, false);
               }
            }
            return;
         }
         case 6: {
            d1.r_2 runner = (d1.r_2) this.first;
            n1.j future = (n1.j) this.second;
            // The future is cancelled, with interruption allowed, only when runner.M.w is an
            // n1.a_2. Otherwise it is left untouched.
            if (runner.M.w instanceof n1.a_2) {
               future.cancel(true);
            }
            return;
         }
         case 7: {
            X2.k completion = (X2.k) this.second;
            d5.p_2 source = (d5.p_2) this.first;
            try {
               // Exceptions from source.a() and from b itself are both caught and passed to a.
               completion.b(source.a());
            } catch (Exception e) {
               completion.a(e);
            }
            return;
         }
         case 8: {
            e1.d_2 scheduler = (e1.d_2) this.first;
            d1.k token = (d1.k) this.second;
            scheduler.b.r(token, 3);
            return;
         }
         case 9: {
            Callable callable = (Callable) this.first;
            W1.e_2 result = (W1.e_2) this.second;
            try {
               // The callable's result goes to J. Any Exception from call() or from J goes to N
               // instead.
               result.J(callable.call());
            } catch (Exception e) {
               result.N(e);
            }
            return;
         }
         case 10: {
            Runnable task = (Runnable) this.second;
            J0.z_2 executor = (J0.z_2) this.first;
            try {
               // The finally block makes executor.a() run even when the task throws, and the
               // exception still propagates afterwards.
               task.run();
            } finally {
               executor.a();
            }
            return;
         }
         case 11: {
            List listeners = (List) this.first;
            j1.e_2 tracker = (j1.e_2) this.second;
            // Each listener receives tracker.e, in list order.
            for (i1.c_2 listener : (List<i1.c_2>) listeners) {
               listener.a(tracker.e);
            }
            return;
         }
         case 12: {
            AppStartTrace trace = (AppStartTrace) this.first;
            r5.F_2 metric = (r5.F_2) ((r5.C_2) this.second).j();
            r5.i_2 state = r5.i_2.FOREGROUND_BACKGROUND;
            trace.x.c(metric, state);
            return;
         }
         case 13:
            ((JobInfoSchedulerService) this.first).jobFinished((JobParameters) this.second, false);
            return;
         case 14: {
            l4.l_2 controller = ((l4.p_2) this.first).g;
            Thread thread = Thread.currentThread();
            long currentTimeMillis = System.currentTimeMillis();
            l4.r_2 handler = controller.n;
            // The error is logged only when there is no handler or its e flag is false, and only
            // when a session id is available. Otherwise it is dropped.
            if (handler == null || !handler.e.get()) {
               // Milliseconds become whole seconds by integer division, so 12345 gives 12.
               long timestampSeconds = currentTimeMillis / 1000L;
               String sessionId = controller.d();
               if (sessionId != null) {
                  r4.d_2 coordinator = controller.m;
                  Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
                  coordinator.g((Throwable) this.second, thread, sessionId, "error", timestampSeconds, false);
               }
            }
            return;
         }
         case 15:
            ((l4.p_2) this.first).a((L2.y_2) this.second);
            return;
         case 16: {
            m1.t_2 runnable = (m1.t_2) this.first;
            n1.j future = (n1.j) this.second;
            // Same guard as kind 6. Unless runner.w.w is an n1.a_2, the future is set from the
            // foreground info future of runner.z. Otherwise the future is cancelled.
            if (!(runnable.w.w instanceof n1.a_2)) {
               future.l(runnable.z.getForegroundInfoAsync());
            } else {
               future.cancel(true);
            }
            return;
         }
         case 17: {
            r4.d_2 coordinator = (r4.d_2) this.first;
            ((n4.g_2) coordinator.x).h((String) coordinator.w, (List) this.second);
            return;
         }
         case 18: {
            ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.first;
            T3.o_2 innerFuture = (T3.o_2) this.second;
            // Checking y and completing worker.z under the same lock x keeps the check and the
            // completion from interleaving with other code that locks x.
            synchronized (worker.x) {
               if (worker.y) {
                  n1.j future = worker.z;
                  future.j(new androidx.work.o_2());
               } else {
                  worker.z.l(innerFuture);
               }
            }
            return;
         }
         default: {
            s4.c_2 reportQueue = (s4.c_2) this.first;
            // Exceptions are swallowed so the countDown after the try still runs and a thread
            // waiting on the latch is released.
            try {
               Q.c_2 request = reportQueue.h;
               // The request's transport is taken at HIGHEST priority before it is handed on.
               e2.j transport = ((e2.j) request.y).b(b2.d_2.HIGHEST);
               e2.q_2.a().d.a(transport, 1);
            } catch (Exception e) {
               // Suppress
            }
            ((CountDownLatch) this.second).countDown();
            return;
         }
      }
   }
}
