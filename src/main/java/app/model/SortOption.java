package app.model;

/**
 * A review sort option, by the name the backend gives it.
 */
public class SortOption {

    private final String name;

    public SortOption(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the name, so the option can be shown directly wherever toString supplies the label,
     * e.g. in an ArrayAdapter.
     */
    @Override
    public String toString() {
        return name;
    }
}
