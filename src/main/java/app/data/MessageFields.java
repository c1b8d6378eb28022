/*
 * Declares a wide accessor contract for a record with text, flag, numeric, date and linked-model
 * properties. These cover price and stock data, contact and location text, language and locale
 * lists, a message list and single links to update, cache and size-guide models. Getters and their
 * matching setters are declared apart from each other rather than grouped. Most flags use the
 * Boolean wrapper, so null is a possible value, while a few properties use primitives and so
 * always hold a value.
 */
package app.data;

import app.model.ApplicationMessage;
import app.model.ClearCache;
import app.model.ForceUpdate2;
import app.model.KeyRecord;
import app.model.Language2;
import app.model.PaymentOption;
import app.model.Policy2;
import app.model.ShopLocale2;
import app.model.SizeGuide;

import io.realm.RealmList;

import java.util.Date;

public interface MessageFields {

    /**
     * A Boolean result here and in the other wrapper flags can be null, and unboxing such a result
     * into a boolean throws NullPointerException.
     */
    Boolean isActive();

    void setActive(Boolean value);

    /**
     * Integer rather than int, so a stock count can be absent; setStock takes the same wrapper.
     */
    Integer getStock();

    Boolean isEnabled();

    String getCode();

    void setLanguages(RealmList<Language2> value);

    /**
     * Holds ApplicationMessage objects, whose managed form is ApplicationMessageProxy.
     */
    void setMessages(RealmList<ApplicationMessage> value);

    Boolean isVisible();

    void setCode(String value);

    String getName();

    void setName(String value);

    void setEnabled(Boolean value);

    void setTitle(String value);

    /**
     * A single linked model, unlike the RealmList properties that hold many.
     */
    Language2 getLanguage();

    Boolean isFeatured();

    Integer getQuantity();

    Boolean isAvailable();

    void setSubtitle(String value);

    void setVisible(Boolean value);

    void setFeatured(Boolean value);

    Boolean isDeleted();

    Boolean isArchived();

    Boolean isFavorite();

    String getTitle();

    String getSubtitle();

    String getDescription();

    RealmList<ApplicationMessage> getMessages();

    void setDescription(String value);

    void setAvailable(Boolean value);

    String getSummary();

    void setStock(Integer value);

    void setSummary(String value);

    String getExtra();

    String getTag();

    void setExtra(String value);

    /**
     * Returns a primitive boolean, so unlike the Boolean flags it cannot report an unset state;
     * isInStock and its setter follow the same rule.
     */
    boolean isPublished();

    String getCaption();

    /**
     * A primitive long, so it has no null case and an unset value reads as zero.
     */
    long getTimestamp();

    Boolean isHidden();

    Boolean isPinned();

    void setDeleted(Boolean value);

    String getHeadline();

    void setTag(String value);

    /**
     * A primitive int, so it is never null.
     */
    int getPosition();

    Boolean isVerified();

    Boolean isEditable();

    void setArchived(Boolean value);

    void setFavorite(Boolean value);

    Boolean isShareable();

    void setCaption(String value);

    String getLabel();

    void setHidden(Boolean value);

    /**
     * A single linked ForceUpdate2 model, read and replaced as a whole through setForceUpdate.
     */
    ForceUpdate2 getForceUpdate();

    String getFooter();

    void setPolicies(RealmList<Policy2> value);

    String getHint();

    void setHeadline(String value);

    void setPinned(Boolean value);

    String getPlaceholder();

    RealmList<ShopLocale2> getShopLocales();

    void setPosition(int value);

    String getRevision();

    String getUnit();

    void setLabel(String value);

    void setFooter(String value);

    void setVerified(Boolean value);

    String getImageUrl();

    void setHint(String value);

    void setEditable(Boolean value);

    void setTimestamp(long value);

    Boolean isDownloadable();

    Boolean isPurchasable();

    String getThumbnailUrl();

    void setQuantity(Integer value);

    void setPaymentOptions(RealmList<PaymentOption> value);

    void setPlaceholder(String value);

    void setRevision(String value);

