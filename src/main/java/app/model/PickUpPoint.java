package app.model;

/**
 * The pick-up point chosen for delivery: its handle and its address.
 */
public class PickUpPoint {

    private String handle;
    private Address address;

    public String getHandle() {
        return handle;
    }

    /**
     * May return null, so check it before reading the one-line address from it.
     */
    public Address getAddress() {
        return address;
    }

    /** The address of a pick-up point. */
    public static class Address {

        private String address;

        /** The address as one line of text. */
        public String getAddress() {
            return address;
        }
    }
}
