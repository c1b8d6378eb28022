package app.common;

import com.google.gson.JsonObject;

import app.model.AppConfig;
import app.model.MenuEntity;
import app.model.SocialAccount;
import app.shopify.model.CategoryItem;
import io.realm.RealmList;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.CategoryDto;
import io.swagger.client.model.IntegrationDto;
import io.swagger.client.model.LinkDto;
import io.swagger.client.model.MenuDtoV2;
import io.swagger.client.model.SocialAccountDto;
import storefront.Collection;

import java.util.List;

/**
 * Turns what the store backend sends (its Swagger models) into what the app sends or stores:
 * the authenticate request, showcase links, integrations, menus, social accounts and categories.
 */
public final class ModelConverter {

    /**
     * Holds only static converters; no instances.
     */
    private ModelConverter() {
    }

    /** The body of POST /authenticate: the store, the environment (live or preview) and the device. */
    public static AuthenticateDto toAuthenticateDto(String storeId, AuthenticateDto.EnvironmentEnum environment, String deviceId) {
        AuthenticateDto dto = new AuthenticateDto();
        dto.setStoreId(storeId);
        dto.setEnvironment(environment);
        dto.setDeviceId(deviceId);
        return dto;
    }

    /**
     * A showcase link as the JSON that SyncItemRecord and ShowcaseDetail read back: type,
     * targetId, collectionId, productCount, sortKey, reverse (absent values are left out).
     */
    public static String toLinkJson(LinkDto link) {
        // A missing link gives null rather than an empty JSON object, so readers see no link at
        // all.
        if (link == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("type", link.getType());
        json.addProperty("targetId", link.getTargetId());
        json.addProperty("collectionId", link.getCollectionId());
        json.addProperty("productCount", link.getProductCount());
        json.addProperty("sortKey", link.getSortKey());
        json.addProperty("reverse", link.getReverse());
        return json.toString();
    }

    /** The config's integrations as stored rows (type, provider, on/off, settings as JSON text). */
    public static RealmList<AppConfig> toAppConfigs(List<IntegrationDto> integrations) {
        // A null list stays null rather than empty; null entries inside it are skipped.
        if (integrations == null) {
            return null;
        }
        RealmList<AppConfig> rows = new RealmList<>();
        for (IntegrationDto integration : integrations) {
            if (integration == null) {
                continue;
            }
            AppConfig row = new AppConfig();
            // Without an id the type stands in, so two id-less integrations of one type get the
            // same id.
            row.id = integration.getId() != null ? integration.getId() : integration.getType();
            row.type = integration.getType();
            row.provider = integration.getProvider();
            row.active = integration.getActive();
            // The null check keeps absent settings null instead of throwing on toString.
            row.settings = integration.getSettings() != null ? integration.getSettings().toString() : null;
            rows.add(row);
        }
        return rows;
    }

    /** A menu of the config as a drawer menu entry. */
    public static MenuEntity toMenuEntity(MenuDtoV2 menu) {
        // The menu must not be null.
        MenuEntity entry = new MenuEntity();
        entry.setMenuId(menu.getId());
        entry.setParentId(menu.getParentId());
        entry.setType(menu.getType());
        entry.setTitle(menu.getTitle());
        entry.setTextColor(menu.getTextColor());
        entry.setSequence(menu.getSequence());
        // A menu without a link gets a null targetId.
        entry.setTargetId(menu.getLink() != null ? menu.getLink().getTargetId() : null);
        return entry;
    }

    /** A social account of the config (slot 1 primary, 2 secondary) for the quick-action bar. */
    public static SocialAccount toSocialAccount(SocialAccountDto dto, int slot) {
        SocialAccount account = new SocialAccount();
        // The slot becomes the id, so converting two accounts with the same slot gives rows with
        // one id.
        account.id = slot;
        account.type = dto.getType();
        account.link = dto.getLink();
        return account;
    }

    /**
     * A Shopify collection as a stored category; the backend's category list gives its image
     * (matched by collection id).
     */
    public static CategoryItem toCategory(Collection collection, List<CategoryDto> categories) {
        CategoryItem category = new CategoryItem();
        // The collection's id must be set; its text form is both the stored id and the key matched
        // against each category's collectionId.
        category.setId(collection.getId().toString());
        category.setTitle(collection.getTitle());
        if (categories != null) {
            for (CategoryDto dto : categories) {
                // The first matching category wins; with no match, or a null list, the image stays
                // unset.
                if (dto != null && collection.getId().toString().equals(dto.getCollectionId())) {
                    category.setImageUrl(dto.getImageUrl());
                    break;
                }
            }
        }
        return category;
    }
}
