/*
 * Coroutine body that copies a map of collected device statistics into the matching text views of
 * DetailedStatsFragment. invoke builds a fresh copy through create and runs it at once with Unit,
 * so the whole update happens synchronously within that call. The body writes the views only when
 * fragment.isAdded() returns true. Each view must already be set, and each value is looked up by a fixed
 * string key.
 */
package app.launcher.coroutines;

import android.widget.TextView;

import kotlin.coroutines.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import com.ralbevio.launcher.DetailedStatsFragment;

import java.util.Map;

public final class StatsViewUpdater extends SuspendLambda implements Function2 {
    public final DetailedStatsFragment fragment;
    /**
     * Only read, and only by the keys used below; a key spelled any other way in the map is never
     * shown.
     */
    public final Map values;

    public StatsViewUpdater(DetailedStatsFragment fragment, Map map, Continuation continuation) {
        // Arity 2 matches Function2: invoke receives the scope and the continuation.
        super(2, continuation);
        this.fragment = fragment;
        this.values = map;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Each start gets its own instance tied to the given continuation; the scope argument obj
        // is not stored.
        return new StatsViewUpdater(fragment, values, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // The first argument must be a CoroutineScope, or the cast throws before anything runs.
        StatsViewUpdater updater = (StatsViewUpdater) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped; invoke always returns Unit.
        updater.resume(unit);
        return unit;
    }

    // Copies every collected value into its text view while the fragment is attached.
    @Override
    public final Object resume(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        DetailedStatsFragment fragment = this.fragment;
        // When isAdded() returns false, no view is touched and the method goes straight to returning
        // Unit.
        if (fragment.isAdded()) {
            TextView cpuUsageTextView = fragment.cpuUsageText;
            // Views are updated one after another, so if a later view such as ramTextView is still
            // null, the earlier ones such as cpu and temperature already show the new values when
            // the exception is thrown.
            if (cpuUsageTextView == null) {
                Intrinsics.throwUninitializedProperty("cpuUsageTextView");
                throw null;
            }
            Map map = values;
            // Each value must be a CharSequence or null; any other type fails the cast, and a
            // missing key passes null, which TextView shows as empty text.
            cpuUsageTextView.setText((CharSequence) map.get("cpu"));
            TextView temperatureTextView = fragment.temperatureTextView;
            if (temperatureTextView == null) {
                Intrinsics.throwUninitializedProperty("temperatureTextView");
                throw null;
            }
            temperatureTextView.setText((CharSequence) map.get("temperature"));
            TextView ramTextView = fragment.ramAvailableText;
            if (ramTextView == null) {
                Intrinsics.throwUninitializedProperty("ramTextView");
                throw null;
            }
            // ram, ramTotal and ramUsed are three separate keys, so a map holding only "ram" fills
            // this view and leaves the total and used views empty.
            ramTextView.setText((CharSequence) map.get("ram"));
            TextView storageTextView = fragment.storageTextView;
            if (storageTextView == null) {
                Intrinsics.throwUninitializedProperty("storageTextView");
                throw null;
            }
            storageTextView.setText((CharSequence) map.get("storage"));
            TextView deviceModelTextView = fragment.deviceModelTextView;
            if (deviceModelTextView == null) {
                Intrinsics.throwUninitializedProperty("deviceModelTextView");
                throw null;
            }
            deviceModelTextView.setText((CharSequence) map.get("deviceModel"));
            TextView screenResolutionTextView = fragment.screenResolutionText;
            if (screenResolutionTextView == null) {
                Intrinsics.throwUninitializedProperty("screenResolutionTextView");
                throw null;
            }
            screenResolutionTextView.setText((CharSequence) map.get("screenResolution"));
            TextView ramTotalTextView = fragment.ramTotalText;
            if (ramTotalTextView == null) {
                Intrinsics.throwUninitializedProperty("ramTotalTextView");
                throw null;
            }
            ramTotalTextView.setText((CharSequence) map.get("ramTotal"));
            TextView ramUsedTextView = fragment.ramUsedText;
            if (ramUsedTextView == null) {
                Intrinsics.throwUninitializedProperty("ramUsedTextView");
                throw null;
            }
            ramUsedTextView.setText((CharSequence) map.get("ramUsed"));
            TextView storageTotalTextView = fragment.storageTotalTextView;
            if (storageTotalTextView == null) {
                Intrinsics.throwUninitializedProperty("storageTotalTextView");
                throw null;
            }
            storageTotalTextView.setText((CharSequence) map.get("storageTotal"));
            TextView storageUsedTextView = fragment.storageUsedText;
            if (storageUsedTextView == null) {
                Intrinsics.throwUninitializedProperty("storageUsedTextView");
                throw null;
            }
            storageUsedTextView.setText((CharSequence) map.get("storageUsed"));
            TextView batteryLevelTextView = fragment.batteryLevelTextView;
            if (batteryLevelTextView == null) {
                Intrinsics.throwUninitializedProperty("batteryLevelTextView");
                throw null;
            }
            // Battery level, health and status also come from separate keys, so each can be
            // present or missing on its own.
            batteryLevelTextView.setText((CharSequence) map.get("batteryLevel"));
            TextView batteryHealthTextView = fragment.batteryHealthText;
            if (batteryHealthTextView == null) {
                Intrinsics.throwUninitializedProperty("batteryHealthTextView");
                throw null;
            }
            batteryHealthTextView.setText((CharSequence) map.get("batteryHealth"));
            TextView batteryStatusTextView = fragment.batteryStatusTextView;
            if (batteryStatusTextView == null) {
                Intrinsics.throwUninitializedProperty("batteryStatusTextView");
                throw null;
            }
            batteryStatusTextView.setText((CharSequence) map.get("batteryStatus"));
            TextView deviceBrandTextView = fragment.deviceBrandTextView;
            if (deviceBrandTextView == null) {
                Intrinsics.throwUninitializedProperty("deviceBrandTextView");
                throw null;
            }
            deviceBrandTextView.setText((CharSequence) map.get("deviceBrand"));
            TextView deviceManufacturerTextView = fragment.deviceManufacturerTextView;
            if (deviceManufacturerTextView == null) {
                Intrinsics.throwUninitializedProperty("deviceManufacturerTextView");
                throw null;
            }
            deviceManufacturerTextView.setText((CharSequence) map.get("deviceManufacturer"));
            TextView screenSizeTextView = fragment.screenSizeText;
            if (screenSizeTextView == null) {
                Intrinsics.throwUninitializedProperty("screenSizeTextView");
                throw null;
            }
            screenSizeTextView.setText((CharSequence) map.get("screenSize"));
            TextView screenDensityTextView = fragment.screenDensityText;
            if (screenDensityTextView == null) {
                Intrinsics.throwUninitializedProperty("screenDensityTextView");
                throw null;
            }
            screenDensityTextView.setText((CharSequence) map.get("screenDensity"));
        }
        // Unit is returned whether or not the views were written, so a caller cannot tell the two
        // cases apart from the result.
        return Unit.INSTANCE;
    }
}
