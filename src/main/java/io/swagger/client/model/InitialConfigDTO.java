package io.swagger.client.model;

import java.util.List;

/**
 * The answer of the initial config call: the app config with the shop's categories, the
 * integrations and modules, the menus and the social media accounts.
 */
public class InitialConfigDTO {
    /**
     * Each part may be null when the answer leaves it out; the getters return the stored objects
     * and lists themselves, not copies.
     */
    private ApplicationConfigDto applicationConfig;
    private List<CategoryDto> categories;
    private List<IntegrationDto> integrations;
    private List<MenuDtoV2> menus;
    private SocialMediaDto socialMedia;

    public ApplicationConfigDto getApplicationConfig() {
        return applicationConfig;
    }

    public List<CategoryDto> getCategories() {
        return categories;
    }

    public List<IntegrationDto> getIntegrations() {
        return integrations;
    }

    public List<MenuDtoV2> getMenus() {
        return menus;
    }

    public SocialMediaDto getSocialMedia() {
        return socialMedia;
    }
}
