// Stand-in for the interface Realm's annotation processor generates for the model Database:
// the field accessors that Database implements.
package io.realm;

import it.ellaren.quizpatente.data.model.Capitolo;
import it.ellaren.quizpatente.data.model.Gruppo;
import it.ellaren.quizpatente.data.model.Quiz;

public interface it_ellaren_quizpatente_data_model_DatabaseRealmProxyInterface {
    RealmList<Quiz> realmGet$domande();
    void realmSet$domande(RealmList<Quiz> domande);
    RealmList<Gruppo> realmGet$gruppi();
    void realmSet$gruppi(RealmList<Gruppo> gruppi);
    RealmList<Capitolo> realmGet$capitoli();
    void realmSet$capitoli(RealmList<Capitolo> capitoli);
}
