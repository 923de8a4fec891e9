package q2;

import android.view.animation.Animation;

/**
 * Listener of NewTools' shared click animation: the button returns to rest when it ends.
 */
public final class ClickAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animation.reset();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
