/*
 * Asks the backend for the sponsor list through the inherited sendRequest helper, which receives
 * this object's context and the caller's callback.
 */
package it.ellaren.quizpatente.net.sponsor;

import android.content.Context;

import com.android.volley.Request;

import it.ellaren.quizpatente.network.SecureRequests;

import java.util.HashMap;

public class SponsorFetcher extends SecureRequests {

  private final Context context;

  public SponsorFetcher(Context context) {
    this.context = context;
  }

  public void fetchSponsors(ResponseCallback callback) {
    String url = "https://backend.example:802/sponsor/fetch";
    // The parameter map stays empty, so the POST carries no parameters, and the result reaches the
    // caller only through the callback.
    HashMap<String, String> parameters = new HashMap<>();

    sendRequest(context, Request.Method.POST, url, null, parameters, callback);
  }
}
