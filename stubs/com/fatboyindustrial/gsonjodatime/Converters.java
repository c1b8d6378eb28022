// Stand-in for the gson-jodatime library (not served by any registry): the type it registers.
package com.fatboyindustrial.gsonjodatime;

import org.joda.time.DateTime;

import java.lang.reflect.Type;

public final class Converters {
    public static final Type DATE_TIME_TYPE = DateTime.class;

    private Converters() {
    }
}
