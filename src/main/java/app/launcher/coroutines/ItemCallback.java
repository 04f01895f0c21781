/*
 * Supplies DiffUtil comparisons chosen by kind. Kind 0 treats ApplicationInfo entries as the same
 * item, with the same contents, when their package names match. Any other kind compares File
 * entries by absolute path for identity, and by path plus lastModified for contents.
 */
package app.launcher.coroutines;

import android.content.pm.ApplicationInfo;

import androidx.recyclerview.widget.DiffUtil;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ItemCallback extends DiffUtil.ItemCallback {
   public final int kind;

   public ItemCallback(final int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean areContentsTheSame(final Object oldItem, final Object newItem) {
      switch (this.kind) {
         case 0:
            ApplicationInfo oldApp = (ApplicationInfo)oldItem;
            ApplicationInfo newApp = (ApplicationInfo)newItem;
            return Intrinsics.areEqual(oldApp.packageName, newApp.packageName);
         default:
            File oldFile = (File)oldItem;
            File newFile = (File)newItem;
            // Example: the same path with lastModified 1000 before and 2000 after gives identity
            // true and contents false, so the row is rebound in place rather than removed and
            // inserted.
            return Intrinsics.areEqual(oldFile.getAbsolutePath(), newFile.getAbsolutePath()) && oldFile.lastModified() == newFile.lastModified();
      }
   }

   @Override
   public final boolean areItemsTheSame(final Object oldItem, final Object newItem) {
      switch (this.kind) {
         case 0:
            ApplicationInfo oldApp = (ApplicationInfo)oldItem;
            ApplicationInfo newApp = (ApplicationInfo)newItem;
            return Intrinsics.areEqual(oldApp.packageName, newApp.packageName);
         default:
            File oldFile = (File)oldItem;
            File newFile = (File)newItem;
            return Intrinsics.areEqual(oldFile.getAbsolutePath(), newFile.getAbsolutePath());
      }
   }
}
