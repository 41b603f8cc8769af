package com.evrivik.widgets;

import android.app.Activity;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.Window;

/**
 * Shared element transitions of the news detail screen.
 */
public class TransitionHelper {

    /**
     * Leaves the status and navigation bar backgrounds out of the shared element transition, so
     * that they do not blink while it runs.
     */
    public static void fixSharedElementTransitionForStatusAndNavigationBar(Activity activity) {
        Transition fade = TransitionInflater.from(activity).inflateTransition(android.R.transition.fade);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        Window window = activity.getWindow();
        window.setEnterTransition(fade);
        window.setExitTransition(fade);
    }

    public static void setSharedElementEnterTransition(Activity activity, int transitionId) {
        activity.getWindow().setSharedElementEnterTransition(
                TransitionInflater.from(activity).inflateTransition(transitionId));
    }
}
