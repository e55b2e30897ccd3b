/*
 * Wraps one QuizGenerator chosen at construction and forwards most persistence and quiz-building
 * calls to it, while handling a few Realm reads and writes itself: the saved in-progress quiz
 * (QuizSalvato), the statistics record, the error list and error counts. Every method takes the
 * Realm to use from its caller, although the generator keeps the Realm given to the constructor.
 * Question text and figure codes for loaded answers and errors are filled back in from
 * getDatabase(), which also comes from the generator. Some writes block (executeTransaction) and
 * others run asynchronously (executeTransactionAsync), so the latter may not be visible as soon as
 * the method returns.
 */
package it.ellaren.quizpatente.quiz.engine;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import it.ellaren.quizpatente.quizgen.ExamQuizGenerator;
import it.ellaren.quizpatente.quizgen.ChapterQuizGenerator;
import it.ellaren.quizpatente.quizgen.QuizGenerator;
import it.ellaren.quizpatente.data.model.Database;
import it.ellaren.quizpatente.data.model.Errore;
import it.ellaren.quizpatente.data.model.QuizSalvato;
import it.ellaren.quizpatente.data.model.SmartQuiz;
import it.ellaren.quizpatente.data.model.SmartQuizArgs;
import it.ellaren.quizpatente.data.model.QuizAnswer;
import it.ellaren.quizpatente.data.model.QuizSession;
import it.ellaren.quizpatente.data.model.QuizStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Quiz Generator Factory
 * <p>
 * Questa classe rappresenta un factory method per la generazione e il salvataggio a database di Quiz in base al contesto
 * di generazione specificato
 */
public class QuizEngine {

    /**
     * Set by the constructor from the app type.
     */
    private QuizGenerator generator;

    /**
     * Picks the generator from the app type: 0 builds chapter quizzes, any other value builds
     * exam quizzes.
     */
    public QuizEngine(int appType, Realm realm) {
        Log.e("QuizEngine", appType + "");
        switch (appType) {
            case 0:
                this.generator = new ChapterQuizGenerator(realm);
                break;
            case 1:
                this.generator = new ExamQuizGenerator(realm);
                break;
            case 2:
                this.generator = new ExamQuizGenerator(realm);
                break;
            default:
                this.generator = new ExamQuizGenerator(realm);
                break;
        }
    }

    /**
     * metodo utilizzato per il salvataggio all'interno del database di tutti i Quiz passati per parametro
     * @param realm {@link Realm} realm database
     * @param quizzes {@link QuizSession} da salvare
     */
    public void saveQuizzes(Realm realm, RealmList<QuizSession> quizzes){
        generator.saveSessionsBatched(realm, quizzes);
    }

    /**
     * metodo per il salvataggio degli errori passati per parametro
     * @param realm {@link Realm} realm database
     * @param errors {@link Errore} da salvare
     */
    public void saveErrors(Realm realm, RealmList<Errore> errors){
        generator.saveErrorsBatched(realm, errors);
    }

    /**
     * metodo per salvare gli argomenti dello smart quiz
     * @param realm {@link Realm} realm database
     * @param args {@link SmartQuizArgs} da salvare
     */
    public void saveSmartQuizArgs(Realm realm, SmartQuizArgs args){
        generator.saveSmartQuizArgs(realm, args);
    }

    /**
     * metodo per il salvataggio dello smart quiz
     * @param realm {@link Realm} realm database
     * @param smartQuiz {@link SmartQuiz} da salvare
     */
    public void saveSmartQuiz(Realm realm, SmartQuiz smartQuiz){
        generator.saveSmartQuiz(realm, smartQuiz);
    }

    /**
     * The stats go to the generator's saveQuizRecord; replaceStatistics is the variant that writes
     * them here with an asynchronous insertOrUpdate.
     */
    public void saveStatistics(Realm realm, QuizStats stats){
        generator.saveQuizRecord(realm, stats);
    }

    public void clearSavedQuiz(Realm realm){
        // Removes every saved quiz in a blocking transaction. saveSavedQuiz uses insert and
        // loadSavedQuiz reads only the first match, so clearing first leaves a single record for
        // it to find.
        realm.executeTransaction(transaction -> transaction.delete(QuizSalvato.class));
    }

    public void removeCorrectAnswersFromErrors(Realm realm, List<QuizAnswer> answers){
        generator.removeCorrectAnswersFromErrors(realm, answers);
    }

    public void saveSavedQuiz(Realm realm, QuizSession quizSession, int pageIndex){
        // Uses insert, not insertOrUpdate, so each call adds another QuizSalvato holding the
        // session and the given page index.
        realm.executeTransaction(transaction -> transaction.insert(new QuizSalvato(quizSession, pageIndex)));
    }

    public void replaceStatistics(Realm realm, QuizStats stats){
        // The write runs on Realm's background thread, so the record may not be updated yet when
        // this returns.
        realm.executeTransactionAsync(transaction -> transaction.insertOrUpdate(stats));
    }

    public QuizSalvato loadSavedQuiz(Realm realm){
        // findFirst gives null when nothing is stored, and that null is passed straight to the
        // QuizSalvato constructor.
        QuizSalvato quizSalvato = new QuizSalvato(realm.where(QuizSalvato.class).findFirst());
        QuizSession session = quizSalvato.getWrapper();
        // A record without a session makes the method return null instead of a QuizSalvato.
        if (session != null) {
            List<QuizAnswer> answers = session.getAnswers();
            List<QuizAnswer> quizAnswers = new RealmList<>();
            for (int i = 0; i < answers.size(); i++) {
                QuizAnswer quizAnswer = answers.get(i);
                // Each answer's score value is used as the question number to look up its text and
                // figure code, the figure code being stored in the comment field.
                quizAnswer.setQuesito(getDatabase().getDomanda(answers.get(i).getScore()).getQuiz());
                quizAnswer.setComment(getDatabase().getDomanda(answers.get(i).getScore()).getCodiceFigura());
                quizAnswers.add(quizAnswer);
            }
            // The old answers are cleared and replaced with the refilled list, then the session is
            // set back on the wrapper.
            session.clearAnswers();
            session.addAnswers(quizAnswers);
            quizSalvato.setWrapper(session);
            return quizSalvato;
        } else {
            return null;
        }
    }

