/*
 * Assigns HistoryFragment's WebView field from the view with id chartWebview, failing at bind time
 * if it is absent or of another type, and unbind clears it.
 */
package it.ellaren.quizpatente.view.fragment.statistics;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.ellaren.quizpatente.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.chartWebview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // Because the first unbind nulls target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