    void setShareable(Boolean value);

    void setDownloadable(Boolean value);

    String getIconUrl();

    void setPublished(boolean value);

    Boolean isRefundable();

    void setPurchasable(Boolean value);

    RealmList<Language2> getLanguages();

    void setRefundable(Boolean value);

    String getLink();

    void setUnit(String value);

    String getEmail();

    void setTaxable(Boolean value);

    void setImageUrl(String value);

    String getPhone();

    void setDiscounted(Boolean value);

    Boolean isTaxable();

    void setPromoted(Boolean value);

    void setSponsored(Boolean value);

    String getAddress();

    void setThumbnailUrl(String value);

    Boolean isDiscounted();

    String getCity();

    String getCountry();

    void setIconUrl(String value);

    Boolean isPromoted();

    String getCurrency();

    /**
     * Creation and update times are Date objects, kept apart from the numeric timestamp.
     */
    Date getCreatedAt();

    void setLink(String value);

    void setEmail(String value);

    void setPhone(String value);

    Date getUpdatedAt();

    /**
     * A Long wrapper, so a duration can be missing, unlike the primitive timestamp.
     */
    Long getDuration();

    void setAddress(String value);

    Boolean isSponsored();

    Language2 getFallbackLanguage();

    void setCity(String value);

    Boolean isSelected();

    Boolean isExpanded();

    void setCountry(String value);

    void setCreatedAt(Date value);

    void setInStock(boolean value);

    Boolean isSynced();

    /**
     * Price, old price and discount are Strings, so any arithmetic on them needs parsing first.
     */
    String getPrice();

    void setSelected(Boolean value);

    String getOldPrice();

    void setSizeGuide(SizeGuide value);

    void setUpdatedAt(Date value);

    /**
     * A to-many list of KeyRecord models, replaced as a whole through setKeyRecords.
     */
    RealmList<KeyRecord> getKeyRecords();

    void setCurrency(String value);

    String getDiscount();

    void setExpanded(Boolean value);

    void setSynced(Boolean value);

    Boolean isLocked();

    String getColor();

    void setForceUpdate(ForceUpdate2 value);

    Boolean isPremium();

    String getSize();

    String getBrand();

    SizeGuide getSizeGuide();

    void setClearCache(ClearCache value);

    void setPrice(String value);

    void setOldPrice(String value);

    String getCategory();

    void setDiscount(String value);

    void setColor(String value);

    void setLanguage(Language2 value);

    RealmList<Policy2> getPolicies();

    void setLocked(Boolean value);

    void setSize(String value);

    void setBrand(String value);

    String getSku();

    void setCategory(String value);

    void setDuration(Long value);

    void setSku(String value);

    String getBarcode();

    void setPremium(Boolean value);

    String getStatus();

    void setFallbackLanguage(Language2 value);

    Boolean isRecommended();

    Boolean isPopular();

    void setBarcode(String value);

    void setRecommended(Boolean value);

    void setStatus(String value);

    void setSlug(String value);

    String getSlug();

    void setPopular(Boolean value);

    void setVendor(String value);

    String getVendor();

    Boolean isLimited();

    void setNote(String value);

    RealmList<PaymentOption> getPaymentOptions();

    void setLimited(Boolean value);

    void setContent(String value);

    boolean isInStock();

    String getNote();

    void setExclusive(Boolean value);

    String getContent();

    void setUuid(String value);

    String getUuid();

    void setReference(String value);

    String getReference();

    String getLocale();

    void setLocale(String value);

    void setSeasonal(Boolean value);

    void setShopLocales(RealmList<ShopLocale2> value);

    Boolean isExclusive();

    String getTimezone();

    void setTimezone(String value);

    /**
     * A single linked ClearCache model, set through setClearCache.
     */
    ClearCache getClearCache();

    Boolean isSeasonal();

    String getFormat();

    void setFormat(String value);

    void setKeyRecords(RealmList<KeyRecord> value);

    void setVersion(String value);

    void setChecksum(String value);

    String getVersion();

    String getChecksum();

}
