/*
 * Assigns SimulationFragment's grid and WebView fields from the views with ids gridStats and
 * chartWebview. Each lookup fails at bind time if the view is missing or of the wrong type. unbind
 * nulls both fields.
 */
package it.ellaren.quizpatente.view.fragment.statistics;

import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class SimulationFragment_ViewBinding implements Unbinder {
  private SimulationFragment target;

  public SimulationFragment_ViewBinding(SimulationFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridStats, "field 'gridView'", GridView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.chartWebview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    SimulationFragment target = this.target;
    // The first unbind sets target to null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.webView = null;
  }
}
