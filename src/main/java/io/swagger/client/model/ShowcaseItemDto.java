/*
 * Holds one showcase row's settings as fields with getters only, so through this class an instance
 * can be read but not changed. Fixed choices use the nested enums, while displayType stays a free
 * String. Each entry of details is a ShowcaseItemDetailDto and link is a LinkDto, so a row and its
 * details carry targets in the same form. Nothing here checks that the filled fields fit the row's
 * type or layout.
 */
package io.swagger.client.model;

import org.joda.time.DateTime;

import java.util.List;

/**
 * A row of the home showcase: its kind and look (layout, image, title, button, sizes, alignment,
 * animation), where it leads, its details (the banners, products, categories or discounts it
 * shows), when it is shown, and for a countdown row, whether the countdown is on.
 */
public class ShowcaseItemDto {

    public enum TypeEnum {
        SHOWCASE_BANNER,
        SHOWCASE_SLIDER,
        SHOWCASE_PRODUCTS,
        SHOWCASE_COLLECTION,
        SHOWCASE_COUNTDOWNTIMER
    }

    public enum LayoutEnum {
        HORIZONTAL,
        VERTICAL,
        GRID
    }

    public enum ImageRatioEnum {
        RATIO_1_1,
        RATIO_4_3,
        RATIO_16_9
    }

    public enum AnimationEnum {
        NONE,
        FADE,
        SLIDE
    }

    public enum TextAlignmentEnum {
        LEFT,
        CENTER,
        RIGHT
    }

    /**
     * Unlike the other enums, each constant here carries a text value equal to its own name; for
     * example LARGE.getValue() returns "LARGE", the same text as name(). SubtitleSizeEnum follows
     * the same pattern.
     */
    public enum TitleSizeEnum {
        SMALL("SMALL"),
        MEDIUM("MEDIUM"),
        LARGE("LARGE");

        private final String value;

        TitleSizeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum SubtitleSizeEnum {
        SMALL("SMALL"),
        MEDIUM("MEDIUM"),
        LARGE("LARGE");

        private final String value;

        SubtitleSizeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The flags are Boolean wrappers and are null when unset; unboxing one into a boolean throws
     * NullPointerException, so callers must check for null first.
     */
    private Boolean active;
    private String buttonText;
    private String buttonTextColor;
    private Boolean autoPlay;
    private String imageUrl;
    /**
     * Together with endDate this bounds when the row is shown; both are Joda DateTime values that
     * may be null, and this class does not check that the start comes before the end.
     */
    private DateTime startDate;
    private Boolean fullWidth;
    private String displayType;
    private Boolean showIndicator;
    private Boolean showDays;
    private String id;
    private List<ShowcaseItemDetailDto> details;
    private Boolean showTitle;
    private Boolean rounded;
    private ImageRatioEnum imageRatio;
    private LinkDto link;
    private LayoutEnum layout;
    private String title;
    private String buttonColor;
    private String titleColor;
    private String subtitle;
    private Boolean countdown;
    private Boolean showButton;
    private TitleSizeEnum titleSize;
    private Integer sortIndex;
    private AnimationEnum animation;
    private SubtitleSizeEnum subtitleSize;
    private TypeEnum type;
    private DateTime endDate;
    private TextAlignmentEnum textAlignment;

    public Boolean getActive() {
        return active;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public Boolean getAutoPlay() {
        return autoPlay;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public Boolean getFullWidth() {
        return fullWidth;
    }

    /**
     * How a collection row shows its collection: TITLE (the title only) or its products.
     */
    public String getDisplayType() {
        return displayType;
    }

    public Boolean getShowIndicator() {
        return showIndicator;
    }

    public Boolean getShowDays() {
        return showDays;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it change
     * this row; it is null when no details were set.
     */
    public List<ShowcaseItemDetailDto> getDetails() {
        return details;
    }

    public Boolean getShowTitle() {
        return showTitle;
    }

    public Boolean getRounded() {
        return rounded;
    }

    public ImageRatioEnum getImageRatio() {
        return imageRatio;
    }

    public LinkDto getLink() {
        return link;
    }

    public LayoutEnum getLayout() {
        return layout;
    }

    public String getTitle() {
        return title;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Separate from type: this flag and SHOWCASE_COUNTDOWNTIMER are independent fields, and this
     * class does not keep them in step.
     */
    public Boolean getCountdown() {
        return countdown;
    }

    public Boolean getShowButton() {
        return showButton;
    }

    public TitleSizeEnum getTitleSize() {
        return titleSize;
    }

    /**
     * Null when unset; comparing rows by it must handle null before unboxing to int.
     */
    public Integer getSortIndex() {
        return sortIndex;
    }

    public AnimationEnum getAnimation() {
        return animation;
    }

    public SubtitleSizeEnum getSubtitleSize() {
        return subtitleSize;
    }

    public TypeEnum getType() {
        return type;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public TextAlignmentEnum getTextAlignment() {
        return textAlignment;
    }
}
