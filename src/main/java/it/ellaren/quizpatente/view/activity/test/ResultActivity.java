package it.ellaren.quizpatente.view.activity.test;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.data.model.QuizSession;
import it.ellaren.quizpatente.view.activity.BaseAdActivity;
import it.ellaren.quizpatente.view.adapter.ResultAdapter;

import java.util.ArrayList;

/**
 * Outcome of a quiz, one row per answer: opened by TestActivity at the end of a quiz and by the
 * archives (".myTest" the session, ".myInt" its 1-based number in the archive list).
 */
public class ResultActivity extends BaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        String p = getPackageName();
        // Read without a null check, so both callers must put ".myTest".
        QuizSession session = getIntent().getParcelableExtra(p + ".myTest");
        // 0 when the extra is missing, as from TestActivity; the title then has no "Quiz N°" part.
        int number = getIntent().getIntExtra(p + ".myInt", 0);
        // the errors are kept in the correct count, as the archive list reads them
        setTitle((number > 0 ? "Quiz N° " + number + " - " : "") + "Errori commessi: " + session.getCorrectCount());

        RecyclerView recyclerView = findViewById(R.id.result_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A new list, so the adapter does not hold the session's own answer list.
        ResultAdapter adapter = new ResultAdapter(this, new ArrayList<>(session.getAnswers()));
        recyclerView.setAdapter(adapter);
        // Called after setAdapter; the native ad row comes later and refreshes the adapter itself.
        showAds(adapter.items, adapter);
    }
}
