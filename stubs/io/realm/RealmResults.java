// Stand-in for Realm Java's RealmResults: the objects a query of the Realm stand-in found (the stored objects themselves).
package io.realm;

import java.util.ArrayList;

/**
 * This is a fixed list, while Realm Java results update live.
 */
public class RealmResults<E> extends ArrayList<E> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmResults(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public E first() {
        return get(0);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, this);
    }

    public boolean deleteAllFromRealm() {
        boolean deleted = !isEmpty();
        forEach(realm::remove);
        clear();
        return deleted;
    }
}
