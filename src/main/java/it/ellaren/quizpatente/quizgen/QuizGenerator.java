/*
 * Shared base for the quiz generators. It holds the question Database chosen by a subclass
 * constructor, a random-number helper, and the Realm writes that store sessions, error records,
 * statistics and the two smart-quiz structures. SmartQuiz holds one shuffled order of every
 * question index; SmartQuizArgs holds one SmartQuizMap per chapter, with that chapter's shuffled
 * indices and progress counters. Answered sessions feed back through the remove and update
 * methods, which drop answered indices, lower error counts and recompute chapter progress, while
 * the reset methods delete and rebuild these records together with sessions of type 0, 1 or 2.
 * Most writes run in synchronous transactions, and where a try block surrounds them only
 * RealmException is caught and printed.
 */
package it.ellaren.quizpatente.quizgen;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.exceptions.RealmException;

import it.ellaren.quizpatente.data.model.Database;
import it.ellaren.quizpatente.data.model.Errore;
import it.ellaren.quizpatente.data.model.QuizAnswer;
import it.ellaren.quizpatente.data.model.QuizSession;
import it.ellaren.quizpatente.data.model.QuizStats;
import it.ellaren.quizpatente.data.model.SmartQuiz;
import it.ellaren.quizpatente.data.model.SmartQuizArgs;
import it.ellaren.quizpatente.data.model.SmartQuizMap;

import java.util.List;
import java.util.Random;

public abstract class QuizGenerator {

    /**
     * Set by the subclass constructors; the methods here that read questions or chapters use it
     * without a null check.
     */
    protected Database database;
    /**
     * ChapterQuizGenerator sets 3 and ExamQuizGenerator sets 4.
     */
    public int sessionType;

    // returns every question index once, in random order
    private RealmList<Integer> shuffleQuestionIndices() {
        RealmList<Integer> questionIndices = new RealmList<>();
        int count = this.database.realmGet$domande().size();
        int[] intArray = new int[count];
        for (int i=0; i < count; i++) {
            intArray[i] = i;
        }
        // The first pick comes from the whole range and is swapped to the end; after that,
        // positions 0..p-1 hold the unpicked values, each pick is swapped to p-1 and p shrinks.
        // With 3 questions it picks from [0,2], then [0,1], then index 0, so each index appears
        // once. An empty question list makes randomInRange(0,-1) throw.
        int p = randomInRange(0, count -1);
        questionIndices.add(intArray[p]);
        int temp = intArray[p];
        intArray[p] = intArray[count -1];
        intArray[count -1] = temp;
        p = count -1;
        for(int m=1; m < count; m++, p--){
            int i = randomInRange(0,p -1);
            questionIndices.add(intArray[i]);
            temp = intArray[i];
            intArray[i] = intArray[p -1];
            intArray[p -1] = temp;
        }
        return questionIndices;
    }


    /**
     * Inclusive at both ends: randomInRange(0,39) calls nextInt(40) and yields 0 to 39. A new
     * Random is created on each call, and a max below min makes nextInt throw.
     */
    int randomInRange(int min, int max){
        return (new Random()).nextInt(max - min +1) + min;

    }

    public abstract QuizSession createFixedSession();

    public abstract QuizSession createErrorSession(List<Errore> errors);

