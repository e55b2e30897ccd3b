// Stand-in for Realm Java (io.realm.Realm), whose native database cannot run here: a small object store. Objects are
// kept per class (by simple class name) in memory, written as JSON (Gson) to the configured file when a transaction
// commits, and read back by the next Realm opened on that file. The encryption key is accepted, but files are stored
// in plain text. A query returns the stored objects themselves, so changes made to them are saved at the next commit.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.exceptions.RealmException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {
    static Context context;
    static final Gson GSON = new GsonBuilder().serializeSpecialFloatingPointValues().setFieldNamingStrategy(
            f -> f.isAnnotationPresent(RealmField.class) ? f.getAnnotation(RealmField.class).name() : f.getName()).create();

    private final File file;
    long version;
    RealmSchema schema;
    private JsonObject stored;
    private final Map<String, List<Object>> objects = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Realm getInstance(RealmConfiguration config) {
        File file = config.file();
        if (!file.exists() && config.assetFile != null) {
            try (InputStream in = context.getAssets().open(config.assetFile)) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new RealmException("Cannot copy asset " + config.assetFile, e);
            }
        }
        Realm realm = new Realm(file);
        if (!file.exists()) {
            realm.version = config.schemaVersion;
        } else if (realm.version < config.schemaVersion) {
            config.migration.migrate(new DynamicRealm(realm.schema), realm.version, config.schemaVersion);
            realm.version = config.schemaVersion;
        }
        realm.commitTransaction();
        return realm;
    }

    public static boolean deleteRealm(RealmConfiguration config) {
        // This deletes even while a Realm is open on the file; Realm refuses with
        // IllegalStateException.
        return config.file().delete();
    }

    private Realm(File file) {
        this.file = file;
        load();
    }

    private void load() {
        JsonObject root = new JsonObject();
        try {
            if (file.exists()) root = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
        } catch (IOException e) {
            throw new RealmException("Cannot read " + file, e);
        }
        version = root.has("version") ? root.get("version").getAsLong() : 0;
        schema = root.has("schema") ? GSON.fromJson(root.get("schema"), RealmSchema.class) : new RealmSchema();
        stored = root.has("objects") ? root.getAsJsonObject("objects") : new JsonObject();
        objects.clear();
    }

    private JsonObject toJson() {
        JsonObject all = stored.deepCopy();
        objects.forEach((name, list) -> all.add(name, GSON.toJsonTree(list)));
        JsonObject root = new JsonObject();
        root.addProperty("version", version);
        root.add("schema", GSON.toJsonTree(schema));
        root.add("objects", all);
        return root;
    }

    /** The live list of stored objects of a class, read from the file the first time it is asked for. */
    @SuppressWarnings("unchecked")
    <E> List<E> list(Class<E> clazz) {
        return (List<E>) objects.computeIfAbsent(clazz.getSimpleName(), name -> {
            List<Object> list = new ArrayList<>();
            JsonArray array = stored.getAsJsonArray(name);
            if (array != null) array.forEach(e -> list.add(GSON.fromJson(e, clazz)));
            return list;
        });
    }

    /** Value of a field path such as "quizType.type"; a name matches the Java field or its @RealmField name. */
    static Object value(Object object, String path) {
        for (String name : path.split("\\.")) {
            if (object == null) return null;
            try {
                object = field(object.getClass(), name).get(object);
            } catch (IllegalAccessException e) {
                throw new RealmException(e.getMessage(), e);
            }
        }
        return object;
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) fields.addAll(Arrays.asList(c.getDeclaredFields()));
        return fields;
    }

    private static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            RealmField alias = f.getAnnotation(RealmField.class);
            if (f.getName().equals(name) || alias != null && alias.name().equals(name)) {
                f.setAccessible(true);
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, list(clazz));
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    /** Runs the transaction at once, on the calling thread. */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    /**
     * Does nothing, so writes outside a transaction are kept; Realm throws IllegalStateException
     * for them.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
        try {
            Files.writeString(file.toPath(), GSON.toJson(toJson()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RealmException("Cannot write " + file, e);
        }
    }

    /** Drops the changes made since the last commit by reading the file again. */
    public void cancelTransaction() {
        load();
    }

    public void close() {
    }

    /**
     * The key is ignored and the copy is plain text; Realm encrypts the copy with the key.
     */
    public void writeEncryptedCopyTo(File destination, byte[] key) {
        commitTransaction();
        try {
            Files.copy(file.toPath(), destination.toPath());
        } catch (IOException e) {
            throw new RealmException("Cannot copy to " + destination, e);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        list(clazz).clear();
    }

    void remove(Object object) {
        list(object.getClass()).removeIf(o -> o == object);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copyToRealm(object, false);
    }

    /** Stores a copy; one with the same @PrimaryKey value as a stored object takes its place. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyToRealm(object, true);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copyToRealm(E object, boolean update) {
        List<E> list = (List<E>) list(object.getClass());
        E copy = (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
        for (Field key : fields(object.getClass())) {
            if (!update || !key.isAnnotationPresent(PrimaryKey.class)) continue;
            for (int i = 0; i < list.size(); i++) {
                if (Objects.equals(value(object, key.getName()), value(list.get(i), key.getName()))) {
                    list.set(i, copy);
                    return copy;
                }
            }
        }
        // Without update, a taken primary key gives a second object; Realm throws
        // RealmPrimaryKeyConstraintException.
        list.add(copy);
        return copy;
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) copyToRealm(object);
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) copyToRealmOrUpdate(object);
    }
}
