/*
 * Upgrades older Realm files to schema version 7 by editing the dynamic schema in version steps.
 * The steps add up: a file at version 2 runs all four blocks in order, a file at version 5 runs
 * the last two, and a file at version 6 runs only the last. The oldest step adds the content
 * classes when they are absent, then adds Database, which links to them. The version-4 step drops
 * and recreates the progress classes, and the later steps trim fields and add QuizSalvato. Within
 * each step, a class is created before any class that links to it through schema.get.
 */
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
        // Logs the target version at error level on each migration run.
        Log.e("Schema","Version"+newVersion);


        // Below version 3, each content class is created only when it is absent, so a class the
        // file already has keeps its layout and its objects.
        if (oldVersion < 3) {

            // setRequired on a boxed field makes it non-nullable, so these Integer and Double
            // fields cannot hold null and act like primitives.
            if (!schema.contains("Capitolo")) {
                schema.create("Capitolo")
                        .addField("indiceCapitolo", Integer.class)
                        .setRequired("indiceCapitolo", true)
                        .addField("nomeCapitolo", String.class)
                        .addField("sottoCapitolo", String.class)
                        .addField("codiceFigura", String.class)
                        .addField("primoIndiceQuiz", Integer.class)
                        .setRequired("primoIndiceQuiz", true)
                        .addField("primoIndiceGruppo", Integer.class)
                        .setRequired("primoIndiceGruppo", true)
                        .addField("numeroQuiz", Integer.class)
                        .setRequired("numeroQuiz", true)
                        .addField("numeroQuizCompletati", Integer.class)
                        .setRequired("numeroQuizCompletati", true)
                        .addField("percentualeCompletamento", Double.class)
                        .setRequired("percentualeCompletamento", true)
                        .addField("numeroErrori", Integer.class)
                        .setRequired("numeroErrori", true);

            }

            if (!schema.contains("QuizType")) {
                schema.create("QuizType")
                        .addField("imgPath", String.class)
                        .addField("name", String.class)
                        .addField("type", Integer.class)
                        .setRequired("type", true)
                        .addField("defaultQuizNumber", Integer.class)
                        .setRequired("defaultQuizNumber", true)
                        .addField("time", Integer.class)
                        .setRequired("time", true)
                        .addField("soglia", Integer.class)
                        .setRequired("soglia", true);
            }

            if (!schema.contains("Gruppo")) {
                schema.create("Gruppo")
                        .addField("indiceGruppo", Integer.class)
                        .setRequired("indiceGruppo", true)
                        .addField("indiceCapitolo", Integer.class)
                        .setRequired("indiceCapitolo", true)
                        .addField("primoIndiceGruppo", Integer.class)
                        .setRequired("primoIndiceGruppo", true)
                        .addField("codiceGruppo", String.class)
                        .addField("codiceFigura", String.class);
            }


            if (!schema.contains("Quiz")) {
                schema.create("Quiz")
                        .addField("indiceQuiz", Integer.class)
                        .setRequired("indiceQuiz", true)
                        .addField("indiceGruppo", Integer.class)
                        .setRequired("indiceGruppo", true)
                        .addField("indiceCapitolo", Integer.class)
                        .setRequired("indiceCapitolo", true)
                        .addField("codiceQuiz", String.class)
                        .addField("codiceFigura", String.class)
                        .addField("codiceGruppo", String.class)
                        .addField("quiz", String.class)
                        .addField("esitoQuiz", String.class);
            }

            // An old-layout Manuale is recognized by its id field. In that branch
            // schema.get("Database") is called without a contains check, so Database must already
            // exist for its argomento field to be removed.
            if (schema.contains("Manuale") && schema.get("Manuale").hasField("id")) {
                schema.get("Manuale")
                        .removeField("id")
                        .removeField("image")
                        .removeField("contenuto")
                        .removeField("argomento")
                        .addField("figura", String.class);

                schema.get("Database").removeField("argomento");

            } else {
                schema.create("Manuale")
                        .addField("titolo", String.class)
                        .addField("figura", String.class);
            }

            // Created last in this step because its fields link to QuizType, Capitolo, Gruppo,
            // Quiz and Manuale, which schema.get must find. A Database kept from an older file is
            // left as it is, apart from the argomento removal above.
            if (!schema.contains("Database")) {
                schema.create("Database")
                        .addRealmObjectField("quizType", schema.get("QuizType"))
                        .addRealmListField("capitoli", schema.get("Capitolo"))
                        .addRealmListField("gruppi", schema.get("Gruppo"))
                        .addRealmListField("domande", schema.get("Quiz"))
                        .addRealmListField("manuale", schema.get("Manuale"));
            }
        }
        // Runs for version 4 and below, including files that just ran the step above. Each class
        // here is removed if present and then recreated, so the step gives the same layout
        // whatever existed before. Any objects stored in Errore, ErroriCapitolo, UserStats,
        // QuizEstratto, QuizWrapper, SmartQuiz, SmartQuizMap and SmartQuizArgs are dropped along
        // with their classes.
        if (oldVersion <= 4) {
            if (schema.contains("Errore")) schema.remove("Errore");

            // indice is the primary key, so no two Errore objects can share an index.
            schema.create("Errore")
                    .addField("indice", Integer.class)
                    .setRequired("indice", true)
                    .addPrimaryKey("indice")
                    .addField("capitolo", Integer.class)
                    .setRequired("capitolo", true)
                    .addField("figura", String.class)
                    .addField("esito", String.class)
                    .addField("quesito", String.class)
                    .addField("numeroVolte", Integer.class)
                    .setRequired("numeroVolte", true);

            if (schema.contains("ErroriCapitolo")) schema.remove("ErroriCapitolo");

            // Created before UserStats because the erroriCapitoli list of UserStats links to this
            // class.
            schema.create("ErroriCapitolo")
                    .addField("capitolo", String.class)
                    .addField("value", Integer.class)
                    .setRequired("value", true);

            if (schema.contains("UserStats")) schema.remove("UserStats");

            // userId is both indexed and the primary key, which allows one UserStats object per
            // user id.
            schema.create("UserStats")
                    .addField("userId", String.class)
                    .addIndex("userId")
                    .addPrimaryKey("userId")
                    .addField("proveSvolte", Integer.class)
                    .setRequired("proveSvolte", true)
                    .addField("proveValide", Integer.class)
                    .setRequired("proveValide", true)
                    .addField("proveTotaleErrori", Integer.class)
                    .setRequired("proveTotaleErrori", true)
                    .addField("risposteTotali", Integer.class)
                    .setRequired("risposteTotali", true)
                    .addField("erroriTotali", Integer.class)
                    .setRequired("erroriTotali", true)
                    .addRealmListField("erroriCapitoli", schema.get("ErroriCapitolo"));

            if (schema.contains("QuizEstratto")) schema.remove("QuizEstratto");

            // Created before QuizWrapper because the quizEstratto list of QuizWrapper links to
            // this class.
            schema.create("QuizEstratto")
                    .addField("indiceEstratto", Integer.class)
                    .setRequired("indiceEstratto", true)

                    .addField("indiceCapitolo", Integer.class)
                    .setRequired("indiceCapitolo", true)
                    .addField("indice", Integer.class)
                    .setRequired("indice", true)
                    .addField("esitoUtente", String.class)
                    .addField("esito", String.class)
                    .addField("quesito", String.class)
                    .addField("figuraQuiz", String.class)
                    .addField("posX", Float.class)
                    .setRequired("posX", true)
                    .addField("posY", Float.class)
                    .setRequired("posY", true)
                    .addField("timePressed", Integer.class)
                    .setRequired("timePressed", true)
                    .addField("time", Integer.class)
                    .setRequired("time", true);

            if (schema.contains("QuizWrapper")) schema.remove("QuizWrapper");

            schema.create("QuizWrapper")
                    .addField("userId", String.class)
                    .addField("patente", String.class)
                    .addField("date", String.class)
                    .addField("time", Float.class)
                    .setRequired("time", true)
                    .addField("type", Integer.class)
                    .setRequired("type", true)
                    .addField("correct",Integer.class)
                    .setRequired("correct", true)
                    .addField("wrong",Integer.class)
                    .setRequired("wrong", true)
                    .addField("questions",Integer.class)
                    .setRequired("questions", true)
                    .addField("latitude",Double.class)
                    .setRequired("latitude", true)
                    .addField("longitude",Double.class)
                    .setRequired("longitude", true)
                    .addField("city",String.class)
                    .addRealmListField("quizEstratto", schema.get("QuizEstratto"));


            if (schema.contains("SmartQuiz")) schema.remove("SmartQuiz");

            // Passing Integer.class to addRealmListField makes questions a list of plain integers
            // rather than links to objects.
            schema.create("SmartQuiz")
                    .addField("version", Integer.class)
                    .setRequired("version", true)
                    .addField("userId", String.class)
                    .addRealmListField("questions", Integer.class);

            if (schema.contains("SmartQuizMap")) schema.remove("SmartQuizMap");

            // Created before SmartQuizArgs because the questions list of SmartQuizArgs links to
            // this class.
            schema.create("SmartQuizMap")
                    .addField("indiceCapitolo", Integer.class)
                    .setRequired("indiceCapitolo", true)
                    .addField("primoIndiceGruppo", Integer.class)
                    .setRequired("primoIndiceGruppo", true)
                    .addField("primoIndiceQuiz", Integer.class)
                    .setRequired("primoIndiceQuiz", true)
                    .addField("numeroQuizCompletati", Integer.class)
                    .setRequired("numeroQuizCompletati", true)
                    .addField("numeroErrori", Integer.class)
                    .setRequired("numeroErrori", true)
                    .addField("percentualeCompletamento", Double.class)
                    .setRequired("percentualeCompletamento", true)
                    .addRealmListField("questions", Integer.class);

            if (schema.contains("SmartQuizArgs")) schema.remove("SmartQuizArgs");

            schema.create("SmartQuizArgs")
                    .addField("version", Integer.class)
                    .setRequired("version", true)
                    .addField("risposteTotali", Integer.class)
                    .setRequired("risposteTotali", true)
                    .addField("totaleErrori", Integer.class)
                    .setRequired("totaleErrori", true)
                    .addField("userId", String.class)
                    .addRealmListField("questions", schema.get("SmartQuizMap"));

        }
        // Version 5 and below: quesito and figura leave Errore, and quesito and figuraQuiz leave
        // QuizEstratto. For a file that started at version 4, the step above has just created
        // these fields, and they are removed again here.
        if (oldVersion <= 5) {
            if (schema.contains("Errore")) {
                schema.get("Errore").removeField("quesito");
                schema.get("Errore").removeField("figura");
            }
            if (schema.contains("QuizEstratto")) {
                schema.get("QuizEstratto").removeField("quesito");
                schema.get("QuizEstratto").removeField("figuraQuiz");
            }
        }
        // Version 6 and below: QuizSalvato pairs a QuizWrapper link with a required indice and is
        // added only when absent. The link needs QuizWrapper in the schema, which the version-4
        // step creates for older files.
        if (oldVersion <= 6) {
            if (!schema.contains("QuizSalvato")) {
                schema.create("QuizSalvato")
                        .addRealmObjectField("wrapper", schema.get("QuizWrapper"))
                        .addField("indice",Integer.class)
                        .setRequired("indice",true);

            }
        }

    }


}
