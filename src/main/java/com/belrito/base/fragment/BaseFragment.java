package com.belrito.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens shown as fragments; AppHelper.createFragment creates them by class
 * name with the no-argument constructor.
 */
public class BaseFragment extends Fragment {

    /**
     * Android recreates fragments through this constructor, so subclasses keep their state in the
     * arguments.
     */
    public BaseFragment() {
    }
}
