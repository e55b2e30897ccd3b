// Stand-in for Realm Java's @PrimaryKey: copyToRealmOrUpdate/insertOrUpdate of the Realm stand-in replace the stored
// object with the same value of this field.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
