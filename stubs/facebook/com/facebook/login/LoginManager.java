package com.facebook.login;

/**
 * Stand-in for the Facebook SDK's LoginManager (see com.facebook.CallbackManager): no one is ever
 * logged in with Facebook, so logging out has nothing to do.
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
