/*
 * Sets up a toolbar whose up arrow finishes the screen, then a ViewPager of four statistics
 * fragments linked to the tabs; the tab order follows the addFragment calls. Only the archive
 * fragment gets arguments: tipologia 0, the value TestActivity uses as ".tipo" for a ministerial
 * quiz.
 */
package it.ellaren.quizpatente.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.view.adapter.FragmentTabAdapter;
import it.ellaren.quizpatente.view.fragment.statistics.ArchivioQuizFragment;
import it.ellaren.quizpatente.view.fragment.statistics.ArchivioTestFragment;
import it.ellaren.quizpatente.view.fragment.statistics.HistoryFragment;
import it.ellaren.quizpatente.view.fragment.statistics.SimulationFragment;

/**
 * Statistics of the ministerial quizzes as tabs: figures and chapter-error chart, history chart,
 * archive with reset, and the list of past quizzes.
 */
public class StatisticsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the smart-argomento layout, which must provide the toolbar, smartquiz_pager and
        // smart_tabs ids read below.
        setContentView(R.layout.activity_smart_argomento);
        setTitle("Statistiche");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation click finishes the activity directly rather than going through
        // options-item handling.
        toolbar.setNavigationOnClickListener(v -> finish());

        Bundle bundle = new Bundle();
        bundle.putInt("tipologia", 0);
        Fragment archivio = new ArchivioQuizFragment();
        archivio.setArguments(bundle);

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(new SimulationFragment(), "Simulazioni");
        adapter.addFragment(new HistoryFragment(), "Andamento");
        adapter.addFragment(archivio, "Archivio");
        adapter.addFragment(new ArchivioTestFragment(), "Quiz svolti");

        ViewPager viewPager = findViewById(R.id.smartquiz_pager);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.smart_tabs)).setupWithViewPager(viewPager);
    }
}
