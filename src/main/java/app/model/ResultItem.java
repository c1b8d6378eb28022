package app.model;

/**
 * One delivery option, read by Gson from the "deliveryOptions" array of a delivery options reply.
 */
public class ResultItem {
}
