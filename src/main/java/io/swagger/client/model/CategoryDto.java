package io.swagger.client.model;

/**
 * What the config adds to one of the shop's collections: the image the app shows for it.
 */
public class CategoryDto {
    /**
     * Ties this image to the shop collection with the same id.
     */
    private String collectionId;
    private String imageUrl;

    public String getCollectionId() {
        return collectionId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
