/*
 * Hosts the main menu list and routes each tap to a screen. On every resume a ListPresenter built
 * on MainMenuBuilder is created and started; it delivers items through showItems, which copies
 * them into menuItems and rebuilds the RecyclerView. One shared touch listener maps the tapped
 * item's action number to an activity and logs the choice as a Firebase SELECT_CONTENT event.
 * onCreateView has to run first: it binds recyclerView through ButterKnife, obtains the analytics
 * instance, and initialises Realm and RealmManager, which the quiz actions later read through
 * peekInstance. onDestroyView releases the ButterKnife binding.
 */
package it.ellaren.quizpatente.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.prefs.WelcomePrefs;
import it.ellaren.quizpatente.data.realm.RealmManager;
import it.ellaren.quizpatente.quiz.engine.QuizEngine;
import it.ellaren.quizpatente.home.MainMenuBuilder;
import it.ellaren.quizpatente.data.model.MainMenuItem;
import it.ellaren.quizpatente.data.model.QuizSalvato;
import it.ellaren.quizpatente.presenter.ListPresenter;
import it.ellaren.quizpatente.view.activity.ErroriActivity;
import it.ellaren.quizpatente.view.activity.PurchaseActivity;
import it.ellaren.quizpatente.view.activity.SettingsActivity;
import it.ellaren.quizpatente.view.activity.StatisticsActivity;
import it.ellaren.quizpatente.view.activity.manual.ManualActivity;
import it.ellaren.quizpatente.view.activity.smart.SmartQuizActivity;
import it.ellaren.quizpatente.view.activity.smart.SmartQuizArgomentoActivity;
import it.ellaren.quizpatente.view.activity.test.TestActivity;
import it.ellaren.quizpatente.view.adapter.MainMenuAdapter;
import it.ellaren.quizpatente.view.adapter.RecyclerClickListener;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends Fragment implements ListPresenter.ListView {
    private MainMenuAdapter adapter;
    private FirebaseAnalytics analytics;
    private ListPresenter presenter;
    private QuizEngine quizRepository;
    /**
     * Holds the items currently shown; the click listener indexes into it by row position, so it
     * must stay in the adapter's order.
     */
    private List<MainMenuItem> menuItems = new ArrayList<>();
    @BindView(R.id.recycler_view_menu)
    RecyclerView recyclerView;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view.
     */
    private Unbinder unbinder;

    /**
     * The listener is created with getContext() at field initialisation, so it is built together with the
     * fragment object. Each tap is routed by the number of the item at that position in menuItems,
     * not by the row position itself.
     */
    RecyclerClickListener itemClickListener = new RecyclerClickListener(getContext(), (v, position) -> {
        // An action value with no case below, such as 8, matches nothing and the tap does nothing.
        switch (menuItems.get(position).action) {
            case -1:
                // Resumes a saved quiz. A fresh QuizEngine is built for the current app type, the
                // saved quiz is loaded from Realm, and its wrapper and saved question index are
                // passed to TestActivity with tipo 0.
                quizRepository = new QuizEngine(WelcomePrefs.getInstance(v.getContext()).getAppType(), RealmManager.peekInstance().getRealm());
                QuizSalvato quizSaved = quizRepository.loadSavedQuiz(RealmManager.peekInstance().getRealm());
                // Each extra key is prefixed with the package name, so TestActivity must read the
                // same prefixed keys.
                startActivity(new Intent(getActivity(), TestActivity.class)
                        .putExtra(getContext().getPackageName() + ".tipo", 0)
                        .putExtra(getContext().getPackageName() + ".test", quizSaved.getWrapper())
                        .putExtra(getContext().getPackageName() + ".index", quizSaved.getIndex()));
                logMenuSelection("MainMenu", "Continua Quiz");
                break;
            case 0:
                // Starts a new random quiz at question index 0 with the same tipo 0. The engine is
                // rebuilt on every tap, so it always uses the app type stored at that moment.
                quizRepository = new QuizEngine(WelcomePrefs.getInstance(v.getContext()).getAppType(), RealmManager.peekInstance().getRealm());
                startActivity(new Intent(getActivity(), TestActivity.class).putExtra(getContext().getPackageName() + ".tipo", 0).putExtra(getContext().getPackageName() + ".test", quizRepository.getRandomQuiz()).putExtra(getContext().getPackageName() + ".index", 0));
                logMenuSelection("MainMenu", "Quiz Ministeriale");
                break;
            case 1:
                // The remaining cases only open their activity and log the label.
                startActivity(new Intent(getActivity(), SmartQuizActivity.class));
                logMenuSelection("MainMenu", "Smart Quiz");
                break;
            case 2:
                startActivity(new Intent(getActivity(), SmartQuizArgomentoActivity.class));
                logMenuSelection("MainMenu", "Quiz per Argomento");
                break;
            case 3:
                startActivity(new Intent(getActivity(), ErroriActivity.class));
                logMenuSelection("MainMenu", "Ripasso errori");
                break;
            case 4:
                startActivity(new Intent(getActivity(), ManualActivity.class));
                logMenuSelection("MainMenu", "Manuale");
                break;
            case 5:
                startActivity(new Intent(getActivity(), StatisticsActivity.class));
                logMenuSelection("MainMenu", "Statistiche");
                break;
            case 6:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                logMenuSelection("MainMenu", "Impostazioni");
                break;
            case 7:
                startActivity(new Intent(getActivity(), PurchaseActivity.class));
                logMenuSelection("MainMenu", "Rimuovi pubblicità");
                break;
        }
    });

    /**
     * Sends id as ITEM_ID and the menu label as ITEM_NAME; analytics must already have been set by
     * onCreateView.
     */
    private void logMenuSelection(String id, String nome) {

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, nome);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call recyclerView is null, and a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new presenter is built on each resume, so the menu is reloaded every time the fragment
        // returns to the foreground.
        presenter = new ListPresenter(new MainMenuBuilder(), getContext());
        presenter.setView(this);
        presenter.start();
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void showItems(List<MainMenuItem> items) {
        // Clearing before adding keeps repeated calls from stacking duplicate entries, so
        // menuItems always matches the list just passed in.
        menuItems.clear();
        menuItems.addAll(items);
        // The adapter, layout manager and animator are recreated on every call, not reused.
        adapter = new MainMenuAdapter(getContext(), items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Removing before adding keeps exactly one registration however often showItems runs;
        // otherwise each resume would add another listener and one tap would start its action
        // several times.
        recyclerView.removeOnItemTouchListener(itemClickListener);
        recyclerView.addOnItemTouchListener(itemClickListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_menu, container, false);
        unbinder = ButterKnife.bind(this, view);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Realm must be initialised before RealmManager is created with this fragment, and the
        // menu actions depend on that instance existing.
        Realm.init(getContext());
        RealmManager.getInstance(this);
        return view;
    }
}
