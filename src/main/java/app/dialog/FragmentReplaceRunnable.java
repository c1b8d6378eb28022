/*
 * Replaces the fragment in one container of the activity's support fragment manager, building and
 * committing a single transaction inside run(). animationType selects the transition: 1 slides, 2
 * fades, and any other value uses the default. clearBackStack chooses between emptying the back
 * stack before the replace and recording this replace on it under tag.
 */
package app.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.R;

/**
 * Replaces a fragment in the specified container with an optional animation.
 */
public final class FragmentReplaceRunnable implements Runnable {
    public final FragmentActivity activity;
    public final int animationType;
    public final boolean clearBackStack;
    public final String tag;
    public final int containerId;
    public final Fragment fragment;

    public FragmentReplaceRunnable(
            FragmentActivity activity,
            int animationType,
            boolean clearBackStack,
            String tag,
            int containerId,
            Fragment fragment) {
        this.activity = activity;
        this.animationType = animationType;
        this.clearBackStack = clearBackStack;
        this.tag = tag;
        this.containerId = containerId;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The slide branch sets enter, exit, pop-enter and pop-exit. The fade branch sets only
        // enter and exit, so popping back from a faded screen has no custom animation.
        if (animationType == 1) {
            fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_left,
                    R.anim.slide_out_right,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left);
        } else if (animationType == 2) {
            fragmentTransaction.setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out);
        }

        // True pops the whole back stack, inclusive, before the replace (a root
        // screen); false adds the transaction to the back stack (a screen back returns from).
        if (clearBackStack) {
            fragmentManager.popBackStackImmediate(null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            fragmentTransaction.addToBackStack(tag);
        }

        // With a null tag the fragment is added untagged, so findFragmentByTag can't find it
        // later.
        if (tag != null) {
            fragmentTransaction.replace(containerId, fragment, tag);
        } else {
            fragmentTransaction.replace(containerId, fragment);
        }
        // This commit still goes through after the activity has saved its state, but the change
        // may be missing if that saved state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
