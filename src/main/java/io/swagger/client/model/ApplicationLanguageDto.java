package io.swagger.client.model;

/**
 * A language the app is offered in.
 */
public class ApplicationLanguageDto {
    private String code;
    private String name;
    /**
     * Boxed, so null when unset; unboxing it then throws.
     */
    private Boolean selected;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Boolean getSelected() {
        return selected;
    }
}
