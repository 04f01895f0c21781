/*
 * One Runnable whose mode selects among three unrelated jobs, each taking up to four Object
 * arguments. Mode 0 shows an interstitial; if show throws, it clears the holder's ad and runs the
 * dismiss callback. Mode 1 calls b on each scheduler in a list and then calls d1.j.b with the
 * remaining arguments. Any other mode writes a user id, attributes and entries through the store
 * it is given. Arguments are cast only in run, so a wrong type surfaces as ClassCastException
 * there, not at construction.
 */
package ads.consent;

import android.app.Activity;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.json.JSONObject;

public final class DeferredTask implements Runnable {
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    public DeferredTask(Object primary, Object secondary, Object tertiary, Object quaternary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // InterstitialAdHolder.show posts this task to the UI thread, so the show call
                // runs there.
                InterstitialAd ad = (InterstitialAd) this.primary;
                Activity activity = (Activity) this.secondary;
                try {
                    ad.show(activity);
                    return;
                } catch (Exception e) {
                    // On failure the ad is dropped and the callback runs; that clears
                    // AdsManager.interstitialAd, continues the caller's action and starts a new
                    // load.
                    e.getMessage();
                    ((InterstitialAdHolder) this.tertiary).interstitialAd = null;
                    ((InterstitialDismissCallback) this.quaternary).invoke();
                    return;
                }
            case 1:
                List schedulers = (List) this.primary;
                for (d1.h_2 scheduler : (List<d1.h_2>) schedulers) {
                    // Every scheduler is called in list order before d1.j.b runs.
                    scheduler.b(((l1.i_2) this.secondary).a);
                }
                WorkDatabase workDatabase = (WorkDatabase) this.quaternary;
                d1.j.b((androidx.work.a_2) this.tertiary, workDatabase, schedulers);
                return;
            default:
                r4.d_2 metadata = (r4.d_2) this.primary;
                // The reference is read twice, and only a non-null first read leads to a file
                // being written.
                String userId = (String) ((AtomicMarkableReference) metadata.C).getReference();
                String sessionId = (String) this.secondary;
                n4.g_2 store = (n4.g_2) metadata.x;
                if (userId != null) {
                    String idToWrite = (String) ((AtomicMarkableReference) metadata.C).getReference();
                    File file = store.a.e(sessionId, "user-data");
                    BufferedWriter bufferedWriter = null;
                    try {
                        JSONObject uuidJson = new n4.f_2();
                        // The id is put under the key userId before the object is serialized.
                        uuidJson.put("userId", idToWrite);
                        String json = uuidJson.toString();
                        bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), n4.g_2.b));
                        bufferedWriter.write(json);
                        bufferedWriter.flush();
                    } catch (Exception unused) {
                        // a failed write is ignored
                    } finally {
                        // The writer, which is still null if opening failed, is handed to l4.f_2.b
                        // on every path.
                        l4.f_2.b(bufferedWriter);
                    }
                }
                Map attributes = (Map) this.tertiary;
                // Empty maps and lists are skipped, so store.g and store.h are called only with
                // data.
                if (!attributes.isEmpty()) {
                    store.g(sessionId, attributes, false);
                }
                List entries = (List) this.quaternary;
                if (!entries.isEmpty()) {
                    store.h(sessionId, entries);
                }
                return;
        }
    }
}
