/*
 * Animation listener for the onboarding activity's get-started button: it makes the button visible
 * as a show animation starts, so the animation plays on a visible view. When the animation ends,
 * it clears the animation from the button.
 */
package app.onboard;

import android.view.View;
import android.view.animation.Animation;

import com.draritro.simplescreenfilter.onboard.OnBoardingActivity;

public class ShowTextAnimationListener implements Animation.AnimationListener { //listens for button show animation event in onboardingactivity

    public final OnBoardingActivity activity;

    public ShowTextAnimationListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.getStartedButton.setVisibility(View.VISIBLE); // show get started button
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing on end leaves the button in its final visible state with no animation attached.
        activity.getStartedButton.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
