/*
 * Imports data kept in plain-text files in the app's internal storage and turns it into Realm
 * model objects. The engine's question database supplies the chapter, expected outcome, figure and
 * text for each question number. loadAllData is the entry point: it parses the quiz archive first,
 * builds statistics from that archive plus result_simul.txt, then reads the smart-quiz question
 * list, the per-chapter smart-quiz progress and the error-review list, and returns them keyed by
 * name. Each file is read whole through readFile and split on newlines, semicolons, spaces, dashes
 * or '=' to match its format.
 */
package it.ellaren.quizpatente.quiz.engine;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import io.realm.RealmList;

import it.ellaren.quizpatente.data.model.Errore;
import it.ellaren.quizpatente.data.model.SmartQuiz;
import it.ellaren.quizpatente.data.model.SmartQuizArgs;
import it.ellaren.quizpatente.data.model.SmartQuizMap;
import it.ellaren.quizpatente.data.model.QuizAnswer;
import it.ellaren.quizpatente.data.model.QuizSession;
import it.ellaren.quizpatente.data.model.QuizStats;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

public class QuizFileLoader {

    /**
     * The context gives the internal files directory for every read, and the engine gives the
     * question and chapter database.
     */
    private Context context;
    private QuizEngine engine;

    public QuizFileLoader(Context context, QuizEngine engine) {
        this.context = context;
        this.engine = engine;
    }

