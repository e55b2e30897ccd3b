package it.ellaren.quizpatente.data.realm;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

class RealmSchemaMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();
        Log.e("Schema","Version"+newVersion);


        if (oldVersion < 3) {

            if (!schema.contains("Capitolo")) {
                schema.d("Capitolo")
                        .a("indiceCapitolo", Integer.class)
                        .q("indiceCapitolo", true)
                        .a("nomeCapitolo", String.class)
                        .a("sottoCapitolo", String.class)
                        .a("codiceFigura", String.class)
                        .a("primoIndiceQuiz", Integer.class)
                        .q("primoIndiceQuiz", true)
                        .a("primoIndiceGruppo", Integer.class)
                        .q("primoIndiceGruppo", true)
                        .a("numeroQuiz", Integer.class)
                        .q("numeroQuiz", true)
                        .a("numeroQuizCompletati", Integer.class)
                        .q("numeroQuizCompletati", true)
                        .a("percentualeCompletamento", Double.class)
                        .q("percentualeCompletamento", true)
                        .a("numeroErrori", Integer.class)
                        .q("numeroErrori", true);

            }

            if (!schema.contains("QuizType")) {
                schema.d("QuizType")
                        .a("imgPath", String.class)
                        .a("name", String.class)
                        .a("type", Integer.class)
                        .q("type", true)
                        .a("defaultQuizNumber", Integer.class)
                        .q("defaultQuizNumber", true)
                        .a("time", Integer.class)
                        .q("time", true)
                        .a("soglia", Integer.class)
                        .q("soglia", true);
            }

            if (!schema.contains("Gruppo")) {
                schema.d("Gruppo")
                        .a("indiceGruppo", Integer.class)
                        .q("indiceGruppo", true)
                        .a("indiceCapitolo", Integer.class)
                        .q("indiceCapitolo", true)
                        .a("primoIndiceGruppo", Integer.class)
                        .q("primoIndiceGruppo", true)
                        .a("codiceGruppo", String.class)
                        .a("codiceFigura", String.class);
            }


            if (!schema.contains("Quiz")) {
                schema.d("Quiz")
                        .a("indiceQuiz", Integer.class)
                        .q("indiceQuiz", true)
                        .a("indiceGruppo", Integer.class)
                        .q("indiceGruppo", true)
                        .a("indiceCapitolo", Integer.class)
                        .q("indiceCapitolo", true)
                        .a("codiceQuiz", String.class)
                        .a("codiceFigura", String.class)
                        .a("codiceGruppo", String.class)
                        .a("quiz", String.class)
                        .a("esitoQuiz", String.class);
            }

            if (schema.contains("Manuale") && schema.e("Manuale").n("id")) {
                schema.e("Manuale")
                        .p("id")
                        .p("image")
                        .p("contenuto")
                        .p("argomento")
                        .a("figura", String.class);

                schema.e("Database").p("argomento");

            } else {
                schema.d("Manuale")
                        .a("titolo", String.class)
                        .a("figura", String.class);
            }

            if (!schema.contains("Database")) {
                schema.d("Database")
                        .f("quizType", schema.e("QuizType"))
                        .d("capitoli", schema.e("Capitolo"))
                        .d("gruppi", schema.e("Gruppo"))
                        .d("domande", schema.e("Quiz"))
                        .d("manuale", schema.e("Manuale"));
            }
        }
        if (oldVersion <= 4) {
            if (schema.contains("Errore")) schema.remove("Errore");

            schema.d("Errore")
                    .a("indice", Integer.class)
                    .q("indice", true)
                    .c("indice")
                    .a("capitolo", Integer.class)
                    .q("capitolo", true)
                    .a("figura", String.class)
                    .a("esito", String.class)
                    .a("quesito", String.class)
                    .a("numeroVolte", Integer.class)
                    .q("numeroVolte", true);

            if (schema.contains("ErroriCapitolo")) schema.remove("ErroriCapitolo");

            schema.d("ErroriCapitolo")
                    .a("capitolo", String.class)
                    .a("value", Integer.class)
                    .q("value", true);

            if (schema.contains("UserStats")) schema.remove("UserStats");

            schema.d("UserStats")
                    .a("userId", String.class)
                    .b("userId")
                    .c("userId")
                    .a("proveSvolte", Integer.class)
                    .q("proveSvolte", true)
                    .a("proveValide", Integer.class)
                    .q("proveValide", true)
                    .a("proveTotaleErrori", Integer.class)
                    .q("proveTotaleErrori", true)
                    .a("risposteTotali", Integer.class)
                    .q("risposteTotali", true)
                    .a("erroriTotali", Integer.class)
                    .q("erroriTotali", true)
                    .d("erroriCapitoli", schema.e("ErroriCapitolo"));

            if (schema.contains("QuizEstratto")) schema.remove("QuizEstratto");

            schema.d("QuizEstratto")
                    .a("indiceEstratto", Integer.class)
                    .q("indiceEstratto", true)

                    .a("indiceCapitolo", Integer.class)
                    .q("indiceCapitolo", true)
                    .a("indice", Integer.class)
                    .q("indice", true)
                    .a("esitoUtente", String.class)
                    .a("esito", String.class)
                    .a("quesito", String.class)
                    .a("figuraQuiz", String.class)
                    .a("posX", Float.class)
                    .q("posX", true)
                    .a("posY", Float.class)
                    .q("posY", true)
                    .a("timePressed", Integer.class)
                    .q("timePressed", true)
                    .a("time", Integer.class)
                    .q("time", true);

            if (schema.contains("QuizWrapper")) schema.remove("QuizWrapper");

            schema.d("QuizWrapper")
                    .a("userId", String.class)
                    .a("patente", String.class)
                    .a("date", String.class)
                    .a("time", Float.class)
                    .q("time", true)
                    .a("type", Integer.class)
                    .q("type", true)
                    .a("correct",Integer.class)
                    .q("correct", true)
                    .a("wrong",Integer.class)
                    .q("wrong", true)
                    .a("questions",Integer.class)
                    .q("questions", true)
                    .a("latitude",Double.class)
                    .q("latitude", true)
                    .a("longitude",Double.class)
                    .q("longitude", true)
                    .a("city",String.class)
                    .d("quizEstratto", schema.e("QuizEstratto"));


            if (schema.contains("SmartQuiz")) schema.remove("SmartQuiz");

            schema.d("SmartQuiz")
                    .a("version", Integer.class)
                    .q("version", true)
                    .a("userId", String.class)
                    .e("questions", Integer.class);

            if (schema.contains("SmartQuizMap")) schema.remove("SmartQuizMap");

            schema.d("SmartQuizMap")
                    .a("indiceCapitolo", Integer.class)
                    .q("indiceCapitolo", true)
                    .a("primoIndiceGruppo", Integer.class)
                    .q("primoIndiceGruppo", true)
                    .a("primoIndiceQuiz", Integer.class)
                    .q("primoIndiceQuiz", true)
                    .a("numeroQuizCompletati", Integer.class)
                    .q("numeroQuizCompletati", true)
                    .a("numeroErrori", Integer.class)
                    .q("numeroErrori", true)
                    .a("percentualeCompletamento", Double.class)
                    .q("percentualeCompletamento", true)
                    .e("questions", Integer.class);

            if (schema.contains("SmartQuizArgs")) schema.remove("SmartQuizArgs");

            schema.d("SmartQuizArgs")
                    .a("version", Integer.class)
                    .q("version", true)
                    .a("risposteTotali", Integer.class)
                    .q("risposteTotali", true)
                    .a("totaleErrori", Integer.class)
                    .q("totaleErrori", true)
                    .a("userId", String.class)
                    .d("questions", schema.e("SmartQuizMap"));

        }
        if (oldVersion <= 5) {
            if (schema.contains("Errore")) {
                schema.e("Errore").p("quesito");
                schema.e("Errore").p("figura");
            }
            if (schema.contains("QuizEstratto")) {
                schema.e("QuizEstratto").p("quesito");
                schema.e("QuizEstratto").p("figuraQuiz");
            }
        }
        if (oldVersion <= 6) {
            if (!schema.contains("QuizSalvato")) {
                schema.d("QuizSalvato")
                        .f("wrapper", schema.e("QuizWrapper"))
                        .a("indice",Integer.class)
                        .q("indice",true);

            }
        }

    }


}
