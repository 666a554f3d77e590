/*
 * Feeds a ViewPager with onboarding pages built from three parallel resource arrays (images,
 * headings and body texts) matched by position. The page count comes from the image array alone,
 * so the heading and body arrays need at least as many entries or instantiateItem throws
 * ArrayIndexOutOfBoundsException. Each page is inflated from a binding and added to the container,
 * and its root view also serves as the page key.
 */
package app.onboarding;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.welnovel.drtania.R;

import app.binding.OnboardingBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPagerAdapter extends PagerAdapter {

  private final Context context;
  private final int imageCount;
  private final TypedArray images;
  private final String[] headings;
  private final String[] bodies;

  public OnboardingPagerAdapter(Context context) {
    super();
    this.context = context;
    this.imageCount = this.context.getResources()
        .getStringArray(R.array.onboarding_list_image).length;
    TypedArray typedArray = this.context.getResources()
        .obtainTypedArray(R.array.onboarding_list_image);
    this.images = typedArray;
    String[] strings = this.context.getResources().getStringArray(R.array.onboarding_list_heading);
    this.headings = strings;
    strings = this.context.getResources().getStringArray(R.array.onboarding_list_body);
    this.bodies = strings;
  }

  public Object instantiateItem(ViewGroup container, int position) {
    OnboardingBinding2 binding = OnboardingBinding2
        .inflate(LayoutInflater.from(this.context), container, false);
    // A position with no resource in the typed array falls back to resource id 0.
    binding.imageView.setImageResource(this.images.getResourceId(position, 0));
    binding.titleText.setText(this.headings[position]);
    binding.descriptionText.setText(this.bodies[position]);
    // The adapter adds the page to the container itself, and destroyItem removes the same root
    // view.
    container.addView(binding.getRoot());
    ConstraintLayout root = binding.getRoot();
    return root;
  }

  public void destroyItem(ViewGroup container, int position, Object o) {
    container.removeView((ConstraintLayout) o);
  }

  public int getCount() {
    return this.imageCount;
  }

  public boolean isViewFromObject(View view, Object o) {
    // A page matches when the pager's view equals the root view returned by instantiateItem for
    // it.
    return Intrinsics.areEqual(view, (ConstraintLayout)o);
  }
}
