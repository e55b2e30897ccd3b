/*
 * Holds the signup fields that are sent as the body of SignupApi.signup. The constructor sets the
 * user id, name, email, token and image URL, and nothing in the class assigns password, surname or
 * phone. The getters only read the stored fields.
 */
package it.ellaren.quizpatente.net.signup.model;

public class SignupRequest {
  private String token;
  private String userId;
  private String imageUrl;
  private String email;
  private String password;
  private String name;
  private String surname;
  private String phone;

  public SignupRequest(String userId, String name, String email, String token, String imageUrl) {
    this.email = email;
    this.userId = userId;
    this.name = name;
    this.token = token;
    this.imageUrl = imageUrl;
  }

  public String getToken() {
    return token;
  }

  public String getUserId() {
    return userId;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getName() {
    return name;
  }

  public String getPassword() {
    return password;
  }

  public String getPhone() {
    return phone;
  }

  public String getEmail() {
    return email;
  }
}
