/*
 * Declares the signup endpoint: a POST whose body is a SignupRequest serialized by the client's
 * converter, answered as a String.
 */
package it.ellaren.quizpatente.net.api;

import retrofit2.Call;
import retrofit2.http.POST;

import it.ellaren.quizpatente.net.signup.model.SignupRequest;

public interface SignupApi {
  @POST("signup")
  Call<String> signup(@retrofit2.http.Body SignupRequest signupRequest);
}
