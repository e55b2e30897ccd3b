/*
 * Signs a user in with Firebase, either by email and password or through Google sign-in, and on
 * success stores the user's profile and a freshly fetched ID token locally. Clicks arrive through
 * onClick, which sends the login button to signInWithEmail, the Google button to signInWithGoogle
 * and the register button to the host activity. The Google path has three steps: signInWithGoogle
 * launches the account picker under request code 10001, onActivityResult turns its result into an
 * account, and firebaseAuthWithGoogle exchanges that account for a Firebase session and also posts
 * the user through sendUserToServer. Both sign-in paths use the host LoginActivity's firebaseAuth
 * field.
 */
package it.ellaren.quizpatente.view.fragment.login;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.prefs.UserSessionSaver;
import it.ellaren.quizpatente.net.api.ApiFactory;
import it.ellaren.quizpatente.net.signup.model.SignupRequest;
import it.ellaren.quizpatente.view.activity.profile.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own click listener for its three buttons, and its own
 * OnConnectionFailedListener, whose callback has an empty body.
 */
public class LoginFragment extends Fragment implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Both input fields are bound in onCreateView, and onClick reads them, so they are set before
     * any click can arrive.
     */
    private AutoCompleteTextView emailInput;
    private EditText passwordInput;
    /**
     * Created in onCreateView; onActivityResult hands it every result whose request code is not
     * 10001.
     */
    private CallbackManager callbackManager;
    /**
     * Holds the package-named preferences file, which onCreateView reads the "token" key from; a
     * missing key leaves token as an empty string.
     */
    private SharedPreferences preferences;
    private String token;

    /**
     * Turns the Google account's ID token into a Firebase credential, signs in with it, then
     * fetches a refreshed token so the saved SignupRequest carries a current Firebase ID token.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        Log.d("LoginFragment", "firebaseAuthWithGoogle:" + acct.getId());

        // The cast requires the host activity to be a LoginActivity; any other host throws
        // ClassCastException here.
        final FirebaseAuth mAuth = ((LoginActivity) getActivity()).firebaseAuth;
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        ((LoginActivity) getActivity()).firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(getActivity(), task -> {
                    if (task.isSuccessful()) {
                        // Sign in success, save the signed-in user and send it to the server
                        Log.d("LoginFragment", "signInWithCredential:success");
                        final FirebaseUser firebaseUser = mAuth.getCurrentUser();

                        // Passing true to getIdToken forces a refresh from the server instead of
                        // returning a cached token.
                        firebaseUser.getIdToken(true).addOnCompleteListener(task1 -> {
                            if (task1.isSuccessful()) {
                                // The photo URL is optional: a null Uri becomes a null field
                                // rather than being passed to toString.
                                SignupRequest signupRequest = new SignupRequest(firebaseUser.getUid(), firebaseUser.getDisplayName(), firebaseUser.getEmail(), task1.getResult().getToken(), firebaseUser.getPhotoUrl() == null ? null : firebaseUser.getPhotoUrl().toString());
                                // The user is saved locally first and then posted; the post runs
                                // asynchronously, so its outcome does not change the saved
                                // session.
                                UserSessionSaver.saveUser(getActivity(), signupRequest);
                                sendUserToServer(signupRequest);
                            } else {
                                Snackbar.make(getActivity().getWindow().getDecorView(), "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                            }
                        });

                    } else {
                        // If sign in fails, display a message to the user.
                        Log.w("LoginFragment", "signInWithCredential:failure", task.getException());
                        // Anchored to the decor view, which always exists: Snackbar.make needs a view
                        // to anchor to, and no view may have focus.
                        Snackbar.make(getActivity().getWindow().getDecorView(), "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Follows the same steps as firebaseAuthWithGoogle up to saving the user, but the credential
     * is the typed email and password, and the user is only saved locally.
     */
    private void signInWithEmail(String email, String pass) {

        final FirebaseAuth mAuth = ((LoginActivity) getActivity()).firebaseAuth;
        mAuth.signInWithEmailAndPassword(email, pass)
                .addOnCompleteListener(getActivity(), task -> {
                    if (task.isSuccessful()) {
                        // Sign in success, save the signed-in user
                        Log.d("LoginFragment", "signInWithEmail:success");

                        final FirebaseUser firebaseUser = mAuth.getCurrentUser();

                        // A failed token refresh leaves the user unsaved and is reported like a failed
                        // sign-in.
                        FirebaseAuth.getInstance().getCurrentUser().getIdToken(true).addOnCompleteListener(task1 -> {
                            if (!task1.isSuccessful()) {
                                Snackbar.make(getActivity().getWindow().getDecorView(),
                                        "Autenticazione fallita, riprovare", Snackbar.LENGTH_SHORT).show();
                                return;
                            }

                            SignupRequest signupRequest = new SignupRequest(firebaseUser.getUid(),
                                    firebaseUser.getDisplayName(),
                                    firebaseUser.getEmail(),
                                    task1.getResult().getToken(),
                                    firebaseUser.getPhotoUrl() == null ? null : firebaseUser.getPhotoUrl().toString());

                            UserSessionSaver.saveUser(getActivity(), signupRequest);
                        });

                    } else {
                        // If sign in fails, display a message to the user.
                        Log.w("LoginFragment", "signInWithEmail:failure", task.getException());
                        Snackbar.make(getActivity().getWindow().getDecorView(),
                                "Autenticazione fallita, riprovare", Snackbar.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Asking for the ID token with the web client id is what gives acct.getIdToken() a value
     * later, which GoogleAuthProvider.getCredential needs; requestEmail adds the address to the
     * account.
     */
    private void signInWithGoogle() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        Intent signInIntent = GoogleSignIn.getClient(getActivity(), gso).getSignInIntent();
        // onActivityResult checks for this request code to tell this result apart from those it
        // forwards to callbackManager.
        startActivityForResult(signInIntent, 10001);
    }

    /**
     * Builds the call with the API from ApiFactory; enqueue returns at once and runs the request
     * in the background, and the result arrives later in one of the two callbacks.
     */
    public void sendUserToServer(SignupRequest signupRequest) {

        Call<String> call;

        call = ApiFactory.createApi().signup(signupRequest);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // This local token shadows the field of the same name, which stays unchanged.
                String token = response.body();
                // Log.d rejects a null message, and body() is null for an empty or error (non-2xx)
                // answer, so it is logged as text.
                Log.d("Responso", String.valueOf(token));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                Log.w("LoginFragment", "Google sign in failed", e);
            }
        } else {
            // Every other request code goes to the Facebook CallbackManager built in onCreateView.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Only these three ids are handled; a click on any other view does nothing.
        switch (v.getId()) {
            case R.id.registerButton:
                ((LoginActivity) getActivity()).showSignUpFragment();
                break;
            case R.id.loginButton:
                // Both fields are read at click time and passed exactly as typed, with no
                // trimming.
                signInWithEmail(emailInput.getText().toString(), passwordInput.getText().toString());
                break;
            case R.id.google_login:
                signInWithGoogle();
                break;
        }
    }

    @Override public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {}

    public void onTokenReceived(String token) {}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        // Reads the app-wide preferences file named after the package.
        preferences = getActivity().getApplicationContext().getSharedPreferences(
                getActivity().getApplication().getPackageName(), Context.MODE_PRIVATE);
        // The empty-string default stands for no stored token, so onTokenReceived runs only for a
        // stored non-empty value.
        token = preferences.getString(
                "token", "");
        if (!token.isEmpty())
            onTokenReceived(token);

        emailInput = view.findViewById(R.id.emailInput);
        passwordInput = view.findViewById(R.id.passwordInput);
        // All three buttons share this fragment as their listener, and onClick tells them apart by
        // view id.
        view.findViewById(R.id.registerButton).setOnClickListener(this);
        view.findViewById(R.id.loginButton).setOnClickListener(this);
        view.findViewById(R.id.google_login).setOnClickListener(this);

        emailInput.setInputType(EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        // The Facebook SDK is initialized first, then the CallbackManager that onActivityResult
        // forwards to is created.
        FacebookSdk.sdkInitialize(getActivity());
        callbackManager = CallbackManager.Factory.create();
        return view;
    }
}
