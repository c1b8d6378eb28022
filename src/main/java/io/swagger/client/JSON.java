/*
 * Builds one Gson per JSON object with a Joda DateTime adapter registered, and sends serialize and
 * deserialize through it; getGson hands out that same instance.
 */
package io.swagger.client;

import com.fatboyindustrial.gsonjodatime.Converters;
import com.fatboyindustrial.gsonjodatime.DateTimeConverter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * The backend's JSON: Gson, with dates as ISO 8601 text.
 */
public class JSON {
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Converters.DATE_TIME_TYPE, new DateTimeConverter())
            .create();

    public Gson getGson() {
        return gson;
    }

    public String serialize(Object value) {
        return gson.toJson(value);
    }

    /**
     * returnType can be a generic Type built with a TypeToken, so lists of models deserialize as
     * well as single classes.
     */
    public <T> T deserialize(String body, Type returnType) {
        return gson.fromJson(body, returnType);
    }
}
