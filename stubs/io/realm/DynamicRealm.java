// Stand-in for Realm Java's DynamicRealm: during a migration, gives the schema stored in the file being opened.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
