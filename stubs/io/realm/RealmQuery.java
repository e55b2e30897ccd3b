// Stand-in for Realm Java's RealmQuery: filters the stored objects of one class by field path (see Realm.value).
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> source;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz, List<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
    }

    private RealmQuery<E> add(String path, Object value, IntPredicate test) {
        conditions.add(o -> {
            Object field = Realm.value(o, path);
            if (field == null || value == null) return field == value && test.test(0);
            // Non-numeric fields are compared as text, so lessThan and greaterThan also match
            // String fields here, where Realm Java rejects them.
            return test.test(field instanceof Number
                    ? Double.compare(((Number) field).doubleValue(), ((Number) value).doubleValue())
                    : field.toString().compareTo(value.toString()));
        });
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, value, c -> c == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value, c -> c == 0);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return add(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return add(fieldName, value, c -> c > 0);
    }

    /**
     * These results are a copy taken once, when findAll runs; Realm Java's RealmResults are live
     * and follow later writes.
     */
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(realm, clazz);
        for (E o : source) {
            if (conditions.stream().allMatch(c -> c.test(o))) {
                if (o instanceof RealmObject) ((RealmObject) o).realm = realm;
                results.add(o);
            }
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }
}
