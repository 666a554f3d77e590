package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's account (see GoogleSignIn); none is ever made.
 */
public class GoogleSignInAccount {
    private GoogleSignInAccount() {
    }
}
