// Stand-in for Realm Java's RealmObject: base of the stored models; a queried object knows its Realm.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient Realm realm;

    /**
     * An unmanaged object throws NullPointerException here, while Realm Java throws
     * IllegalArgumentException.
     */
    public final void deleteFromRealm() {
        realm.remove(this);
    }
}
