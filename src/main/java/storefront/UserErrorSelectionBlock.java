package storefront;

/**
 * Callback that fills an UserErrorQuery.
 */
public interface UserErrorSelectionBlock {
    /**
     * Called once with the builder for a user error's fields.
     */
    void apply(UserErrorQuery query);
}
