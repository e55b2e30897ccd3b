// Stand-in for Realm Java's @RealmField: the name a field has in the stored schema (and in the file of the Realm
// stand-in); queries may use it as well as the Java name.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RealmField {
    String name();
}
