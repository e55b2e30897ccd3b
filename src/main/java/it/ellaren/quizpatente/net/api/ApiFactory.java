package it.ellaren.quizpatente.net.api;

import retrofit2.Retrofit;

public class ApiFactory {
  public static SignupApi createApi() {
    Retrofit retrofit = new Retrofit.Builder().baseUrl(
        "http://backend.example:8000/").a(retrofit2.p.a.a_2.d())
        .build();
    return retrofit.create(SignupApi.class);
  }
}
