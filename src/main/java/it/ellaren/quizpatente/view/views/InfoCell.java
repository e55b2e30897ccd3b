/*
 * Row view that inflates a title/value layout into itself and fills both texts. Built from code,
 * it takes a statistic item's title, value and color; built from XML, it starts with empty texts.
 */
package it.ellaren.quizpatente.view.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.view.adapter.StatisticAdapter;

public class InfoCell extends LinearLayout {

    public InfoCell(Context context, StatisticAdapter.StatisticItem item){
        super(context);
        bindStatistic(item);
    }

    public InfoCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindText("", "");
    }

    private void bindText(String title, String value){
        // Passing this as root attaches the inflated row as a child, so the findViewById calls
        // below search inside it.
        LinearLayout.inflate(getContext(), R.layout.statistic_row, this);

        TextView titleView = findViewById(R.id.statisticTitle);
        titleView.setText(title);

        TextView valueView = findViewById(R.id.statisticValue);
        valueView.setText(value);
    }

    private void bindStatistic(StatisticAdapter.StatisticItem item){
        LinearLayout.inflate(getContext(), R.layout.statistic_row, this);

        TextView titleView = findViewById(R.id.statisticTitle);
        titleView.setText(item.title);
        // colorRes is a resource id; it is resolved to an actual color here and applied to both
        // texts.
        titleView.setTextColor(this.getContext().getResources().getColor(item.colorRes));

        TextView valueView = findViewById(R.id.statisticValue);
        valueView.setText(item.value);
        valueView.setTextColor(this.getContext().getResources().getColor(item.colorRes));
    }
}
