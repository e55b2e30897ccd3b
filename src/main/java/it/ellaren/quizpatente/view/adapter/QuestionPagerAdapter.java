/*
 * Builds the pages of a swipeable pager from an array of QuizAnswer. There is one AnswerFragment
 * page for each entry, made from that entry's question text and comment, and the number of pages
 * always equals the array length.
 */
package it.ellaren.quizpatente.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import it.ellaren.quizpatente.data.model.QuizAnswer;
import it.ellaren.quizpatente.view.fragment.AnswerFragment;

public class QuestionPagerAdapter extends FragmentPagerAdapter {

    public QuizAnswer[] questions;

    public QuestionPagerAdapter(FragmentManager fm, QuizAnswer[] questions) {
        super(fm);
        this.questions = questions;
    }

    @Override
    public Fragment getItem(int position) {
        // The first argument is always 0. Position indexes the array directly, so it must stay
        // below getCount().
        return AnswerFragment.newInstance(0, questions[position].getQuesito(), questions[position].getComment());
    }

    @Override
    public int getCount() {
        return questions.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are zero-based, so the first page reads "Page 0".
        return "Page " + position;
    }

}
