package storefront;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Parses the ISO-8601 strings of DateTime fields (such as 2024-05-01T10:00:00Z), keeping the
 * offset the string gives.
 */
public final class DateTimeParser {
    private DateTimeParser() {
    }

    /**
     * Null gives null; a string that is not ISO-8601 throws IllegalArgumentException.
     */
    public static DateTime parse(String iso8601) {
        if (iso8601 == null) {
            return null;
        }
        // Without withOffsetParsed the result would be in the default zone. With it, 10:00+03:00
        // stays 10:00 at +03:00.
        return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(iso8601);
    }
}
