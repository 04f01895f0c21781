/*
 * Packs one of several deferred actions into a single Runnable: kind picks the action, and
 * primary, secondary and tertiary carry its arguments, cast to whatever that action expects. The
 * actions load a banner into a container, finish a background job and notify its listeners, handle
 * an intent and complete its task, set a crash-report custom key, hand work to the gauge manager,
 * send a gauge reading or gauge info metric, or log a personalization assignment. The creator must
 * pair each kind with arguments of the matching types, or run() throws ClassCastException.
 */
package ads.consent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.widget.FrameLayout;

import analytics.AnalyticsConnector;

import app.storage.StorageHelper;

import com.google.firebase.perf.session.gauges.GaugeManager;

import config.PersonalizationLogger;

import configdata.ConfigContainer;

import crash.AnalyticsClient;
import crash.CrashCore;

import futures.ResultFuture;
import futures.SettableResult;

import inject.Provider;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import jobs.JobListener;
import jobs.JobProcessor;
import jobs.JobRunner;

import messaging.IntentHandler;

import metrics.MetricSender;

import model.Pair;
import model.WorkSpecRecord;

import org.json.JSONObject;

import perf.AppState;
import perf.GaugeInfo;
import perf.GaugeMetric;
import perf.GaugeMetricBuilder;
import perf.GaugeReading;

import store.KeyValueStore;

import tasks.TaskCompletion;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 6 runs the personalization branch.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public DispatchRunnable(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void run() {
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (this.kind) {
            // Calls made only for getClass() in run() act as null checks on the receiver; the
            // banner work itself is static.
            case 0:
                Context context = (Context) this.tertiary;
                ((BannerAdLoader) primary).getClass();
                BannerAdLoader.loadBanner((FrameLayout) secondary, context);
                return;
            case 1:
                JobProcessor processor = (JobProcessor) primary;
                ResultFuture future = (SettableResult) secondary;
                JobRunner runner = (JobRunner) this.tertiary;
                processor.getClass();
                boolean succeeded;
                // Blocks on the future; an interrupted or failed future counts as succeeded, so
                // listeners always receive a result.
                try {
                    succeeded = ((Boolean) future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused) {
                    succeeded = true;
                }
                // Removal and notification happen under the processor's lock, so listeners run
                // after this runner is deregistered.
                synchronized (processor.lock) {
                    WorkSpecRecord workSpecRecord = StorageHelper.toWorkSpecRecord(runner.spec);
                    String workSpecId = workSpecRecord.id;
                    // Removes the entry only if it still maps to this runner, leaving any newer
                    // runner under the same id in place.
                    if (processor.getRunner(workSpecId) == runner) {
                        processor.removeRunner(workSpecId);
                    }
                    androidx.work.Logger.get().getClass();
                    for (JobListener listener : (ArrayList<JobListener>) processor.listeners) {
                        listener.onFinished(workSpecRecord, succeeded);
                    }
                }
                return;
            case 2:
                IntentHandler intentHandler = (IntentHandler) primary;
                Intent intent = (Intent) secondary;
                TaskCompletion completion = (TaskCompletion) this.tertiary;
                intentHandler.getClass();
                // The finally completes the task with null even when handleIntent throws, so a
                // waiter is never left hanging; the exception still propagates.
                try {
                    intentHandler.handleIntent(intent);
                    return;
                } finally {
                    completion.setResult((Object) null);
                }
            case 3:
                String key = (String) secondary;
                String value = (String) this.tertiary;
                CrashCore core = ((AnalyticsClient) primary).core;
                core.getClass();
                try {
                    ((KeyValueStore) core.metadata.customKeys).setValue(key, value);
                    return;
                } catch (IllegalArgumentException e) {
                    // Without a context the debuggable flag cannot be read, so the exception is
                    // dropped.
                    Context appContext = core.context;
                    // Rethrow only when the app is debuggable.
                    if (appContext != null && (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        throw e;
                    }
                    return;
                }
            case 4:
                GaugeManager.a((GaugeManager) primary, (String) secondary, (AppState) this.tertiary);
                return;
            case 5:
                MetricSender readingSender = (MetricSender) primary;
                readingSender.getClass();
                // Builds a gauge metric carrying only the reading and sends it tagged with the app
                // state; case 6 does the same with gauge info.
                GaugeMetricBuilder readingBuilder = GaugeMetric.newBuilder();
                readingBuilder.prepare();
                GaugeMetric.setReading((GaugeMetric) readingBuilder.instance, (GaugeReading) secondary);
                readingSender.send(readingBuilder, (AppState) this.tertiary);
                return;
            case 6:
                MetricSender infoSender = (MetricSender) primary;
                infoSender.getClass();
                GaugeMetricBuilder infoBuilder = GaugeMetric.newBuilder();
                infoBuilder.prepare();
                GaugeMetric.setInfo((GaugeMetric) infoBuilder.instance, (GaugeInfo) secondary);
                infoSender.send(infoBuilder, (AppState) this.tertiary);
                return;
            default:
                PersonalizationLogger logger = (PersonalizationLogger) primary;
                String armKey = (String) secondary;
                ConfigContainer container = (ConfigContainer) this.tertiary;
                // state.first supplies the analytics connector; state.second maps each arm key to
                // the last choiceId logged for it.
                Pair state = logger.state;
                AnalyticsConnector connector = (AnalyticsConnector) ((Provider) state.first).get();
                if (connector != null) {
                    JSONObject metadata = container.personalizationMetadata;
                    // Nothing is logged when there is no connector, metadata or configs are empty,
                    // the arm has no metadata, or its choiceId is empty.
                    if (metadata.length() >= 1) {
                        JSONObject configs = container.configs;
                        if (configs.length() >= 1) {
                            JSONObject armMetadata = metadata.optJSONObject(armKey);
                            if (armMetadata != null) {
                                String choiceId = armMetadata.optString("choiceId");
                                if (!choiceId.isEmpty()) {
                                    Map map = (Map) state.second;
                                    // Check and update share the map's lock, so each key logs once
                                    // per new choice: key k with choice c logs once however often
                                    // it runs, and a later choice d logs again.
                                    synchronized (map) {
                                        if (choiceId.equals(((Map) state.second).get(armKey))) {
                                            return;
                                        }
                                        ((Map) state.second).put(armKey, choiceId);
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("arm_key", armKey);
                                    bundle.putString("arm_value", configs.optString(armKey));
                                    bundle.putString("personalization_id", armMetadata.optString("personalizationId"));
                                    bundle.putInt("arm_index", armMetadata.optInt("armIndex", -1));
                                    bundle.putString("group", armMetadata.optString("group"));
                                    // Two events go out: the assignment details, then the choice
                                    // id alone under _fpid.
                                    connector.logEvent("fp", "personalization_assignment", bundle);
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("_fpid", choiceId);
                                    connector.logEvent("fp", "_fpc", bundle2);
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
