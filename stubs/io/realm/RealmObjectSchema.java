// Stand-in for Realm Java's RealmObjectSchema: one class of a stored schema, each field with its type and attributes
// (e.g. "Integer required primaryKey", "list Capitolo").
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    private final String className;
    private final Map<String, String> fields = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    private RealmObjectSchema put(String fieldName, String type) {
        fields.put(fieldName, type);
        return this;
    }

    /**
     * A field not yet added is not rejected here: its entry becomes the text null plus the
     * attribute, where Realm Java throws IllegalArgumentException.
     */
    private RealmObjectSchema mark(String fieldName, String attribute) {
        return put(fieldName, fields.get(fieldName) + " " + attribute);
    }

    /**
     * Adding a name already present silently replaces its entry here, where Realm Java throws
     * IllegalArgumentException.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        return put(fieldName, fieldType.getSimpleName());
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        String type = fields.get(fieldName).replace(" required", "");
        return put(fieldName, required ? type + " required" : type);
    }

    public RealmObjectSchema addIndex(String fieldName) {
        return mark(fieldName, "indexed");
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        return mark(fieldName, "primaryKey");
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return put(fieldName, "object " + objectSchema.className);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return put(fieldName, "list " + objectSchema.className);
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        return put(fieldName, "list " + primitiveType.getSimpleName());
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public RealmObjectSchema removeField(String fieldName) {
        fields.remove(fieldName);
        return this;
    }
}
