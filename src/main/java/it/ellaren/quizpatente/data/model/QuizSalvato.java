/*
 * Pairs a QuizSession with an int index for storage in Realm. getWrapper hands out a copy of that
 * session, so callers get a separate object with its own scalar fields.
 */
package it.ellaren.quizpatente.data.model;

import io.realm.RealmObject;

public class QuizSalvato extends RealmObject {
    private int indice;
    private QuizSession wrapper;

    public int getIndex() { return realmGet$indice(); }

    public QuizSession getWrapper(){
        // Each call builds a new QuizSession with its copy constructor, or returns null when no
        // session is stored.
        return realmGet$wrapper() != null ? new QuizSession(realmGet$wrapper()) : null;
    }

    public void setWrapper(QuizSession wrapper) {
        this.realmSet$wrapper(wrapper);
    }

    public QuizSalvato(){}
    public QuizSalvato(QuizSession wrapper, int index) {
        this.realmSet$wrapper(wrapper);
        this.realmSet$indice(index);
    }
    public QuizSalvato(QuizSession wrapper){
        this.realmSet$wrapper(wrapper);
    }
    public QuizSalvato(QuizSalvato copy){
        // A null copy leaves wrapper null and the index at 0.
        if(copy != null) {
            this.realmSet$wrapper(copy.realmGet$wrapper());
            this.realmSet$indice(copy.realmGet$indice());
        }
    }

    public int realmGet$indice() {
        return indice;
    }

    public QuizSession realmGet$wrapper() {
        return wrapper;
    }

    public void realmSet$indice(int indice) {
        this.indice = indice;
    }

    public void realmSet$wrapper(QuizSession wrapper) {
        this.wrapper = wrapper;
    }
}
