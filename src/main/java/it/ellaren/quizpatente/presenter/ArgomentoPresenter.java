/*
 * Drives an ArgomentoView through a synchronous load: setView must come before start, which shows
 * the loading state, hands over every lesson parsed from the bundled manual, then hides it, all on
 * the calling thread.
 */
package it.ellaren.quizpatente.presenter;

import android.app.Activity;
import android.content.Context;

import io.realm.RealmList;

import it.ellaren.quizpatente.data.api.client.manual.models.Argomento;
import it.ellaren.quizpatente.home.AssetDataLoader;

/**
 * Hands every lesson of the manual to its view, which keeps those of its chapter.
 */
public class ArgomentoPresenter {
    private final AssetDataLoader loader;
    private final Activity activity;
    private ArgomentoView view;

    public ArgomentoPresenter(AssetDataLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    public void setView(ArgomentoView view) {
        this.view = view;
    }

    /**
     * With no view set, view is null and this throws NullPointerException; each call reads and
     * parses the asset on this thread.
     */
    public void start() {
        view.showLoading();
        view.showArgomenti(loader.getArgomenti(activity));
        view.hideLoading();
    }

    public interface ArgomentoView {
        void showLoading();

        void hideLoading();

        Context getContext();

        void showArgomenti(RealmList<Argomento> argomenti);
    }
}
