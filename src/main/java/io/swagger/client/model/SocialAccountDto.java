package io.swagger.client.model;

/**
 * One social account: its type (INSTAGRAM, FACEBOOK, WHATSAPP, PHONE, EMAIL, APPLE_BUSINESS, ...)
 * and where it leads (a link, a number or an address, by type).
 */
public class SocialAccountDto {
    private String link;
    private String type;

    public String getLink() {
        return link;
    }

    public String getType() {
        return type;
    }
}
