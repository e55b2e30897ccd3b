/*
 * Shows an array of QuizType objects as a list, inflating one quiz_type_row per entry and filling
 * its text view with the type's name.
 */
package it.ellaren.quizpatente.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.data.model.QuizType;

public class QuizTypeAdapter extends ArrayAdapter<QuizType> {

    private QuizType[] quizTypes;

    /**
     * The array is kept in a field and not passed to super, so getCount and getView read this
     * field instead of the ArrayAdapter's own item storage.
     */
    public QuizTypeAdapter(Context context, int resource, QuizType[] quizTypes) {
        super(context, resource);
        this.quizTypes = quizTypes;
    }

    @Override
    public int getCount() {
        return quizTypes.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not reused.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.quiz_type_row, parent, false);
        ((TextView)view.findViewById(R.id.textView16)).setText(quizTypes[position].getName());
        return view;
    }
}
