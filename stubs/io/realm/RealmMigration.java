// Stand-in for Realm Java's RealmMigration: called by the Realm stand-in when a file holds an older schema version.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
