// Stand-in for Firebase Auth's com.google.firebase.auth.UserProfileChangeRequest: the new display name
// that FirebaseUser.updateProfile sets (RegisterFragment stores the name given at sign-up).
package com.google.firebase.auth;

public class UserProfileChangeRequest {
    final String displayName;

    private UserProfileChangeRequest(String displayName) {
        this.displayName = displayName;
    }

    public static class Builder {
        private String displayName;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName);
        }
    }
}
