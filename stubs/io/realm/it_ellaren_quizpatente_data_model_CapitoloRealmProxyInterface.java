// Stand-in for the interface Realm's annotation processor generates for the model Capitolo:
// the field accessors that Capitolo implements.
package io.realm;

public interface it_ellaren_quizpatente_data_model_CapitoloRealmProxyInterface {
    String realmGet$nomeCapitolo();
    void realmSet$nomeCapitolo(String nomeCapitolo);
    int realmGet$indiceCapitolo();
    void realmSet$indiceCapitolo(int indiceCapitolo);
    String realmGet$sottoCapitolo();
    void realmSet$sottoCapitolo(String sottoCapitolo);
    String realmGet$codiceFigura();
    void realmSet$codiceFigura(String codiceFigura);
    int realmGet$primoIndiceQuiz();
    void realmSet$primoIndiceQuiz(int primoIndiceQuiz);
    int realmGet$primoIndiceGruppo();
    void realmSet$primoIndiceGruppo(int primoIndiceGruppo);
    int realmGet$numeroQuiz();
    void realmSet$numeroQuiz(int numeroQuiz);
    int realmGet$numeroQuizCompletati();
    void realmSet$numeroQuizCompletati(int numeroQuizCompletati);
    double realmGet$percentualeCompletamento();
    void realmSet$percentualeCompletamento(double percentualeCompletamento);
    int realmGet$numeroErrori();
    void realmSet$numeroErrori(int numeroErrori);
}
