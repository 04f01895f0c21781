/*
 * Static storage helpers. The GFX tool's: whether the app may write to a game's data folder (a
 * persisted folder grant from the system picker, or the storage permission before Android 11), and
 * copying a config asset over the game's Active.sav, through that access or through the Shizuku
 * shell. The library members kept here (WorkManager, emoji2) are plain stand-ins.
 */
package app.storage;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.MappedByteBuffer;

import app.overlay2.AppEntry;
import app.overlay2.GameVersion;
import app.overlay2.ShellExecutor;
import model.WorkSpecRecord;

public final class StorageHelper {
    public static final String DOCUMENTS_AUTHORITY = "com.android.externalstorage.documents";

    private StorageHelper() {
    }

    /** The tree the system picker grants for a package's data folder. */
    public static Uri dataTreeUri(String packageName) {
        return DocumentsContract.buildTreeDocumentUri(DOCUMENTS_AUTHORITY, "primary:Android/data/" + packageName);
    }

    public static boolean hasAccess(Context context, AppEntry game) {
        if (Build.VERSION.SDK_INT < 30) {
            return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        Uri tree = dataTreeUri(game.packageName);
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.getUri().equals(tree) && permission.isWritePermission()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the asset over the version's Active.sav. The file must already exist (the game writes
     * it on its first start); a missing file or a refused write gives false or an exception.
     */
    public static boolean copyConfigFromAssets(Context context, GameVersion version, String asset, boolean useRoot) throws Exception {
        String relative = version.dataPath() + "/" + GameVersion.SAVE_DIR + "/" + GameVersion.SAVE_FILE;
        if (useRoot) {
            File copy = new File(context.getCacheDir(), GameVersion.SAVE_FILE);
            try (OutputStream out = new FileOutputStream(copy)) {
                copy(context, asset, out);
            }
            String target = "/storage/emulated/0/" + relative;
            return ShellExecutor.instance.runCommandWithResult("cp '" + copy.getAbsolutePath() + "' '" + target + "'").getFirst();
        }
        OutputStream out;
        if (Build.VERSION.SDK_INT < 30) {
            out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), relative));
        } else {
            ContentResolver resolver = context.getContentResolver();
            Uri document = DocumentsContract.buildDocumentUriUsingTree(dataTreeUri(version.packageName), "primary:" + relative);
            out = resolver.openOutputStream(document, "wt");
            if (out == null) {
                return false;
            }
        }
        try (OutputStream stream = out) {
            copy(context, asset, stream);
        }
        return true;
    }

    private static void copy(Context context, String asset, OutputStream out) throws Exception {
        try (InputStream in = context.getAssets().open(asset)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** kotlin.ranges coerceAtMost (the edge stripe's position). */
    public static int coerceInInt(int value, int maximumValue) {
        return kotlin.ranges.RangesKt.coerceAtMost(value, maximumValue);
    }

    /** kotlin.ranges coerceIn (the brightness slider). */
    public static float coerceInFloat(float value, float minimumValue, float maximumValue) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    /** Stand-in for WorkManager's generationalId(WorkSpec) (library code, not served here). */
    public static WorkSpecRecord toWorkSpecRecord(Object spec) {
        throw new UnsupportedOperationException("WorkManager generationalId");
    }

    /** Stand-in for emoji2's MetadataListReader.read(ByteBuffer) (library code, not served here). */
    public static Object readFontTable(MappedByteBuffer buffer) {
        throw new UnsupportedOperationException("emoji2 MetadataListReader.read");
    }
}
