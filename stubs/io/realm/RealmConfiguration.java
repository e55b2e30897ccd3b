// Stand-in for Realm Java's RealmConfiguration: where the file of the Realm stand-in lives and how it is opened.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    File directory;
    String name = "default.realm";
    String assetFile;
    long schemaVersion;
    RealmMigration migration;

    File file() {
        return new File(directory != null ? directory : Realm.context.getFilesDir(), name);
    }

    public static class Builder {
        private final RealmConfiguration config = new RealmConfiguration();

        public Builder directory(File directory) {
            config.directory = directory;
            return this;
        }

        public Builder name(String name) {
            config.name = name;
            return this;
        }

        /** The asset copied in as the realm file when that file does not exist yet. */
        public Builder assetFile(String assetFile) {
            config.assetFile = assetFile;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            config.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            config.migration = migration;
            return this;
        }

        /** Accepted; the stand-in stores its files in plain text. */
        public Builder encryptionKey(byte[] key) {
            // Any length is accepted; Realm requires a 64-byte key and throws
            // IllegalArgumentException otherwise.
            return this;
        }

        /** Accepted: the stand-in migrates only to a raised schema version, and the caller of this raises none. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return config;
        }
    }
}
