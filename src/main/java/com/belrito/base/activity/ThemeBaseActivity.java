package com.belrito.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import app.dialog.FragmentReplaceRunnable;

/**
 * The base of the screens of a theme (theme1 ...): the fragment changes of their content area,
 * and the EventBus events (menu, title, cart ...) that their @Subscribe methods take, from
 * onCreate to onDestroy.
 */
public abstract class ThemeBaseActivity extends BelritoBaseActivity {

    /**
     * The animation of the next fragment change (see FragmentReplaceRunnable): Theme1MainActivity
     * sets 0 for the instant change of the first menu entry and 320 for every other.
     */
    public static int animationType = 320;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Register only when this class or a subclass has a public @Subscribe method, because
        // EventBus throws for a subscriber without one. The isRegistered check stops a second
        // register from throwing.
        if (hasSubscribers() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // A screen with no @Subscribe method never registered, so unregister only when registered.
        // This runs before super.onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** EventBus refuses a class with no @Subscribe method. */
    private boolean hasSubscribers() {
        // getMethods lists public methods only, inherited ones included, so a non-public
        // @Subscribe method does not count here.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the fragment in containerId, on the main thread after the current step;
     * clearBackStack first pops the whole back stack. A null fragment (no class for the screen)
     * changes nothing.
     */
    public void openFragment(int containerId, FragmentActivity activity, Fragment fragment, int animationType,
                             String tag, boolean clearBackStack) {
        if (fragment == null) {
            return;
        }
        // Posting to the UI handler runs the transaction after the current step, not inside it.
        getUiHandler().post(new FragmentReplaceRunnable(activity, animationType, clearBackStack, tag, containerId, fragment));
    }
}
