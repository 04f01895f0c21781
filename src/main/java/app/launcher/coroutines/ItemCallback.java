package app.launcher.coroutines;

import android.content.pm.ApplicationInfo;

import androidx.recyclerview.widget.DiffUtil;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 compares ApplicationInfo. Any other kind compares File.
 */
public final class ItemCallback extends DiffUtil.ItemCallback {
   public final int kind;

   public ItemCallback(final int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean areContentsTheSame(final Object first, final Object second) {
      switch (this.kind) {
         case 0:
            ApplicationInfo app1 = (ApplicationInfo)first;
            ApplicationInfo app2 = (ApplicationInfo)second;
            // Same package counts as same contents, so a changed label or icon alone causes no
            // rebind.
            return Intrinsics.areEqual(app1.packageName, app2.packageName);
         default:
            File file1 = (File)first;
            File file2 = (File)second;
            // Same path with a different lastModified means same item, changed contents, so the
            // row rebinds.
            return Intrinsics.areEqual(file1.getAbsolutePath(), file2.getAbsolutePath()) && file1.lastModified() == file2.lastModified();
      }
   }

   @Override
   public final boolean areItemsTheSame(final Object first, final Object second) {
      switch (this.kind) {
         case 0:
            ApplicationInfo app1 = (ApplicationInfo)first;
            ApplicationInfo app2 = (ApplicationInfo)second;
            return Intrinsics.areEqual(app1.packageName, app2.packageName);
         default:
            File file1 = (File)first;
            File file2 = (File)second;
            return Intrinsics.areEqual(file1.getAbsolutePath(), file2.getAbsolutePath());
      }
   }
}
