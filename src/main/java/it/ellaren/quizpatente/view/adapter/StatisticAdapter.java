/*
 * Fills list rows from statistic items, each row showing a title and a value-plus-unit text in the
 * item's color. The adapter holds the item list itself rather than handing it to ArrayAdapter, so
 * getCount and getView both read this field.
 */
package it.ellaren.quizpatente.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.ellaren.quizpatente.R;

import java.util.List;

public class StatisticAdapter extends ArrayAdapter<StatisticAdapter.StatisticItem> {

    private Context context;

    private List<StatisticItem> statistics;

    public StatisticAdapter(Context context, int resource, List<StatisticItem> statistics) {
        // The items are not passed to the superclass; getCount below reads the held list, so
        // ArrayAdapter's own add or clear does not change what is shown.
        super(context, resource);
        this.context = context;
        this.statistics = statistics;
    }

    @Override
    public int getCount() {
        return statistics.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Reuses a recycled row when given one; only a fresh row is inflated, with attachToRoot
        // false because the list view adds the row itself.
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.statistic_row, parent, false);
        TextView title = convertView.findViewById(R.id.statisticTitle);
        TextView value = convertView.findViewById(R.id.statisticValue);
        // Color is set on every call because a recycled row still carries the color of the item it
        // showed before.
        title.setTextColor(context.getResources().getColor(statistics.get(position).colorRes));
        value.setTextColor(context.getResources().getColor(statistics.get(position).colorRes));
        title.setText(statistics.get(position).title);
        // Value and unit are joined with a space, e.g. value "12" and unit "%" give "12 %"; a null
        // unit prints as "null".
        value.setText(statistics.get(position).value + " " + statistics.get(position).unit);

        return convertView;
    }

    /**
     * Plain holder for one row; colorRes must be a color resource id, since getView resolves it
     * through the resources.
     */
    public static class StatisticItem {
        public String title;
        public String value;
        public int colorRes;
        String unit;

        public StatisticItem(String title, String value, int colorRes, String unit) {
            this.title = title;
            this.value = value;
            this.colorRes = colorRes;
            this.unit = unit;
        }
    }
}
