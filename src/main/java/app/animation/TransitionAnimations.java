/*
 * Builds Android view animations for showing and hiding a view, either by fading alpha or by
 * scaling about the view's centre. Each factory method wraps a single child animation in an
 * AnimationSet with fill-after enabled, so the view keeps its end state once the animation
 * finishes.
 */
package app.animation;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

public class TransitionAnimations {
    /**
     * Fixed length for both scale animations; their callers cannot choose a duration.
     */
    private static final int DURATION_MILLIS = 300;
    /**
     * Fallback length for fades when the caller passes no positive duration.
     */
    private static final int DEFAULT_DURATION = 300;

    public static Animation fadeIn(Context context, int duration) {
        AnimationSet set = new AnimationSet(context, null);
        set.setFillAfter(true);

        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        // Zero or negative durations fall back to the default, so fadeIn(ctx, 0) runs for 300 ms.
        if(duration > 0) {
            alpha.setDuration(duration);
        } else {
            alpha.setDuration(DEFAULT_DURATION);
        }

        set.addAnimation(alpha);
        return set;
    }

    public static Animation fadeOut(Context context, int duration) {
        AnimationSet set = new AnimationSet(context, null);
        set.setFillAfter(true);

        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        if(duration > 0) {
            alpha.setDuration(duration);
        } else {
            alpha.setDuration(DEFAULT_DURATION);
        }
        set.addAnimation(alpha);
        return set;
    }

    public static Animation scaleIn(Context context, Animation.AnimationListener listener) {
        AnimationSet set = new AnimationSet(context, null);
        set.setFillAfter(true);
        // Pivot values of 0.5 relative to self grow the view from its centre rather than its
        // top-left corner.
        ScaleAnimation scale = new ScaleAnimation(
                0.0f, 1.0f,
                0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(DURATION_MILLIS);
        // The listener is attached to the set rather than the child, so callbacks report the set's
        // start and end.
        set.setAnimationListener(listener);
        set.addAnimation(scale);
        return set;
    }

    public static Animation scaleOut(Context context, Animation.AnimationListener listener) {
        AnimationSet set = new AnimationSet(context, null);
        set.setFillAfter(true);
        set.setAnimationListener(listener);

        ScaleAnimation scale = new ScaleAnimation(
                1.0f, 0.0f,
                1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(DURATION_MILLIS);
        set.addAnimation(scale);
        return set;
    }
}
