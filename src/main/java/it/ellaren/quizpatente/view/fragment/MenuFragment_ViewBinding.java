/*
 * Attaches MenuFragment's list view and releases it. The constructor looks up recycler_view_menu
 * as a required RecyclerView and stores it in the fragment's recyclerView field; unbind clears
 * that field. The binding can be released only once: after target is cleared, a second unbind
 * throws.
 */
package it.ellaren.quizpatente.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class MenuFragment_ViewBinding implements Unbinder {
    private MenuFragment target;

    public MenuFragment_ViewBinding(MenuFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_menu, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MenuFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
