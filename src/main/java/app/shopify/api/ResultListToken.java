package app.shopify.api;

import app.model.ResultItem;

import java.util.ArrayList;

/**
 * Type token capturing {@code ArrayList<ResultItem>}.
 */
public final class ResultListToken extends com.google.gson.reflect.TypeToken<ArrayList<ResultItem>> {}
