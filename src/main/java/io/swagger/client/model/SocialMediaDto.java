package io.swagger.client.model;

/**
 * The shop's social accounts for the quick-action bar: a primary and a secondary one, either
 * possibly missing.
 */
public class SocialMediaDto {
    private SocialAccountDto primary;
    private SocialAccountDto secondary;

    public SocialAccountDto getPrimary() {
        return primary;
    }

    public SocialAccountDto getSecondary() {
        return secondary;
    }
}
