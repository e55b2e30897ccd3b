/*
 * Passes the main-menu rows from MainMenuBuilder to a ListView in one synchronous pass. setView
 * must be called before start, and start rebuilds the rows on each call, so a second call
 * refreshes counts such as errors and quizzes done.
 */
package it.ellaren.quizpatente.presenter;

import android.content.Context;

import it.ellaren.quizpatente.data.model.MainMenuItem;
import it.ellaren.quizpatente.home.MainMenuBuilder;

import java.util.List;

/**
 * Hands the main menu built by MainMenuBuilder to its view.
 */
public class ListPresenter {
    private final MainMenuBuilder builder;
    private final Context context;
    private ListView view;

    public ListPresenter(MainMenuBuilder builder, Context context) {
        this.builder = builder;
        this.context = context;
    }

    public void setView(ListView view) {
        this.view = view;
    }

    /**
     * showLoading and hideLoading run on the same thread as the Realm-backed build, so the loading
     * state spans only that one synchronous call.
     */
    public void start() {
        view.showLoading();
        view.showItems(builder.build(context));
        view.hideLoading();
    }

    public interface ListView {
        void showLoading();

        void hideLoading();

        Context getViewContext();

        void showItems(List<MainMenuItem> items);
    }
}
