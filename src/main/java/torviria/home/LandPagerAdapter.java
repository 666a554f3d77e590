/*
 * Pager adapter that serves prebuilt fragments from a list. createFragment returns the instance
 * stored at the page position and logs its tag, and the page count is the list size. Each request
 * for a position returns that same instance, and a position outside the list makes ArrayList.get
 * throw.
 */
package torviria.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import logging.Logger;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LandPagerAdapter extends FragmentStateAdapter {
   @NotNull
   private ArrayList<Fragment> fragments;

   public LandPagerAdapter(@NotNull FragmentActivity fa, @NotNull ArrayList<Fragment> fragments) {
      super(fa);
      Intrinsics.checkNotNullParameter(fa, "fa");
      Intrinsics.checkNotNullParameter(fragments, "fragments");
      this.fragments = fragments;
   }

   @NotNull
   @Override
   public Fragment createFragment(int position) {
      Object item = this.fragments.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "fragments[position]");
      Fragment fragmentTag = (Fragment)item;
      Logger.debug("fragmentTag: " + fragmentTag.getTag());
      return fragmentTag;
   }

   @Override
   public int getItemCount() {
      return this.fragments.size();
   }
}
