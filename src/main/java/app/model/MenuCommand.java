package app.model;

/**
 * A drawer entry that runs a command rather than opening a menu screen, such as "LOGOUT_MENU".
 */
public class MenuCommand {

    /**
     * This is public and unchecked, so any string can be set, whether or not it names a known
     * command.
     */
    public String type;
}
