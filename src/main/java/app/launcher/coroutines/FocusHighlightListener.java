/*
 * Reacts to focus moving on and off an app row. On a focus gain it records the row as the
 * adapter's selected position, looks up the app icon and passes it to the adapter's icon loader.
 * It then scales the view up to focusScale and activates the highlight view. On a focus loss it
 * scales back to normalScale and deactivates the highlight. Both animations use the holder's
 * animationDuration.
 */
package app.launcher.coroutines;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
   public final AppListViewHolder itemHolder;

   public final AppListAdapter fragment;

   public final View itemView;

   public FocusHighlightListener(final AppListViewHolder itemHolder, final AppListAdapter fragment, final View itemView) {
      this.itemHolder = itemHolder;
      this.fragment = fragment;
      this.itemView = itemView;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      AppListViewHolder holder = this.itemHolder;
      int position = holder.getBindingAdapterPosition();
      // NO_POSITION means the holder is unbound or being removed. Focus changes are then ignored
      // entirely.
      if (position != RecyclerView.NO_POSITION) {
         ApplicationInfo info = (ApplicationInfo)this.fragment.n(position);
         View highlight = this.itemView;
         long duration = holder.animationDuration;
         Drawable icon = null;
         if (hasFocus) {
            // TaskRunnable kind 1 later reads selectedPosition to rebind the focused row and
            // reload its icon.
            this.fragment.selectedPosition = position;

            try {
               // Any lookup exception is swallowed, and the loader is then told about the row with
               // a null icon.
               icon = this.fragment.activity.getPackageManager().getApplicationIcon(info);
            } catch (Exception e) {
            }

            this.fragment.iconLoader.onIconLoaded(info, icon, position);
            // The scale runs on the view that got the event, while activation goes to the itemView
            // given at construction.
            ViewPropertyAnimator animator = view.animate();
            float scale = holder.focusScale;
            animator.scaleX(scale).scaleY(scale).setDuration(duration).start();
            highlight.setActivated(true);
         } else {
            ViewPropertyAnimator animator = view.animate();
            float scale = holder.normalScale;
            animator.scaleX(scale).scaleY(scale).setDuration(duration).start();
            highlight.setActivated(false);
         }
      }

   }
}
