/*
 * Stores one user model as JSON in a private SharedPreferences file and reads it back with Gson.
 * loadUser returns a pair: the model with null on success, null with emptyUserError when nothing
 * or an empty string is stored, and null with the exception when parsing fails. saveUser and
 * clearUser write synchronously through commit. Callers reach a lazily created shared instance
 * through the Companion.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;

import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;

import com.google.gson.Gson;

import kotlin.Pair;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserSessionStore {
    public static final Companion Companion = new Companion( (DefaultConstructorMarker) null);
    /**
     * The same instance is returned each time nothing is stored, so callers can tell "no user"
     * from a parse failure by identity.
     */
    public static final Exception emptyUserError = new Exception("Empty User");
    private static UserSessionStore instance = null;
    private final Gson gson = new Gson();

    public UserSessionStore() {
    }

    public static UserSessionStore getInstance() {
        return Companion.getInstance();
    }

    private final SharedPreferences getPreferences(Context context) {
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("UserDataModel", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(\n  \u2026xt.MODE_PRIVATE\n        )");
        return sharedPreferences;
    }

    public final Pair<UserJsonModel, Exception> loadUser(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // With the empty default, a missing key and a stored empty string both take the empty
        // branch.
        String string = getPreferences(ctx).getString("User_welnovel", "");
        boolean isEmpty;
        Pair<UserJsonModel, Exception> result;
        if (string != null && string.length() != 0) {
            isEmpty = false;
        }
        else {
            isEmpty = true;
        }
        if (!isEmpty) {
            try {
                // Gson returns null for the JSON literal null, which gives a pair with both sides
                // null.
                UserJsonModel model = this.gson.fromJson(string, UserJsonModel.class);
                result = new Pair<>(model, null);
            }
            catch (Exception e) {
                e.printStackTrace();
                result = new Pair<>(null, e);
            }
        }
        else {

            result = new Pair<>(null, emptyUserError);
        }

        return result;
    }

    /**
     * Same result as loadUser.
     */
    public final Pair<UserJsonModel, Exception> getUserData(Context ctx) {
        return loadUser(ctx);
    }

    public final void clearUser(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        SharedPreferences preferences = getPreferences(ctx);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("User_welnovel");
        // commit writes to disk before it returns, so a later load sees the removal.
        editor.commit();
    }

    public final void saveUser(Context ctx, UserJsonModel data) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(data, "data");
        SharedPreferences preferences = getPreferences(ctx);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("User_welnovel", this.gson.toJson(data));
        editor.commit();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker ignoredArgument) {
            this();
        }

        public final Exception getEmptyUserError() {
            return UserSessionStore.emptyUserError;
        }

        /**
         * Created on the first call; every later call returns that same object.
         */
        public final UserSessionStore getInstance() {
            if (UserSessionStore.instance == null) {
                UserSessionStore.instance = new UserSessionStore();
            }
            UserSessionStore store = UserSessionStore.instance;
            Intrinsics.checkNotNull(store);
            return store;
        }
    }
}
