/*
 * Same pattern for the chapters: start needs a view set through setView, shows loading, hands over
 * the chapter list parsed from the bundled manual, then hides loading. A missing asset surfaces as
 * IllegalStateException from the loader before hideLoading runs.
 */
package it.ellaren.quizpatente.presenter;

import android.content.Context;

import io.realm.RealmList;

import it.ellaren.quizpatente.data.api.client.manual.models.Manuale;
import it.ellaren.quizpatente.home.AssetDataLoader;

/**
 * Hands the chapters of the manual to its view.
 */
public class ManualePresenter {
    private final AssetDataLoader loader;
    private final Context context;
    private ManualeView view;

    public ManualePresenter(AssetDataLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    public void setView(ManualeView view) {
        this.view = view;
    }

    /**
     * Each call parses the whole asset again, so the chapters handed over are new objects every
     * time.
     */
    public void start() {
        view.showLoading();
        view.showManuali(loader.getManuali(context));
        view.hideLoading();
    }

    public interface ManualeView {
        void showLoading();

        void hideLoading();

        Context getContext();

        void showManuali(RealmList<Manuale> manuali);
    }
}
