/*
 * A ViewPager2 page-change callback whose behaviour depends on kind. Kind 0 drives the main
 * activity: it closes the overlay when a scroll is reported while the overlay is showing, and it
 * runs the consent and ad step when a page is selected. Kind 1 calls c(false) on its target for
 * scroll-state and selection events. Kind 2 passes every event on to a list of further callbacks,
 * and the no-argument constructor builds this kind with an empty list of capacity 3. Events a kind
 * does not handle are ignored, but onPageSelected treats every kind other than 0 and 1 as a list.
 */
package app.launcher.coroutines;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import ads.consent.AdsManager;

import com.ralbevio.launcher.MainActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class PageCallbackDispatcher extends ViewPager2.OnPageChangeCallback {
   public final int kind;

   public final Object target;

   public PageCallbackDispatcher() {
      this.kind = 2;
      this.target = new ArrayList(3);
   }

   public PageCallbackDispatcher(final Object target, final int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onPageScrollStateChanged(final int state) {
      switch (this.kind) {
         case 1:
            ((Z0.c_2) this.target).c(false);
            return;
         case 2:
            try {
               // The list is iterated directly. A callback that adds or removes callbacks during
               // dispatch can trigger ConcurrentModificationException, which is rethrown as
               // IllegalStateException with a clearer message.
               for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.target) {
                  callback.onPageScrollStateChanged(state);
               }
               return;
            } catch (ConcurrentModificationException e) {
               throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
            }
         default:
            return;
      }
   }

   @Override
   public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
      switch (this.kind) {
         case 0:
            MainActivity activity = (MainActivity) this.target;
            View overlay = activity.overlayContainer;
            // A scroll while the overlay is visible re-selects the current page without animation
            // and closes the overlay.
            if (overlay.getVisibility() == View.VISIBLE) {
               ViewPager2 pager = activity.viewPager;
               pager.setCurrentItem(pager.getCurrentItem(), false);
               MainActivity.closeOverlay(activity);
            }
            return;

         case 2:
            try {
               // Same dispatch rule as onPageScrollStateChanged: callbacks are called in list
               // order, and changing the list mid-dispatch is rejected.
               for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.target) {
                  callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
               }
               return;
            } catch (ConcurrentModificationException e) {
               throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
            }

         default:
            return;
      }
   }

   @Override
   public final void onPageSelected(final int position) {
      Object target = this.target;
      switch (this.kind) {
         case 0:
            MainActivity activity = (MainActivity) target;
            // The consent and ad step is skipped for page 0 and when skipNextInterstitial is set. The
            // flag is always cleared afterwards, so it suppresses a single selection only.
            if (position != 0 && !activity.skipNextInterstitial) {
               AdsManager.requireConsentThen(activity, new ResultSupplier(1));
            }

            activity.skipNextInterstitial = false;
            return;
         case 1:
            ((Z0.c_2) target).c(false);
            return;
         default:
            try {
               // Any kind other than 0 and 1 reaches this branch, so its target must be a list of
               // callbacks.
               for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) target) {
                  callback.onPageSelected(position);
               }
               return;
            } catch (ConcurrentModificationException e) {
               throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
            }
      }
   }
}
