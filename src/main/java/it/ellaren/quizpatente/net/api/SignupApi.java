package it.ellaren.quizpatente.net.api;

import retrofit2.Call;
import retrofit2.q.l;

import it.ellaren.quizpatente.net.signup.model.SignupRequest;

public interface SignupApi {
  @l("signup")
  Call<String> signup(@retrofit2.q.a_2 SignupRequest signupRequest);
}
