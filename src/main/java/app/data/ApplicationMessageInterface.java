package app.data;

/**
 * The field accessors of a stored ApplicationMessage, as its Realm proxy implements them over its
 * row.
 */
public interface ApplicationMessageInterface {

    String getId();

    void setId(String value);

    /**
     * The count is held as text, so any numeric use needs parsing.
     */
    String getCount();

    void setCount(String value);

    String getMessage();

    void setMessage(String value);

    String getType();

    void setType(String value);

    boolean isRead();

    void setRead(boolean value);
}
