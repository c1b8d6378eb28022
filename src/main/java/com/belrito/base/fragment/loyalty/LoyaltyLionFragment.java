package com.belrito.base.fragment.loyalty;

import com.belrito.base.fragment.BaseFragment;

/**
 * LoyaltyLion loyalty page (AppHelper.showLoyaltyFragment). Skeleton: the page itself comes with
 * the loyalty screens' issue.
 */
public class LoyaltyLionFragment extends BaseFragment {

    public LoyaltyLionFragment() {
    }
}