    public void saveQuiz(Realm realm, QuizSession session){
        generator.saveSessionAsync(realm, session);
    }

    public void incrementErrorCounts(Realm realm, List<Errore> records){
        // In a background transaction, each record whose indice already has a stored Errore gets
        // numeroVolte set to the stored count plus one, e.g. stored 3 makes the incoming record 4.
        // New indices keep the count they came with, and insertOrUpdate then writes the whole
        // list.
        realm.executeTransactionAsync(transaction -> {
            for (int i=0; i<records.size(); i++) {
                RealmQuery<Errore> realmQuery = transaction.where(Errore.class);
                realmQuery.equalTo("indice", records.get(i).getIndice());
                if (realmQuery.count()!=0) {
                    Errore aux = records.get(i);
                    // Removing and re-adding at position i puts the updated record back in the
                    // same slot, so the loop index stays valid.
                    records.remove(i);
                    aux.setNumeroVolte(realmQuery.findFirst().getNumeroVolte() + 1);
                    records.add(i, aux);
                }
            }
            transaction.insertOrUpdate(records);
        });
    }

    public void removeCorrectAnswersFromSmartQuiz(Realm realm, List<QuizAnswer> answers){
        generator.removeCorrectAnswersFromSmartQuiz(realm, answers);
    }

    public void updateSmartQuizProgress(Realm realm, int position, QuizSession quizSession){
        generator.updateSmartQuizProgress(realm, position, quizSession);
    }

    public Database getDatabase() {
        return generator.getDatabase();
    }

    public List<Errore> loadErrors(Realm realm){
        // These are managed Realm objects, so the setters below need the transaction opened
        // further down.
        RealmResults<Errore> oldData = realm.where(Errore.class).findAll();
        List<Errore> errori;
        // All three branches end with an ArrayList of every stored Errore; zero and one stored
        // records are handled separately.
        if (oldData.size() == 0)
            errori = new ArrayList<>();
        else if (oldData.size()==1){
            errori = new ArrayList<>();
            errori.add(oldData.first());
        } else
            errori = new ArrayList<Errore>(oldData);
        // quesito and figura are refilled from the database by indice and committed with this
        // transaction.
        realm.beginTransaction();
        for (Errore errore : errori){
            errore.setQuesito(getDatabase().getDomanda(errore.getIndice()).getQuiz());
            errore.setFigura(getDatabase().getDomanda(errore.getIndice()).getCodiceFigura());
        }
        if (errori.size() != 0)
            Collections.sort(errori, (o1, o2) -> {
                if (o1.realmGet$numeroVolte() < o2.realmGet$numeroVolte()) return 1;
                else if (o1.realmGet$numeroVolte() > o2.realmGet$numeroVolte()) return -1;
                return 0;
            });
        else
            errori = new ArrayList<>();
        realm.commitTransaction();
        return errori;
    }

    public int getSessionType() {
        return generator.sessionType;
    }

    public RealmResults<QuizSession> getQuizzesByType(Realm realm, int modalita) {
        // Matches sessions whose type field equals modalita; the RealmResults stay bound to the
        // Realm passed in.
        RealmQuery<QuizSession> query = realm.where(QuizSession.class);
        query.equalTo("type", modalita);
        return query.findAll();
    }

    public SmartQuiz getSmartQuiz(Realm realm, int version){
        return generator.getOrCreateSmartQuiz(realm, version);
    }

    public SmartQuizArgs getSmartQuizArgs(Realm realm, int version){
        return generator.getSmartQuizArgs(realm, version);
    }

    public QuizStats loadStatistics(Realm realm){
        // The transaction is only opened and cancelled, so nothing is written. The first stored
        // record, if any, comes back wrapped in a new QuizStats; otherwise a default QuizStats is
        // returned.
        realm.beginTransaction();
        QuizStats results;
        if (realm.where(QuizStats.class).findAll().size() > 0) {
            results = realm.where(QuizStats.class).findAll().first();
            realm.cancelTransaction();
            return new QuizStats(results);
        }
        realm.cancelTransaction();
        return new QuizStats();
    }

    public void resetAllData(Realm realm){
        generator.resetAllData(realm);
    }

    public void clearSessions(Realm realm){
        generator.clearSessions(realm);
    }

    public void clearErrors(Realm realm){
        generator.clearErrors(realm);
    }

    public void clearSmartQuizArgs(Realm realm){
        generator.resetSmartQuizArgs(realm, 0);
    }

    public void clearSmartQuiz(Realm realm){
        generator.resetSmartQuiz(realm, 0);
    }

    /**
     * This and the next method differ only in taking a RealmList or a plain List of indices; count
     * is passed on unchanged.
     */
    public QuizSession getQuizFromIndices(RealmList<Integer> indici, int count){
        return generator.createSessionFromIndices(indici, count);
    }

    public QuizSession getQuizFromList(List<Integer> indici, int count){
        return generator.createSessionFromIndexList(indici, count);
    }

    public QuizSession getRandomQuiz(){
        return generator.createFixedSession();
    }

    public QuizSession getQuizFromErrors(List<Errore> errors) {
        return generator.createErrorSession(errors);
    }
}