    // writes the first item on its own, then batches of five
    public final void saveSessionsBatched(Realm realm, RealmList<QuizSession> sessions){
        try {
            RealmList<QuizSession> temp = new RealmList<>();
            for (int i = 0; i < sessions.size(); i++) {
                temp.add(sessions.get(i));
                // i%5 is 0 at i = 0, 5, 10 and so on, so 12 sessions are written as [0], [1..5],
                // [6..10], and the final transaction writes [11]; 11 sessions end right after a
                // flush, so the final insert gets an empty list.
                if((i%5) == 0){
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm2) {
                            realm2.insert(temp);
                        }
                    });
                    // Clearing only after executeTransaction returns works because that call runs
                    // the insert synchronously on this thread; the next batch then reuses the same
                    // list.
                    temp.clear();
                }
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm2) {
                    realm2.insert(temp);
                }
            });
        }catch (RealmException e){
            e.printStackTrace();
        }
    }

    //salva un array di risposte sbagliate da ripetere in futuro
    public final void saveErrorsBatched(Realm realm, RealmList<Errore> errors){
        try {
            RealmList<Errore> temp = new RealmList<>();
            for (int i = 0; i < errors.size(); i++) {
                temp.add(errors.get(i));
                // Same batching as saveSessionsBatched: the first error alone, then groups of
                // five, then the remainder.
                if((i%5) == 0){
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm2) {
                            realm2.insert(temp);
                        }
                    });
                    temp.clear();
                }
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm2) {
                    realm2.insert(temp);
                }
            });
        }catch (RealmException e){
            e.printStackTrace();
        }
    }

    public final void saveSmartQuizArgs(Realm realm, SmartQuizArgs sqargs){
        try{
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm2) {
                    realm2.insert(sqargs);
                }
            });
        }catch (RealmException e){
            e.printStackTrace();
        }
    }

    public final void saveSmartQuiz(Realm realm, SmartQuiz sq){
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm2) {
                    realm2.insert(sq);
                }
            });
        }catch (RealmException e){
            e.printStackTrace();
        }
    }

    public final void saveQuizRecord(Realm realm, QuizStats quizRecord){
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm2) {
                    // The delete and the insert share one transaction, so at most one stats record
                    // exists, and if the insert throws the delete is rolled back as well.
                    realm2.delete(QuizStats.class);
                    realm2.insertOrUpdate(quizRecord);
                }
            });
        }catch (RealmException e){
            e.printStackTrace();
        }
    }

    public void removeCorrectAnswersFromErrors(Realm realm, final List<QuizAnswer> answers){
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm2) {
                    for (QuizAnswer answer : answers) {
                        // Only answers whose given answer equals the expected outcome count as
                        // correct; each lowers the first matching error's repeat count by one, so
                        // 3 becomes 2 and a count of 1 deletes the record.
                        if (answer.getEsito().equals(answer.getGivenAnswer())) {
                            RealmQuery query = realm.where(Errore.class);
                            query.equalTo("indice", answer.getQuestionIndex());
                            Errore e = ((Errore)query.findFirst());
                            if(e != null && e.getNumeroVolte() > 1){
                                e.setNumeroVolte(e.getNumeroVolte() - 1);
                                realm2.copyToRealmOrUpdate(e);
                            }
                            else if(e != null){
                                e.deleteFromRealm();
                            }
                        }
                    }
                }
            });
        }catch (RealmException e){
            e.printStackTrace();
        }
    }

    public void saveSessionAsync(Realm realm, final QuizSession session){
        try {
            // The insert runs later on a background thread and this method returns at once, so the
            // try block covers only scheduling the transaction, not the write itself.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insert(session);
                }
            });
        }catch (RealmException e){
            e.printStackTrace();
        }
    }

    public void removeCorrectAnswersFromSmartQuiz(Realm realm, final List<QuizAnswer> answers){
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm3) {
                    // Requires a stored SmartQuiz with version 0.
                    RealmQuery query2 = realm.where(SmartQuiz.class);
                    query2.equalTo("version", 0);
                    SmartQuiz sq = (SmartQuiz) query2.findFirst();
                    // Every answer in the list is removed whether or not it was correct; the break
                    // limits each answer to the first matching entry, which deleteFromRealm(i)
                    // removes from the list.
                    for(QuizAnswer answer : answers){
                        for(int i=0; i<sq.realmGet$questions().size(); i++){
                            if(answer.getQuestionIndex() == (sq.realmGet$questions().get(i)).intValue()){
                                sq.realmGet$questions().deleteFromRealm(i);
                                break;
                            }
                        }
                    }
                }
            });
        }catch (RealmException e){
            e.printStackTrace();
        }
    }

    public void updateSmartQuizProgress(Realm realm, final int chapter, final QuizSession s){
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm2) {
                    RealmQuery query2 = realm.where(SmartQuizArgs.class);
                    query2.equalTo("version", 0);
                    SmartQuizArgs sqargs = (SmartQuizArgs) query2.findFirst();
                    // chapter is a position both in this map list and in the database's chapter
                    // list below, and resetSmartQuizArgs builds the maps in chapter-list order.
                    SmartQuizMap map = sqargs.realmGet$questions().get(chapter);
                    for(QuizAnswer answer : s.getAnswers()){
                        for(int i=0; i<map.realmGet$questions().size(); i++){
                            if(answer.getQuestionIndex() == (map.realmGet$questions().get(i)).intValue()){
                                map.realmGet$questions().deleteFromRealm(i);
                                break;
                            }
                        }
                    }
                    // The session's totals go into the overall counters and into this chapter's
                    // counters.
                    sqargs.realmSet$risposteTotali(sqargs.realmGet$risposteTotali() + s.getAnsweredCount());
                    sqargs.realmSet$totaleErrori(sqargs.realmGet$totaleErrori() + s.getErrorCount());
                    map.realmSet$numeroQuizCompletati(map.realmGet$numeroQuizCompletati() + s.getAnsweredCount());
                    map.realmSet$numeroErrori(map.realmGet$numeroErrori() + s.getErrorCount());
                    // percentage rounded down to two decimals
                    map.realmSet$percentualeCompletamento(Math.floor((float) map.realmGet$numeroQuizCompletati() / database.realmGet$capitoli().get(chapter).getNumeroQuiz() * 10000.0f) / 100.0d);
                }
            });
        }catch (RealmException e){
            e.printStackTrace();
        }
    }

    public Database getDatabase(){
        return database;
    }

    /**
     * Returns the first SmartQuiz found, whatever its version. If none exists, it builds one over
     * all questions and inserts it, and then the returned object is the in-memory instance passed
     * to insert, not a query result.
     */
    public SmartQuiz getOrCreateSmartQuiz(Realm realm, int version){
        RealmQuery query = realm.where(SmartQuiz.class);
        SmartQuiz sq = (SmartQuiz) query.findFirst();
        if(sq == null){
            sq = new SmartQuiz();
            sq.realmSet$questions(shuffleQuestionIndices());
            final SmartQuiz temp = sq;
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm2) {
                    realm2.insert(temp);
                }
            });
        }
        return sq;
    }

    /**
     * Creates the per-chapter data on first use, then returns the first stored SmartQuizArgs.
     */
    public SmartQuizArgs getSmartQuizArgs(Realm realm, int version){
        if(realm.where(SmartQuizArgs.class).count() == 0){
            resetSmartQuizArgs(realm, version);
        }
        RealmQuery<SmartQuizArgs> query = realm.where(SmartQuizArgs.class);
        return query.findAll().first();
    }

    /**
     * Each step commits its own transaction, so a failure partway leaves earlier steps applied;
     * the two reset calls store freshly shuffled lists rather than leaving the structures empty.
     */
    public void resetAllData(Realm realm){
        clearSessions(realm);
        resetSmartQuiz(realm, 0);
        resetSmartQuizArgs(realm, 0);
        clearErrors(realm);
    }

    /**
     * Removes all statistics but only sessions of type 0; types 1 and 2 are deleted by
     * resetSmartQuiz and resetSmartQuizArgs.
     */
    public void clearSessions(Realm realm){
        try {
            realm.beginTransaction();
            realm.delete(QuizStats.class);
            RealmQuery query = realm.where(QuizSession.class);
            query.equalTo("type", 0);
            query.findAll().deleteAllFromRealm();
            realm.commitTransaction();
        }catch (RealmException e){
            e.printStackTrace();
        }
    }

    public void clearErrors(Realm realm){
        try {
            realm.beginTransaction();
            realm.where(Errore.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();
        }catch (RealmException e){
            e.printStackTrace();
        }
    }

    public void resetSmartQuizArgs(Realm realm, int version){
        // Existing args are deleted together with sessions of type 2, so chapter progress and its
        // sessions reset together.
        if(realm.where(SmartQuizArgs.class).findAll().size() > 0) {
            realm.beginTransaction();
            realm.delete(SmartQuizArgs.class);
            RealmQuery query = realm.where(QuizSession.class);
            query.equalTo("type", 2);
            query.findAll().deleteAllFromRealm();
            realm.commitTransaction();
        }
        SmartQuizArgs sqargs = new SmartQuizArgs();
        SmartQuizMap sqMap = new SmartQuizMap();
        sqargs.realmSet$questions(new RealmList<>());
        RealmList<Integer> questions = new RealmList<>();
        // each chapter gets its own shuffled list of question indices
        for(int b=0; b<database.realmGet$capitoli().size(); b++){
            sqMap.realmSet$indiceCapitolo(database.realmGet$capitoli().get(b).getIndiceCapitolo());
            sqMap.realmSet$primoIndiceGruppo(database.realmGet$capitoli().get(b).realmGet$primoIndiceGruppo());
            sqMap.realmSet$primoIndiceQuiz(database.realmGet$capitoli().get(b).realmGet$primoIndiceQuiz());
            // Chapter size: the next chapter's one-based first number minus this one's, or for the
            // last chapter the question count minus its first number plus 1. First numbers 1 and
            // 201 give 200 questions, indices 0 to 199; a last chapter starting at 1901 among 2050
            // questions gives 150, indices 1900 to 2049.
            int m = ((b == database.realmGet$capitoli().size() - 1 ? database.realmGet$domande().size() : database.realmGet$capitoli().get(b + 1).realmGet$primoIndiceQuiz() - 1) - database.realmGet$capitoli().get(b).realmGet$primoIndiceQuiz()) + 1;
            int[] intArray = new int[m];
            for (int i=0; i<m; i++) {
                intArray[i] = database.realmGet$capitoli().get(b).realmGet$primoIndiceQuiz()-1 + i;
            }
            // Same shrinking-range shuffle as shuffleQuestionIndices, applied only to this
            // chapter's indices.
            int p = randomInRange(0, m -1);
            questions.add(intArray[p]);
            int temp = intArray[p];
            intArray[p] = intArray[m -1];
            intArray[m -1] = temp;
            p = m -1;
            for(int m2=1; m2 < m; m2++, p--){
                int i2 = randomInRange(0,p -1);
                questions.add(intArray[i2]);
                temp = intArray[i2];
                intArray[i2] = intArray[p -1];
                intArray[p -1] = temp;
            }
            if(b == database.realmGet$capitoli().size()){
                break;
            }
            // A new list and a new map are made at the end of each pass, so chapters never share
            // objects; the counters set after the add still take effect because the list holds
            // this same map.
            sqMap.realmSet$questions(questions);
            sqargs.realmGet$questions().add(sqMap);

            sqMap.realmSet$numeroQuizCompletati(0);
            sqMap.realmSet$percentualeCompletamento(0.0d);
            questions = new RealmList<>();
            sqMap = new SmartQuizMap();
        }
        try {
            realm.beginTransaction();
            // copyToRealm writes the args with all their maps and index lists in one commit.
            realm.copyToRealm(sqargs);
            realm.commitTransaction();
        }catch (RealmException e){
            e.printStackTrace();
        }
    }

    /**
     * Deletes the existing SmartQuiz and sessions of type 1, then stores a new order of every
     * question index, shuffled the same way as in shuffleQuestionIndices.
     */
    public void resetSmartQuiz(Realm realm, int version){
        if(realm.where(SmartQuiz.class).findAll().size() > 0) {
            realm.beginTransaction();
            realm.delete(SmartQuiz.class);
            RealmQuery query = realm.where(QuizSession.class);
            query.equalTo("type", 1);
            query.findAll().deleteAllFromRealm();
            realm.commitTransaction();
        }
        RealmList<Integer> questionIndices = new RealmList<>();
        int count = database.realmGet$domande().size();
        int[] intArray = new int[count];
        for (int i=0; i < count; i++) {
            intArray[i] = i;
        }
        int p = randomInRange(0, count -1);
        questionIndices.add(intArray[p]);
        int temp = intArray[p];
        intArray[p] = intArray[count -1];
        intArray[count -1] = temp;
        p = count -1;
        for(int m=1; m < count; m++, p--){
            int i = randomInRange(0,p -1);
            questionIndices.add(intArray[i]);
            temp = intArray[i];
            intArray[i] = intArray[p -1];
            intArray[p -1] = temp;
        }
        try {
            realm.beginTransaction();

            SmartQuiz sq = new SmartQuiz();
            sq.realmSet$questions(questionIndices);
            realm.copyToRealm(sq);
            realm.commitTransaction();
        }catch (RealmException e){
            e.printStackTrace();
        }
    }

    public abstract QuizSession createSessionFromIndices(RealmList<Integer> indices, int count);

    public abstract QuizSession createSessionFromIndexList(List<Integer> indices, int count);
}
