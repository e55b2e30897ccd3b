// Stand-in for Realm Java's RealmList: a plain list held by a model object of the Realm stand-in.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The deleteFromRealm here only removes the element from the list, while Realm Java also deletes
 * that object from the Realm.
 */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    /** Removes the element at that position; the list is saved with its owner at the next commit. */
    public void deleteFromRealm(int location) {
        remove(location);
    }
}
