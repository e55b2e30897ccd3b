package it.ellaren.quizpatente.home;

import android.content.Context;

import io.realm.Realm;

import it.ellaren.quizpatente.data.model.Errore;
import it.ellaren.quizpatente.data.model.MainMenuItem;
import it.ellaren.quizpatente.data.realm.RealmManager;
import it.ellaren.quizpatente.prefs.WelcomePrefs;
import it.ellaren.quizpatente.quiz.engine.QuizEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the main menu: action routes the tap (MenuFragment), viewType picks the row layout (1 =
 * with the "Title=number" stats strip), image is the icon under assets/menu/.
 */
public class MainMenuBuilder {

    public List<MainMenuItem> build(Context context) {
        // The counts below are read from the Realm now, so the menu shows them as of this build.
        Realm realm = RealmManager.peekInstance().getRealm();
        QuizEngine engine = new QuizEngine(WelcomePrefs.getInstance(context).getAppType(), realm);
        List<MainMenuItem> items = new ArrayList<>();
        // "Continua quiz" only when a quiz was left midway: MenuFragment resumes it unchecked.
        if (engine.loadSavedQuiz(realm) != null)
            items.add(new MainMenuItem("Continua quiz", null, "continua.png", 0, -1));
        items.add(new MainMenuItem("Quiz ministeriale",
                new String[]{"Quiz svolti=" + engine.getQuizzesByType(realm, 0).size()}, "ministeriale.png", 1, 0));
        items.add(new MainMenuItem("Smart quiz", null, "smart.png", 0, 1));
        items.add(new MainMenuItem("Quiz per argomento", null, "argomenti.png", 0, 2));
        items.add(new MainMenuItem("Ripasso errori",
                new String[]{"Errori=" + realm.where(Errore.class).count()}, "errori.png", 1, 3));
        items.add(new MainMenuItem("Manuale", null, "manuale.png", 0, 4));
        items.add(new MainMenuItem("Statistiche", null, "statistiche.png", 0, 5));
        items.add(new MainMenuItem("Impostazioni", null, "impostazioni.png", 0, 6));
        items.add(new MainMenuItem("Rimuovi pubblicità", null, "acquista.png", 0, 7));
        return items;
    }
}
