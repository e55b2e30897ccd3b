/*
 * Builds a new Retrofit client on each call, with Gson converting bodies, and returns a SignupApi
 * proxy bound to the backend base URL.
 */
package it.ellaren.quizpatente.net.api;

import retrofit2.Retrofit;

public class ApiFactory {
  public static SignupApi createApi() {
    Retrofit retrofit = new Retrofit.Builder().baseUrl(
        "https://backend.example:8000/").addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        .build();
    return retrofit.create(SignupApi.class);
  }
}
