package it.ellaren.quizpatente.net.signup.model;

public class SignupRequest {
  private String token;
  private String email;
  private String password;
  private String name;
  private String surname;
  private String phone;

  public SignupRequest(String email, String password, String name, String surname, String phone) {
    this.email = email;
    this.password = password;
    this.name = name;
    this.surname = surname;
    this.phone = phone;
  }

  public String getToken() {
    return token;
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
