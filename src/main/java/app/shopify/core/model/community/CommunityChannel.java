package app.shopify.core.model.community;

/**
 * A chat channel of the community service that a product's conversation runs in
 * (AccountManager.createCommunityChannels makes them for a product; subscribeChannels joins them).
 */
public class CommunityChannel {
}
