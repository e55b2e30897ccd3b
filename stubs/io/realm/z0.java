// Stand-in for the interface Realm's annotation processor generates for the model Database (DatabaseRealmProxyInterface, kept
// under its R8 name z0): the field accessors that Database implements.
package io.realm;

import it.ellaren.quizpatente.data.model.Capitolo;
import it.ellaren.quizpatente.data.model.Gruppo;
import it.ellaren.quizpatente.data.model.Quiz;

public interface z0 {
    RealmList<Quiz> realmGet$domande();
    void realmSet$domande(RealmList<Quiz> domande);
    RealmList<Gruppo> realmGet$gruppi();
    void realmSet$gruppi(RealmList<Gruppo> gruppi);
    RealmList<Capitolo> realmGet$capitoli();
    void realmSet$capitoli(RealmList<Capitolo> capitoli);
}
