/*
 * Lists saved test sessions in a RecyclerView, one storico_list row per QuizSession. Each row
 * shows a running number, a green or red strip, and a text built from the session's stored date
 * string, its getCorrectCount() value and an optional note. formatDate reshapes the stored
 * timestamp for that text.
 */
package it.ellaren.quizpatente.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.data.model.QuizSession;
import it.ellaren.quizpatente.view.activity.test.TestActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ResultTestAdapter extends RecyclerView.Adapter<ResultTestAdapter.QuizWrapperHolder> {

    private final Context context;
    /**
     * The list is kept by reference, so changes made by the caller appear once the adapter is
     * notified.
     */
    private List<QuizSession> items;

    // Costruttore della clasee
    public ResultTestAdapter(Context context, List<QuizSession> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" text into "dd/MM/yyyy HH:mm". Input that cannot be parsed yields
     * an empty string. New formatters are made on each call because SimpleDateFormat is not
     * thread-safe.
     */
    public static String formatDate(String dateString){
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = inputFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(date == null) return "";
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        return outputFormat.format(date);
    }

    @Override
    public void onBindViewHolder(QuizWrapperHolder holder, int position) {

        QuizSession quizSession = items.get(position);

        // colore di sfondo del layout nel risultato
        if(quizSession.getCorrectCount()<=TestActivity.MAX_ERRORS){
            holder.color.setBackgroundColor(context.getResources().getColor(R.color.darkGreen));
        }else{
            holder.color.setBackgroundColor(context.getResources().getColor(R.color.falseRed));
        }
        // imposto il titolo quiz
        String title = "N° " + String.valueOf(position + 1) + " ";
        holder.titolo.setText(title);
        // imposto i risultato con i parametri del quiz
        holder.risultato.setText("Hai eseguito questo test il " + formatDate(quizSession.getTitle())
                + "\nErrori commessi: " + quizSession.getCorrectCount() + "\n"
                + (quizSession.getNote()!=null ? quizSession.getNote() : ""));
    }

    @Override
    public QuizWrapperHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // parent is passed only for layout params, with attachToRoot false, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.storico_list, parent, false);
        return new QuizWrapperHolder(view);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * ResultTestAdapter$QuizWrapperHolder_ViewBinding, so they must stay non-private.
     */
    public class QuizWrapperHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.colorArc)
        FrameLayout color;
        @BindView(R.id.titoloArc)
        TextView titolo;
        @BindView(R.id.resultArc)
        TextView risultato;



        public QuizWrapperHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
