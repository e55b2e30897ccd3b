/*
 * Collects a name, e-mail and password and, on the sign-up button, creates the account with
 * createUserWithEmailAndPassword on the firebaseAuth field of the hosting LoginActivity. Once that
 * task completes it either sets the new user's display name and asks the activity to show sign-in,
 * or logs the exception and shows a short Snackbar. The back button goes to sign-in without
 * touching Firebase. The three input fields are bound in onCreateView, which must run before any
 * click reaches onClick.
 */
package it.ellaren.quizpatente.view.fragment.login;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.UserProfileChangeRequest;

import it.ellaren.quizpatente.R;
import it.ellaren.quizpatente.view.activity.profile.LoginActivity;

/**
 * Registration form, the counterpart of LoginFragment: creates the e-mail/password account through the
 * Firebase instance held by LoginActivity, gives it the name entered, then goes back to sign-in.
 */
public class RegisterFragment extends Fragment implements View.OnClickListener {

    private EditText nameInput;
    private AutoCompleteTextView emailInput;
    private EditText passwordInput;

    /**
     * The listener is registered with the activity, so Firebase drops it if that activity stops
     * before the task ends. Both branches cast getActivity() to LoginActivity, so this fragment
     * only works hosted there.
     */
    private void register(String name, String email, String pass) {
        ((LoginActivity) getActivity()).firebaseAuth.createUserWithEmailAndPassword(email, pass)
                .addOnCompleteListener(getActivity(), task -> {
                    if (task.isSuccessful()) {
                        Log.d("RegisterFragment", "createUserWithEmail:success");
                        // updateProfile is not awaited: the switch to sign-in happens at once,
                        // whether or not the name change has finished or succeeded.
                        task.getResult().getUser().updateProfile(
                                new UserProfileChangeRequest.Builder().setDisplayName(name).build());
                        ((LoginActivity) getActivity()).showSignInFragment();
                    } else {
                        Log.w("RegisterFragment", "createUserWithEmail:failure", task.getException());
                        Snackbar.make(getActivity().getWindow().getDecorView(),
                                "Registrazione fallita, riprovare", Snackbar.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Any other id does nothing; only the two buttons given this listener in onCreateView
        // reach here.
        switch (v.getId()) {
            case R.id.signUpButton:
                register(nameInput.getText().toString(), emailInput.getText().toString(), passwordInput.getText().toString());
                break;
            case R.id.backToLogin:
                ((LoginActivity) getActivity()).showSignInFragment();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        nameInput = view.findViewById(R.id.registerName);
        emailInput = view.findViewById(R.id.registerEmail);
        passwordInput = view.findViewById(R.id.registerPassword);
        view.findViewById(R.id.signUpButton).setOnClickListener(this);
        view.findViewById(R.id.backToLogin).setOnClickListener(this);
        return view;
    }
}
