// Stand-in for Realm Java's io.realm.exceptions.RealmException, thrown by the Realm stand-in when its file fails.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
