/*
 * Hosts the sign-in and sign-up screens in one frame, swapping a LoginFragment and a
 * RegisterFragment through the framework fragment manager with slide animators. onCreate sets up
 * Firebase, keeps the FirebaseAuth instance in a public field and shows the sign-in fragment
 * first.
 */
package it.ellaren.quizpatente.view.activity.profile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.view.fragment.login.LoginFragment;
import it.ellaren.quizpatente.view.fragment.login.RegisterFragment;

public class LoginActivity extends AppCompatActivity {

    public FirebaseAuth firebaseAuth;

    /**
     * Replaces whatever sits in loginFrame with a new LoginFragment. No back stack entry is added,
     * so Back does not return to the previous fragment.
     */
    public void showSignInFragment() {
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.enter_from_left, R.animator.exit_to_left, R.animator.enter_from_right, R.animator.exit_to_right)
                .replace(R.id.loginFrame, new LoginFragment())
                .commit();
    }

    /**
     * Same transaction with a RegisterFragment; both methods target loginFrame, so each call swaps
     * one screen for the other.
     */
    public void showSignUpFragment() {
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.enter_from_left, R.animator.exit_to_left, R.animator.enter_from_right, R.animator.exit_to_right)
                .replace(R.id.loginFrame, new RegisterFragment())
                .commit();
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

        // The default FirebaseApp has to exist before FirebaseApp.getInstance() below, which
        // throws otherwise.
        FirebaseApp.initializeApp(getApplicationContext());
        // firebaseAuth is assigned here because onStart, which always runs after onCreate, reads it.
        firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance());
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // already in loginFrame, and adding another would stack two.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.loginFrame, new LoginFragment())
                    .commit();
        }
	}

    @Override
    public void onStart() {
        super.onStart();
        firebaseAuth.getCurrentUser();
    }
}
