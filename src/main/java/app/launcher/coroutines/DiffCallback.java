/*
 * Supplies DiffUtil comparisons chosen by kind. Kind 0 compares ApplicationInfo entries by package
 * name, and any other kind compares GameReplayItem entries. For kind 0 both checks are identical,
 * so an app whose package is unchanged is never rebound by the diff, even if its other fields
 * changed.
 */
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
   public final boolean areContentsTheSame(final Object oldItem, final Object newItem) {
      switch (this.kind) {
         case 0:
            // Intrinsics.areEqual accepts null, so two entries whose package names are both null
            // count as equal.
            if (oldItem instanceof ApplicationInfo && newItem instanceof ApplicationInfo) {
               String packageA = ((ApplicationInfo) oldItem).packageName;
               String packageB = ((ApplicationInfo) newItem).packageName;
               return Intrinsics.areEqual(packageA, packageB);
            }

            // Items that are not both ApplicationInfo fall back to reference identity, so mixed or
            // other objects only match themselves.
            return oldItem == newItem;
         default:
            // Contents use GameReplayItem.equals while identity uses only the package name. An entry
            // with the same package but other changed fields rebinds in place.
            return ((GameReplayItem)oldItem).equals((GameReplayItem)newItem);
      }
   }

   @Override
   public final boolean areItemsTheSame(final Object oldItem, final Object newItem) {
      switch (this.kind) {
         case 0:
            if (oldItem instanceof ApplicationInfo && newItem instanceof ApplicationInfo) {
               String packageA = ((ApplicationInfo) oldItem).packageName;
               String packageB = ((ApplicationInfo) newItem).packageName;
               return Intrinsics.areEqual(packageA, packageB);
            }

            return oldItem == newItem;
         default:
            // Any kind other than 0 casts to GameReplayItem, so a list of another type throws
            // ClassCastException here.
            GameReplayItem oldReplay = (GameReplayItem) oldItem;
            GameReplayItem newReplay = (GameReplayItem) newItem;
            return Intrinsics.areEqual(oldReplay.appInfo.packageName, newReplay.appInfo.packageName);
      }
   }
}
