/*
 * Animation listener for the onboarding activity's get-started button: when a hide animation
 * finishes, it clears the animation and sets the button to GONE. Start and repeat events do
 * nothing.
 */
package app.onboard;

import android.view.View;
import android.view.animation.Animation;

import com.draritro.simplescreenfilter.onboard.OnBoardingActivity;

public class HideTextAnimationListener implements Animation.AnimationListener { //listens for button hide animation event in onboardingactivity

    public final OnBoardingActivity activity;

    public HideTextAnimationListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The finished animation is cleared before hiding, so the button carries no animation if
        // it is shown again.
        activity.getStartedButton.clearAnimation();
        activity.getStartedButton.setVisibility(View.GONE); //hide the get started button
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
