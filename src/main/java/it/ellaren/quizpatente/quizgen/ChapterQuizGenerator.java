/*
 * Builds quiz sessions from the question database whose quiz type is 0. A fixed session draws
 * three distinct random questions from each of ten chapters, which gives thirty answers in chapter
 * order, and it has a 25-minute limit. The other builders turn an error list or an index list
 * supplied by the caller into answers, clipped to a maximum count. Each question's text, correct
 * outcome and figure code are looked up by its zero-based position in the database's question
 * list.
 */
package it.ellaren.quizpatente.quizgen;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import it.ellaren.quizpatente.data.model.Database;
import it.ellaren.quizpatente.data.model.Errore;
import it.ellaren.quizpatente.data.model.Quiz;
import it.ellaren.quizpatente.data.model.QuizAnswer;
import it.ellaren.quizpatente.data.model.QuizSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChapterQuizGenerator extends QuizGenerator {

    /**
     * 25 minutes in milliseconds: 25*60*1000 = 1,500,000.
     */
    private int timeLimit = 25*60*1000;
    /**
     * Used as the size of the whole question list, so the last chapter's range ends at index 2049
     * whatever the database's actual size.
     */
    private int questionPoolSize = 2050;
    private int chapterCount = 10;
    private int questionCount = 30;

    /**
     * Picks the first Database row whose quiz type is 0; findAll().first() throws if no such row
     * exists, so the data must already be loaded.
     */
    public ChapterQuizGenerator(Realm realm){
        sessionType = 3;
        RealmQuery query = realm.where(Database.class);
        query.equalTo("quizType.type", 0);
        database = (Database)query.findAll().first();
    }

    private QuizAnswer[] buildQuizAnswers(){
        QuizAnswer[] quizAnswers = new QuizAnswer[questionCount];
        int a, b, c;
        int quizAnswersIndex = 0;

        // three different questions from each chapter
        for(int i=0; i<chapterCount; i++){
            // Chapter first-question numbers are one-based, so subtracting 1 gives the zero-based
            // start: a chapter whose first number is 201 starts at index 200.
            int indicePosizioneQuiz = database.getCapitolo(i).getPrimoIndiceQuiz() -1;
            int indicePosizionePossibileMax;
            if(i == (chapterCount-1)){
                indicePosizionePossibileMax = questionPoolSize -1;
            }
            else {
                // Ends one before the next chapter's zero-based start: if the next chapter begins
                // at number 401, this range ends at index 399, so chapter ranges never overlap.
                indicePosizionePossibileMax = database.getCapitolo(i+1).getPrimoIndiceQuiz() - 2;
            }
            a = -1;
            b = -1;
            c = -1;
            // a is drawn once, then b and c are redrawn together until all three differ, so a
            // chapter range needs at least three indices or the loop never ends.
            a = randomInRange(indicePosizioneQuiz,indicePosizionePossibileMax);
            do{
                b = randomInRange(indicePosizioneQuiz, indicePosizionePossibileMax);
                c = randomInRange(indicePosizioneQuiz, indicePosizionePossibileMax);
            }while(b == c || b == a || c == a);
            int[] abc = new int[3];
            abc[0] = a;
            abc[1] = b;
            abc[2] = c;
            for(int j=0; j<abc.length; j++) {
                Quiz q = database.getDomanda(abc[j]);
                QuizAnswer qa = new QuizAnswer();
                // Positions follow chapter order: chapter 4 (i = 4) fills positions 12, 13 and 14,
                // and the ten chapters cover 0 to 29.
                qa.setPosition((i * 3) + j);
                qa.setQuestionIndex(abc[j]);
                qa.setChapterIndex(q.getIndiceCapitolo());
                qa.setQuestionText(q.realmGet$quiz());
                qa.setCorrectAnswer(q.realmGet$esitoQuiz());
                qa.setGivenAnswer("");
                qa.setFigureCode(q.realmGet$codiceFigura());
                quizAnswers[quizAnswersIndex++] = qa;
            }
        }
        return quizAnswers;
    }

    @Override
    public QuizSession createFixedSession(){
        QuizSession s = new QuizSession();
        s.setQuestionCount(questionCount);
        s.setTimeLimit(timeLimit);
        // Wrapping the array in an ArrayList gives the session a resizable list instead of the
        // fixed-size view that Arrays.asList returns.
        s.setAnswers(new ArrayList<>(Arrays.asList(buildQuizAnswers())));
        return s;
    }

    @Override
    public QuizSession createErrorSession(List<Errore> errors){
        // Errors are taken in list order and at most thirty are kept: with 45 errors only the
        // first 30 become answers, and with none the session has no answers.
        int numero = errors.size();
        if(numero > questionCount){
            numero = questionCount;
        }
        RealmList<QuizAnswer> answers = new RealmList<>();
        for(int i=0; i<numero; i++){
            QuizAnswer qa = new QuizAnswer();
            qa.setPosition(i);
            qa.setQuestionIndex(errors.get(i).realmGet$indice());
            qa.setGivenAnswer("");
            // The stored error index is used directly as a zero-based position in the question
            // list.
            qa.setCorrectAnswer(database.realmGet$domande().get(qa.getQuestionIndex()).realmGet$esitoQuiz());
            qa.setFigureCode(database.realmGet$domande().get(qa.getQuestionIndex()).realmGet$codiceFigura());
            qa.setQuestionText(database.realmGet$domande().get(qa.getQuestionIndex()).realmGet$quiz());
            answers.add(qa);
        }
        QuizSession qs = new QuizSession();
        qs.setAnswers(answers);
        return qs;
    }

    @Override
    public QuizSession createSessionFromIndices(RealmList<Integer> indices, int count) {
        int indexMax = indices.size();
        RealmList<QuizAnswer> answers = new RealmList<>();
        int numero = count;
        if(indexMax < count){
            numero = indexMax;
        }
        for(int i=0; i<numero; i++){
            QuizAnswer qa = new QuizAnswer();
            qa.setPosition(i);
            qa.setQuestionIndex(indices.get(i));
            qa.setGivenAnswer("");
            qa.setCorrectAnswer(database.realmGet$domande().get(qa.getQuestionIndex()).realmGet$esitoQuiz());
            qa.setFigureCode(database.realmGet$domande().get(qa.getQuestionIndex()).realmGet$codiceFigura());
            qa.setQuestionText(database.realmGet$domande().get(qa.getQuestionIndex()).realmGet$quiz());
            answers.add(qa);
        }
        QuizSession qs = new QuizSession();
        qs.setQuestionCount(answers.size());
        qs.setTimeLimit(timeLimit);
        qs.setAnswers(answers);
        return qs;
    }

    @Override
    public QuizSession createSessionFromIndexList(List<Integer> indices, int count) {
        int indexMax = indices.size();
        RealmList<QuizAnswer> answers = new RealmList<>();
        int numero = count;
        if(indexMax < count){
            numero = indexMax;
        }
        for(int i=0; i<numero; i++){
            QuizAnswer qa = new QuizAnswer();
            qa.setPosition(i);
            qa.setQuestionIndex(indices.get(i));
            qa.setGivenAnswer("");
            qa.setCorrectAnswer(database.realmGet$domande().get(qa.getQuestionIndex()).realmGet$esitoQuiz());
            qa.setFigureCode(database.realmGet$domande().get(qa.getQuestionIndex()).realmGet$codiceFigura());
            qa.setQuestionText(database.realmGet$domande().get(qa.getQuestionIndex()).realmGet$quiz());
            answers.add(qa);
        }
        QuizSession qs = new QuizSession();
        qs.setQuestionCount(answers.size());
        qs.setTimeLimit(timeLimit);
        qs.setAnswers(answers);
        return qs;
    }
}
