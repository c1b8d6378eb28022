package com.belrito.base.activity;

/**
 * Search and filter screen without the search integration (AppHelper.openSearch). The
 * integration's own search service is not part of this app, so both screens search the shop
 * through the Storefront API.
 */
public class CommonSearchFilterActivity extends IntegrationSearchFilterActivity {
}