    private QuizSession parseRecord(String record) {
        // Expects at least three ';' fields: a dd/MM/yyyy date, an HH:mm time and the
        // correct-answer count. Any further fields are ignored.
        String[] quizConfig = record.split(";");
        QuizSession session = new QuizSession();
        // A non-numeric count throws NumberFormatException, which is not caught here.
        session.setCorrectCountValue(Integer.parseInt(quizConfig[2]));
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        try {
            // Date and time are joined with a space, parsed, and written back as yyyy-MM-dd
            // HH:mm:ss for the title. If parsing fails, the stack trace is printed and the title
            // is left unset.
            session.setTitleValue(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(sdf.parse(quizConfig[0] + " " + quizConfig[1])));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return session;
    }

    private RealmList<QuizAnswer> parseAnswers(String answersString) {
        // Each ';' entry is question-answer. For example, 12-N gives score 12 and an empty answer
        // text; any other text after the dash is kept as it is.
        String[] answerConfig = answersString.split(";");
        int count = answerConfig.length;
        RealmList<QuizAnswer> answers = new RealmList<>();
        for (int i = 0; i < count; i++) {
            String[] ansdom = answerConfig[i].split("-");
            String domanda = ansdom[0];
            String risposta = ansdom[1];
            QuizAnswer toShow = new QuizAnswer();
            // indice is the answer's position in the line, counted from 0, not the question
            // number.
            toShow.setIndice(i);
            toShow.setScoreValue(Integer.parseInt(domanda));
            // The question number indexes the database's domande list directly, so it must be a
            // valid position in that list.
            toShow.setIndiceCapitolo(engine.getDatabase().realmGet$domande().get(Integer.parseInt(domanda)).realmGet$indiceCapitolo());
            toShow.setAnswerText(risposta.equals("N") ? "" : risposta);
            toShow.setEsito(engine.getDatabase().realmGet$domande().get(Integer.parseInt(domanda)).realmGet$esitoQuiz());
            toShow.setComment(engine.getDatabase().realmGet$domande().get(Integer.parseInt(domanda)).realmGet$codiceFigura());
            toShow.setQuesito(engine.getDatabase().realmGet$domande().get(Integer.parseInt(domanda)).realmGet$quiz());
            answers.add(toShow);
        }
        return answers;
    }

    private RealmList<QuizSession> loadArchive() {
        RealmList<QuizSession> archive = new RealmList<>();
        // Without test.txt the archive is empty.
        if (fileExists("test.txt", context)) {
            String[] records = readFile("test.txt", context).split("\n");
            for (String recordString : records) {
                // On each line, the text before the first space goes to parseRecord and the text
                // after it to parseAnswers. Anything after a second space is ignored.
                String[] config = recordString.split(" ");
                String recordParams = config[0];
                String answersString = config[1];
                QuizSession session = parseRecord(recordParams);
                session.addAnswers(parseAnswers(answersString));
                archive.add(session);
            }
        }
        return archive;
    }

    /**
     * Reads one question index per line, then groups equal indices into a count after sorting. For
     * example 3,3,7 gives (3,2) and (7,1). Blank lines around the indices are skipped.
     */
    private RealmList<Errore> loadRecoveredErrors() {
        RealmList<Errore> errors = new RealmList<>();
        if (fileExists("ripasso_errori.txt", context)) {
            // Trimming drops blank lines at either end, so an empty file splits into a single
            // empty string, which the next line catches.
            String[] fileString = readFile("ripasso_errori.txt", context).trim().split("\n");
            if (fileString[0].equals("")) return errors;
            Vector<Integer> indices = new Vector<>();
            for (String s : fileString)
                indices.add(Integer.valueOf(s));
            Collections.sort(indices);
            int index = indices.get(0);
            int count = 1;
            // A single index never enters the loop below, so its group of one is added here, e.g.
            // 4 gives (4,1).
            if (1 == indices.size())
                errors.add(new Errore(index, "", "", "", 1));
            for (int i = 1; i < indices.size(); i++) {
                // index is an int, so the Integer element is unboxed and compared by value.
                if (indices.elementAt(i) != index) {
                    errors.add(new Errore(index, "", "", "", count));
                    index = indices.get(i);
                    count = 1;
                    // When the last element starts a new group, that group of one is added now,
                    // because the loop ends before another change of index could add it.
                    if (i == indices.size() - 1) {
                        errors.add(new Errore(index, "", "", "", count));
                    }
                } else {
                    count++;
                    // Likewise, the group still being counted at the last element is added here:
                    // 5,5,5 reaches the end with count 3 and adds (5,3).
                    if (i == indices.size() - 1) {
                        errors.add(new Errore(index, "", "", "", count));
                    }
                }
            }
            // Orders the groups by indice ascending before the pass below.
            Collections.sort(errors, (o1, o2) -> Integer.compare(o1.realmGet$indice(), o2.realmGet$indice()));
            // Second pass over the sorted groups: each group whose index differs from the one
            // before it is copied into finalErrors.
            int doublon = 0;
            // The sentinel indice -1 makes the first group go straight into finalErrors, unless
            // the file itself held -1.
            Errore previousRecord = new Errore(-1, "", "", "", 0);
            RealmList<Errore> finalErrors = new RealmList<>();
            for (Errore errore : errors) {
                Log.e("Recupero errori", "OK");
                if (previousRecord.realmGet$indice() == errore.realmGet$indice()) {
                    errore.realmSet$numeroVolte(errore.realmGet$numeroVolte() + 1);
                    errors.remove(doublon);
                } else {
                    finalErrors.add(errore);
                }
                doublon++;
                previousRecord = errore;
            }
            return finalErrors;
        } else
            return errors;
    }

    private SmartQuizArgs loadSmartQuizArgs() {
        SmartQuizArgs smartQuizArgs = new SmartQuizArgs();
        RealmList<SmartQuizMap> list = new RealmList<>();
        RealmList<Integer> questions = new RealmList<>();
        if (fileExists("smart_arg.txt", context)) {
            // smart_arg.txt holds one block per chapter, separated by ';', with one question
            // number per line. Block k is matched to chapter k and to result_arg.txt line k+2,
            // where each line is key=value and only the value after '=' is used.
            String[] file = readFile("smart_arg.txt", context).split(";");
            String[] results = readFile("result_arg.txt", context).split("\n");
            int countChapter = 2; //le prime due righe di result_arg.txt contengono i totali
            for (String str : file) {
                String[] arguments = str.split("\n");
                int count = 0;
                for (String line : arguments) {
                    // Every line in a block must parse as an integer; count ends as the number of
                    // questions still listed for that chapter.
                    questions.add(Integer.parseInt(line));
                    count++;
                }
                SmartQuizMap smartQuizMap = new SmartQuizMap();
                smartQuizMap.realmGet$questions().addAll(questions);
                smartQuizMap.realmSet$primoIndiceQuiz(engine.getDatabase().realmGet$capitoli().get(countChapter - 2).realmGet$primoIndiceQuiz());
                smartQuizMap.realmSet$primoIndiceGruppo(engine.getDatabase().realmGet$capitoli().get(countChapter - 2).realmGet$primoIndiceGruppo());
                // Completed quizzes are the chapter's numeroQuiz minus the listed ones, e.g. a
                // chapter of 200 with 50 listed gives 150.
                smartQuizMap.realmSet$numeroQuizCompletati(engine.getDatabase().realmGet$capitoli().get(countChapter - 2).realmGet$numeroQuiz() - count);
                // floor(ratio × 10000) / 100 keeps two decimals of the percentage. For 4 completed
                // out of 7 this gives 5714.28…, floored to 5714, so 57.14.
                smartQuizMap.realmSet$percentualeCompletamento(Math.floor((float) (engine.getDatabase().realmGet$capitoli().get(countChapter - 2).realmGet$numeroQuiz() - count) / (float) engine.getDatabase().realmGet$capitoli().get(countChapter - 2).realmGet$numeroQuiz() * 10000) / 100);
                smartQuizMap.realmSet$numeroErrori(Integer.parseInt(results[countChapter].split("=")[1]));
                list.add(smartQuizMap);
                // Each block starts a fresh list, so every map receives only its own chapter's
                // questions.
                questions = new RealmList<>();
                countChapter++;
            }
            smartQuizArgs.realmSet$questions(list);
            // The first two result lines give total answers and total errors.
            smartQuizArgs.realmSet$risposteTotali(Integer.parseInt(results[0].split("=")[1]));
            smartQuizArgs.realmSet$totaleErrori(Integer.parseInt(results[1].split("=")[1]));
        }
        Log.e("Smart", new Gson().toJson(smartQuizArgs));
        return smartQuizArgs;
    }

    private SmartQuiz loadSmartQuiz() {
        RealmList<Integer> questions = new RealmList<>();
        if (fileExists("smart_quiz.txt", context)) {
            // One question number per line; without the file the SmartQuiz gets an empty list.
            String[] file = readFile("smart_quiz.txt", context).split("\n");
            for (String str : file)
                questions.add(Integer.parseInt(str));
        }
        SmartQuiz smartQuiz = new SmartQuiz();
        smartQuiz.realmSet$questions(questions);
        return smartQuiz;
    }

    private QuizStats buildStatistics(RealmList<QuizSession> archive) {
        QuizStats stats = new QuizStats();
        HashMap<Integer, Integer> chapterErrors = new HashMap<>();
        int countError = 0, count = 0;
        for (QuizSession session : archive) {
            for (QuizAnswer quizAnswer : session.getAnswers()) {
                // An answer counts as wrong when getEsito differs from getAnswer, and each wrong
                // one also raises its chapter's entry in chapterErrors. Example: two sessions of
                // 30 answers with 4 wrong in chapter 5 give 60 total, 4 wrong and {5=4}.
                if (!quizAnswer.getEsito().equals(quizAnswer.getAnswer())) {
                    int indiceCapitolo = quizAnswer.getIndiceCapitolo();
                    int numeroErrori = chapterErrors.containsKey(indiceCapitolo) ? chapterErrors.get(indiceCapitolo) : 0;
                    chapterErrors.put(indiceCapitolo, numeroErrori + 1);
                    countError++;
                }
                count++;
            }
        }
        // Tests taken and passed come from the first two key=value lines of result_simul.txt;
        // without that file they are not set here.
        if (fileExists("result_simul.txt", context)) {
            String[] statistics = readFile("result_simul.txt", context).split("\n");
            stats.setTestsTakenValue(Integer.parseInt(statistics[0].split("=")[1]));
            stats.setTestsPassedValue(Integer.parseInt(statistics[1].split("=")[1]));
        }
        stats.setTotalAnswersValue(count);
        stats.setWrongAnswersValue(countError);
        stats.setChapterErrorsFromMap(chapterErrors);
        return stats;
    }

    public boolean fileExists(String filename, Context context) {
        // Checks getFilesDir(), the same directory openFileInput reads from in readFile.
        File file = new File(context.getFilesDir(), filename);
        return file.exists();
    }

    public String readFile(String file, Context context) {
        // Returns null when context is null or any exception is thrown, and an empty string only
        // if the stream is null.
        String ret = "";
        if (context == null) {
            return null;
        }
        try {
            InputStream inputStream = context.openFileInput(file);
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                // The whole file is read in one call into a buffer sized by available() and
                // decoded with the platform default charset.
                char[] inputBuffer = new char[inputStream.available()];
                inputStreamReader.read(inputBuffer);
                inputStream.close();
                ret = new String(inputBuffer);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return ret;
    }

    public HashMap<String, Object> loadAllData() {
        // The archive is parsed first because the statistics are computed from its answers. Values
        // are stored as Object, so callers must cast each one to the type kept under its key.
        HashMap<String, Object> args = new HashMap<>();
        RealmList<QuizSession> archive = loadArchive();

        args.put("archivio", archive);
        args.put("statistiche", buildStatistics(archive));
        args.put("smartquiz", loadSmartQuiz());
        args.put("smartquizargs", loadSmartQuizArgs());
        args.put("ripassoerrori", loadRecoveredErrors());

        return args;
    }
}
