/*
 * Checks under Robolectric the fade and scale animations that TransitionAnimations builds. Fades
 * keep their end state, change alpha evenly over their duration and fall back to 300 ms when given
 * -1 or 0. Scales resize about the view's centre over 300 ms and call the listener when they end.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransitionAnimationsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The transformation at time (from a start at 0) of an animation on a 100 x 100 view. */
    private static Transformation at(Animation animation, long time) {
        // initialize gives the 100 by 100 size that a centre pivot is measured from. The first
        // getTransformation at 0 fixes the start time, so the second one measures time elapsed
        // since the start.
        Transformation t = new Transformation();
        animation.initialize(100, 100, 100, 100);
        animation.getTransformation(0, t);
        animation.getTransformation(time, t);
        return t;
    }

    @Test
    public void fadesKeepTheirEndAndRun300MsWithoutADuration() {
        Animation in = TransitionAnimations.fadeIn(context, 500);
        Animation out = TransitionAnimations.fadeOut(context, 0);
        assertTrue(in.getFillAfter() && out.getFillAfter());
        // A duration of -1 falls back to 300 ms.
        assertEquals(300, TransitionAnimations.fadeIn(context, -1).getDuration());
        assertEquals(0.5f, at(in, 250).getAlpha(), 0.01f);
        assertEquals(1f, at(in, 500).getAlpha(), 0.01f);
        // fadeOut was given 0, yet alpha is 0.5 at 150 and 0 at 300, so 0 also means 300 ms.
        assertEquals(0.5f, at(out, 150).getAlpha(), 0.01f);
        assertEquals(0f, at(out, 300).getAlpha(), 0.01f);
    }

    @Test
    public void scalesGrowAndShrinkAboutTheCentreIn300MsTellingTheListener() {
        final int[] ended = {0};
        Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ended[0]++;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        float[] in = new float[9];
        float[] out = new float[9];
        Animation scaleIn = TransitionAnimations.scaleIn(context, listener);
        at(scaleIn, 150).getMatrix().getValues(in);
        // Running scaleIn to 300 ends it and calls the listener; scaleOut ends at 300 too, so
        // ended reaches 2.
        scaleIn.getTransformation(300, new Transformation());
        at(TransitionAnimations.scaleOut(context, listener), 300).getMatrix().getValues(out);
        // Half way, the view is half its size about its centre (50, 50).
        assertEquals(0.5f, in[0], 0.01f);
        assertEquals(25f, in[2], 0.5f);
        assertEquals(25f, in[5], 0.5f);
        // At its end scaleOut has scale 0, so the translation equals the pivot, 50.
        assertEquals(0f, out[0], 0.01f);
        assertEquals(50f, out[5], 0.5f);
        assertEquals(2, ended[0]);
    }
}
