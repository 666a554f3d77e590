package app.ui.report;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.c_2;
import com.welnovel.drtania.R;

/**
 * Each call builds a new Balloon; nothing is kept between calls.
 */
public final class CommunityProfileBalloonFactory extends Balloon.Factory {
    @Override
    public Balloon create(Context context, LifecycleOwner lifecycleOwner) {
        // Integer.MIN_VALUE is passed as a sentinel, not a pixel count, to both p and m.
        int size = Integer.MIN_VALUE;
        Balloon.Builder builder = new Balloon.Builder(context);
        builder.p(size);
        builder.m(size);

        builder.n(R.layout.layout_baloon_community_profile);
        builder.e(10);
        builder.b(com.skydoves.balloon.a_2.LEFT);
        builder.d(c_2.ALIGN_ANCHOR);
        builder.c(0.5f);
        builder.h(4f);
        builder.k(6);
        builder.f(R.color.white);
        builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT);
        builder.j(true);
        builder.i(true);
        // The balloon is bound to the owner's lifecycle rather than living independently of it.
        builder.setLifecycleOwner(lifecycleOwner);

        return builder.build();
    }
}
