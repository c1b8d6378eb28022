package app.model.events;

/**
 * Asks the category screen that is shown to select the category with this id.
 */
public class CategorySelectEvent {
    /**
     * Per the class rule, only the category screen currently shown acts on this id.
     */
    public final String categoryId;

    public CategorySelectEvent(String categoryId) {
        this.categoryId = categoryId;
    }
}
