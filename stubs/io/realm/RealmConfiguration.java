// Part of an in-memory stand-in for Realm Java (its native library cannot load here).
package io.realm;

/** Names the database. The stand-in has one, held in memory, under a fixed name. */
public class RealmConfiguration {

    private final String fileName;

    RealmConfiguration(String fileName) {
        this.fileName = fileName;
    }

    /** The name the in-memory database is known by; no file is written. */
    public String getPath() {
        // Not a file path, unlike Realm's getPath, which gives the absolute path of the file.
        return "memory:/" + fileName;
    }

    public String getRealmFileName() {
        return fileName;
    }
}
