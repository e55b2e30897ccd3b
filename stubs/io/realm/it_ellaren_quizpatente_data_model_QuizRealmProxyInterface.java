// Stand-in for the interface Realm's annotation processor generates for the model Quiz:
// the field accessors that Quiz implements.
package io.realm;

public interface it_ellaren_quizpatente_data_model_QuizRealmProxyInterface {
    int realmGet$indiceQuiz();
    void realmSet$indiceQuiz(int indiceQuiz);
    String realmGet$codiceQuiz();
    void realmSet$codiceQuiz(String codiceQuiz);
    String realmGet$codiceFigura();
    void realmSet$codiceFigura(String codiceFigura);
    String realmGet$quiz();
    void realmSet$quiz(String quiz);
    String realmGet$esitoQuiz();
    void realmSet$esitoQuiz(String esitoQuiz);
    int realmGet$indiceGruppo();
    void realmSet$indiceGruppo(int indiceGruppo);
    int realmGet$indiceCapitolo();
    void realmSet$indiceCapitolo(int indiceCapitolo);
    String realmGet$codiceGruppo();
    void realmSet$codiceGruppo(String codiceGruppo);
}
