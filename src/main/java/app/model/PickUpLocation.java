package app.model;

/**
 * A store where an order can be picked up, known by its code.
 */
public class PickUpLocation {

    /**
     * The code is the only thing that identifies the store.
     */
    public String code;
}
