package app.launcher.coroutines;

import android.content.pm.ApplicationInfo;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class DiffCallback extends DiffUtil.ItemCallback {
   public final int kind;

   public DiffCallback(final int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean areContentsTheSame(final Object first, final Object second) {
      switch (this.kind) {
         case 0:
            // kind 0 compares ApplicationInfo by package name. Any other pair of objects compares
            // by reference.
            if (first instanceof ApplicationInfo && second instanceof ApplicationInfo) {
               String packageA = ((ApplicationInfo) first).packageName;
               String packageB = ((ApplicationInfo) second).packageName;
               return Intrinsics.areEqual(packageA, packageB);
            }

            return first == second;
         default:
            // Contents use GameReplayItem.equals while identity uses only the package name. An entry
            // with the same package but other changed fields rebinds in place.
            return ((GameReplayItem)first).equals((GameReplayItem)second);
      }
   }

   @Override
   public final boolean areItemsTheSame(final Object first, final Object second) {
      switch (this.kind) {
         case 0:
            if (first instanceof ApplicationInfo && second instanceof ApplicationInfo) {
               String packageA = ((ApplicationInfo) first).packageName;
               String packageB = ((ApplicationInfo) second).packageName;
               return Intrinsics.areEqual(packageA, packageB);
            }

            return first == second;
         default:
            GameReplayItem item1 = (GameReplayItem) first;
            GameReplayItem item2 = (GameReplayItem) second;
            return Intrinsics.areEqual(item1.appInfo.packageName, item2.appInfo.packageName);
      }
   }
}
