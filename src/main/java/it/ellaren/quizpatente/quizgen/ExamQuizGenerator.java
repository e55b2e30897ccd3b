/*
 * Builds quiz sessions from the question database whose quiz type is 1, shaped as a 40-question
 * exam with a 30-minute limit. A fixed session takes one random question from each of ten listed
 * chapters and two distinct ones from each of fifteen others, then lays those forty indices out in
 * random order. The other builders copy an error list or index list supplied by the caller into
 * answers, clipped to a count, and look each question up by its zero-based position.
 */
package it.ellaren.quizpatente.quizgen;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import it.ellaren.quizpatente.data.model.Capitolo;
import it.ellaren.quizpatente.data.model.Database;
import it.ellaren.quizpatente.data.model.Errore;
import it.ellaren.quizpatente.data.model.Quiz;
import it.ellaren.quizpatente.data.model.QuizAnswer;
import it.ellaren.quizpatente.data.model.QuizSession;

import java.util.Arrays;
import java.util.List;

public class ExamQuizGenerator extends QuizGenerator{

    /**
     * 30 minutes in milliseconds: 1,800,000.
     */
    private int timeLimit = 30*60*1000;
    private int questionCount = 40;

    public ExamQuizGenerator(Realm realm){
        sessionType = 4;
        RealmQuery query = realm.where(Database.class);
        query.equalTo("quizType.type",  1);
        // Throws if no Database row with quiz type 1 exists.
        database = (Database)query.findAll().first();
    }

    private QuizAnswer[] buildQuizAnswers(){
        // Collects the forty chosen question indices in chapter order before the shuffle below
        // reorders them.
        int[] quizParzIndex = new int[questionCount];
        // Shuffle bookkeeping: entry k holds -1 until slot k of quizParzIndex has been placed, and
        // k afterwards.
        int[] staggedCapitoliNumber = new int[questionCount];
        // Chapter numbers are one-based; these fifteen give two questions each (30) and the ten
        // staggered chapters one each, so j ends at exactly 40 and fills quizParzIndex.
        int[] ordinaryCapitoliNumber = { 2, 3, 4, 5, 6, 7, 11, 12, 13, 14, 15, 17, 19, 21, 22 };
        int[] staggedTests = { 1, 8, 9, 10, 16, 18, 20, 23, 24, 25 };
        int j = 0;
        Capitolo[] capitoli = database.getCapitoli();
        Quiz[] domande = database.getDomande();
        QuizAnswer[] quizAnswers = new QuizAnswer[questionCount];
        // Starting every entry at -1 matters: with the array's default 0, slot 0 would already
        // look placed and the shuffle loop could never make its last pick.
        for(int i=0; i<questionCount; i++){
            staggedCapitoliNumber[i] = -1;
        }
        // one question from each staggered chapter
        for(int i=0; i<staggedTests.length; i++){
            //last stagged chapter
            if(i == staggedTests.length -1){
                // The last entry of the staggered list is treated as the final chapter, whose
                // range runs to the end of the question list.
                quizParzIndex[j++] = randomInRange(capitoli[capitoli.length -1].realmGet$primoIndiceQuiz() -1, domande.length -1);
            }
            else {
                // For chapter number N the range runs from capitoli[N-1]'s zero-based start to one
                // before capitoli[N]'s start; for chapter 8 that is capitoli[7] up to capitoli[8].
                quizParzIndex[j++] = randomInRange(capitoli[staggedTests[i]-1].realmGet$primoIndiceQuiz() -1, capitoli[staggedTests[i]].realmGet$primoIndiceQuiz() - 2);
            }
        }
        // two different questions from each ordinary chapter
        for(int i=0; i<ordinaryCapitoliNumber.length; i++){
            int chapterNumber = ordinaryCapitoliNumber[i];
            int a = 0;
            int b = 0;
            // Both draws repeat until they differ, so each ordinary chapter must hold at least two
            // questions; because chapter ranges do not overlap, the forty collected indices are
            // all distinct.
            do {
                a = randomInRange(capitoli[chapterNumber-1].realmGet$primoIndiceQuiz() - 1, capitoli[chapterNumber].realmGet$primoIndiceQuiz() - 2);
                b = randomInRange(capitoli[chapterNumber-1].realmGet$primoIndiceQuiz() - 1, capitoli[chapterNumber].realmGet$primoIndiceQuiz() - 2);
            } while(a == b);
            quizParzIndex[j++] = a;
            quizParzIndex[j++] = b;
        }
        // picks the collected questions in random order, each slot only once
        for(int i=0; i<j; i++){
            int a = 0;
            // Draws slots until it finds one not yet placed; 39 is questionCount - 1, so each of
            // the forty collected slots is used exactly once.
            do{
                a = randomInRange(0, 39);
            } while(staggedCapitoliNumber[a] == a);
            staggedCapitoliNumber[a] = a;
            QuizAnswer qa = new QuizAnswer();
            qa.setPosition(i);
            // Answer i gets the question from random slot a, so positions run in sequence while
            // the questions come in random order.
            qa.setQuestionIndex(quizParzIndex[a]);
            qa.setChapterIndex(domande[quizParzIndex[a]].getIndiceCapitolo());
            qa.setQuestionText(domande[quizParzIndex[a]].realmGet$quiz());
            qa.setGivenAnswer("");
            qa.setCorrectAnswer(domande[quizParzIndex[a]].realmGet$esitoQuiz());
            qa.setFigureCode(domande[quizParzIndex[a]].realmGet$codiceFigura());

            quizAnswers[i] = qa;
        }
        return quizAnswers;
    }

    @Override
    public QuizSession createFixedSession(){
        QuizSession s = new QuizSession();
        s.setQuestionCount(questionCount);
        s.setTimeLimit(timeLimit);
        // Arrays.asList returns a fixed-size view of the array, so this answer list cannot grow or
        // shrink later.
        s.setAnswers(Arrays.asList(buildQuizAnswers()));
        return s;
    }

    @Override
    public QuizSession createErrorSession(List<Errore> errors){
        // Keeps at most forty errors in list order; the question count is then taken from the
        // answers actually built.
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
