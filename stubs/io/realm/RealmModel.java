// Stand-in for Realm Java's RealmModel: the marker of the classes the Realm stand-in stores.
package io.realm;

public interface RealmModel {
}
