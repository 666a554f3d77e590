/*
 * Connects two account operations of UserAccountRepository to LiveData holders for the UI.
 * requestPasswordReset fills the email response, state and error holders, and loadUser fills the
 * user, user state and user error holders. Each method wraps each holder's setter in a
 * one-argument Kotlin function object and passes the three to the repository, which decides when
 * and whether each one fires. The view model owns the repository and disposes of it when the view
 * model is cleared.
 */
package account.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.UserAccountRepository;

import com.welnovel.drtania.mvvm.data.models.SimpleResponse;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;

import kotlin.Unit;

import okhttp3.RequestBody;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountViewModel extends ViewModel {

    /**
     * The email and user triplets are separate, so a user load never touches the email holders and
     * the reverse also holds. The getters hand out these same mutable instances, so observers and
     * any caller that sets them share one value.
     */
    private final MutableLiveData<SimpleResponse> emailResponse = new MutableLiveData<>();
    private final MutableLiveData<State> emailState = new MutableLiveData<>();
    private final MutableLiveData<String> emailError = new MutableLiveData<>();

    private final MutableLiveData<UserJsonModel> user = new MutableLiveData<>();
    private final MutableLiveData<String> userError = new MutableLiveData<>();
    private final MutableLiveData<State> userState = new MutableLiveData<>();

    /**
     * Created with the view model and released in onCleared. Both operations go through this one
     * instance.
     */
    private final UserAccountRepository accountRepository = new UserAccountRepository();

    @Override
    protected void onCleared() {
        // Disposing here ties the repository's lifetime to this view model's scope.
        accountRepository.dispose();
        super.onCleared();
    }

    public final MutableLiveData<String> getEmailError() {
        return emailError;
    }

    public final MutableLiveData<SimpleResponse> getEmailResponse() {
        return emailResponse;
    }

    public final MutableLiveData<State> getEmailState() {
        return emailState;
    }

    public final MutableLiveData<String> getUserError() {
        return userError;
    }

    public final MutableLiveData<UserJsonModel> getUser() {
        return user;
    }

    public final MutableLiveData<State> getUserState() {
        return userState;
    }

    /**
     * email must not be null. sendVerificationEmail takes its handlers as (response, state,
     * error), an order that differs from updateProfile below. Because invoke(Object) casts, a swapped handler
     * fails only at runtime.
     */
    public final void requestPasswordReset(String email) {
        // Kotlin's check throws before any handler is built when email is null, so the repository
        // is never called with a null address.
        Intrinsics.checkNotNullParameter(email, "email");
        class EmailResponseHandler extends Lambda implements Function1 {
            EmailResponseHandler() { super(1); }
            public final void invoke(SimpleResponse it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // LiveData allows setValue only on the main thread, so this handler, like the
                // other five, depends on the repository delivering its callbacks there.
                getEmailResponse().setValue(it);
            }
            @Override public Object invoke(Object p) { invoke((SimpleResponse) p); return Unit.INSTANCE; }
        }
        class EmailStateHandler extends Lambda implements Function1 {
            EmailStateHandler() { super(1); }
            public final void invoke(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getEmailState().setValue(it);
            }
            @Override public Object invoke(Object p) { invoke((State) p); return Unit.INSTANCE; }
        }
        class EmailErrorHandler extends Lambda implements Function1 {
            EmailErrorHandler() { super(1); }
            public final void invoke(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getEmailError().setValue(it);
            }
            @Override public Object invoke(Object p) { invoke((String) p); return Unit.INSTANCE; }
        }
        // Returns at once. Results arrive later through the three handlers, and each handler
        // rejects a null argument with the same Kotlin check.
        accountRepository.sendVerificationEmail(new EmailResponseHandler(), new EmailStateHandler(), new EmailErrorHandler(), email);
    }

    public final void loadUser(RequestBody request) {
        // A null request body throws here, before updateProfile is reached.
        Intrinsics.checkNotNullParameter(request, "request");
        class UserHandler extends Lambda implements Function1 {
            UserHandler() { super(1); }
            public final void invoke(UserJsonModel it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getUser().setValue(it);
            }
            @Override public Object invoke(Object p) { invoke((UserJsonModel) p); return Unit.INSTANCE; }
        }
        class UserErrorHandler extends Lambda implements Function1 {
            UserErrorHandler() { super(1); }
            public final void invoke(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getUserError().setValue(it);
            }
            @Override public Object invoke(Object p) { invoke((String) p); return Unit.INSTANCE; }
        }
        class UserStateHandler extends Lambda implements Function1 {
            UserStateHandler() { super(1); }
            public final void invoke(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getUserState().setValue(it);
            }
            @Override public Object invoke(Object p) { invoke((State) p); return Unit.INSTANCE; }
        }
        // Each handler only stores its argument. There is no ordering between user, userError and
        // userState beyond the order the repository calls them in.
        accountRepository.updateProfile(
                new UserHandler(),
                new UserErrorHandler(),
                new UserStateHandler(),
                request
        );
    }
}
