/*
 * Parses the manual JSON bundled in assets with Gson into a holder of two lists, chapters and
 * lessons. Each public getter reads and parses the whole file again and returns only its own list,
 * so two calls read the asset twice and give unrelated objects. A read failure reaches the caller
 * as an unchecked IllegalStateException.
 */
package it.ellaren.quizpatente.home;

import android.content.Context;

import com.google.gson.Gson;

import io.realm.RealmList;

import it.ellaren.quizpatente.data.api.client.manual.models.Argomento;
import it.ellaren.quizpatente.data.api.client.manual.models.Manuale;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the manual that ships with the app (assets manual/manuale.json): its chapters and lessons.
 */
public class AssetDataLoader {

    /**
     * Gson fills these fields by name from the JSON's top-level keys "manuale" and "argomenti"; a
     * key absent from the file leaves its field null.
     */
    private static class Manual {
        RealmList<Manuale> manuale;
        RealmList<Argomento> argomenti;
    }

    private Manual load(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("manual/manuale.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Manual.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public RealmList<Manuale> getManuali(Context context) {
        return load(context).manuale;
    }

    public RealmList<Argomento> getArgomenti(Context context) {
        return load(context).argomenti;
    }
}
