package com.belrito.base.fragment.loyalty;

import com.belrito.base.fragment.BaseFragment;

/**
 * Smile.io loyalty page (AppHelper.showLoyaltyFragment). Skeleton: the page itself comes with the
 * loyalty screens' issue.
 */
public class SmileIOFragment extends BaseFragment {

    public SmileIOFragment() {
    }
}
