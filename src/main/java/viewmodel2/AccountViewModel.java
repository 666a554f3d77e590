/*
 * Connects five account actions (loading messages, premium lookup, billing submission, device
 * registration and email verification) to three repositories. Each action hands a repository small
 * callback objects. Data flows from the repository into a callback's handle and then through
 * setValue into a field, so each field holds only the latest result. Every call builds fresh
 * callbacks over the same fields, so a later result replaces an earlier one. Message loading,
 * device registration and email verification drop some repository outputs by passing shared no-op
 * handlers.
 */
package viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.BillingRepository;
import app.repository.MessageRepository;
import app.repository.UserAccountRepository;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.billing.BillingRequest;
import com.welnovel.drtania.mvvm.data.models.billing.PremiumResponse;
import com.welnovel.drtania.mvvm.data.models.message.MessagesResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Each call wraps repository callbacks that pass results to the matching MutableLiveData field through setValue; the
 * UI reads those fields through the getters.
 */
public final class AccountViewModel extends ViewModel {
    /**
     * Repositories are created together with the view model and live as long as it does; none is
     * injected.
     */
    private final UserAccountRepository authRepository = new UserAccountRepository();
    private final BillingRepository billingRepository = new BillingRepository();
    private final MessageRepository messageRepository = new MessageRepository();
    /**
     * Premium lookup has three outputs (response, error, state) and billing has two (message,
     * state). Device registration fills deviceTokenResult and authState, while messages fill
     * messages and messagesError with no state field.
     */
    private final MutableLiveData<PremiumResponse> premiumResponse = new MutableLiveData<>();
    private final MutableLiveData<String> premiumError = new MutableLiveData<>();
    private final MutableLiveData<State> premiumState = new MutableLiveData<>();
    private final MutableLiveData<String> billingMessage = new MutableLiveData<>();
    private final MutableLiveData<State> billingState = new MutableLiveData<>();
    private final MutableLiveData<State> authState = new MutableLiveData<>();
    private final MutableLiveData<String> deviceTokenResult = new MutableLiveData<>();
    private final MutableLiveData<MessagesResponse> messages = new MutableLiveData<>();
    private final MutableLiveData<String> messagesError = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public final MutableLiveData<String> getBillingMessage() {
        return this.billingMessage;
    }

    public final MutableLiveData<State> getBillingState() {
        return this.billingState;
    }

    public final MutableLiveData<String> getPremiumError() {
        return this.premiumError;
    }

    public final MutableLiveData<PremiumResponse> getPremiumResponse() {
        return this.premiumResponse;
    }

    public final MutableLiveData<State> getPremiumState() {
        return this.premiumState;
    }

    /**
     * IgnoreStateHandler fills the repository's state slot, so loading progress is never
     * published; only the result or the error string reaches LiveData.
     */
    public final void loadMessages(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Local classes capture AccountViewModel.this, so every pending callback keeps the view
        // model reachable until the repository lets go of it.
        final class MessagesObserver extends Lambda implements Function1 {
            MessagesObserver() {
                super(1);
            }

            /**
             * A null result fails the check below before setValue runs. setValue must run on the
             * main thread, so the repository has to deliver its callbacks there.
             */
            public final void handle(MessagesResponse it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AccountViewModel.this.getMessages().setValue(it);
            }

            /**
             * The handler implements raw Function1, so it compiles in any repository slot. Placed
             * in a slot of the wrong type, it fails here with ClassCastException.
             */
            @Override
            public Object invoke(Object p1) {
                handle((MessagesResponse) p1);
                return Unit.INSTANCE;
            }
        }

        final class MessagesErrorObserver extends Lambda implements Function1 {
            MessagesErrorObserver() {
                super(1);
            }

            public final void handle(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AccountViewModel.this.getMessagesError().setValue(it);
            }

            @Override
            public Object invoke(Object p1) {
                handle((String) p1);
                return Unit.INSTANCE;
            }
        }

        // Argument order here is success, state, error, userId. Other repository calls order their
        // handlers differently, so check each signature when editing.
        this.messageRepository.loadMessages(new MessagesObserver(), IgnoreStateHandler.INSTANCE, new MessagesErrorObserver(), userId);
    }

    public final MutableLiveData<String> getMessagesError() {
        return this.messagesError;
    }

    public final MutableLiveData<MessagesResponse> getMessages() {
        return this.messages;
    }

    /**
     * Coordinates arrive as strings and are passed on unparsed.
     */
    public final void loadPremium(String lat, String lon, String userId) {
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lon, "lon");
        Intrinsics.checkNotNullParameter(userId, "userId");
        final class PremiumObserver extends Lambda implements Function1 {
            PremiumObserver() {
                super(1);
            }

            public final void handle(PremiumResponse it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AccountViewModel.this.getPremiumResponse().setValue(it);
            }

            @Override
            public Object invoke(Object p1) {
                handle((PremiumResponse) p1);
                return Unit.INSTANCE;
            }
        }

        final class PremiumErrorObserver extends Lambda implements Function1 {
            PremiumErrorObserver() {
                super(1);
            }

            public final void handle(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AccountViewModel.this.getPremiumError().setValue(it);
            }

            @Override
            public Object invoke(Object p1) {
                handle((String) p1);
                return Unit.INSTANCE;
            }
        }

        final class PremiumStateObserver extends Lambda implements Function1 {
            PremiumStateObserver() {
                super(1);
            }

            public final void handle(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AccountViewModel.this.getPremiumState().setValue(it);
            }

            @Override
            public Object invoke(Object p1) {
                handle((State) p1);
                return Unit.INSTANCE;
            }
        }

        // Order here is success, error, state, then lat, lon, userId.
        this.billingRepository.requestPremiumByLocation(new PremiumObserver(), new PremiumErrorObserver(), new PremiumStateObserver(), lat, lon, userId);
    }

    public final MutableLiveData<String> getDeviceTokenResult() {
        return this.deviceTokenResult;
    }

    public final MutableLiveData<State> getAuthState() {
        return this.authState;
    }

    /**
     * A billing outcome comes back only as a message string and a State; no typed response is
     * kept.
     */
    public final void requestBilling(BillingRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        final class BillingMessageObserver extends Lambda implements Function1 {
            BillingMessageObserver() {
                super(1);
            }

            public final void handle(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AccountViewModel.this.getBillingMessage().setValue(it);
            }

            @Override
            public Object invoke(Object p1) {
                handle((String) p1);
                return Unit.INSTANCE;
            }
        }

        final class BillingStateObserver extends Lambda implements Function1 {
            BillingStateObserver() {
                super(1);
            }

            public final void handle(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AccountViewModel.this.getBillingState().setValue(it);
            }

            @Override
            public Object invoke(Object p1) {
                handle((State) p1);
                return Unit.INSTANCE;
            }
        }

        // The message handler goes first and the state handler second.
        this.billingRepository.submitBillingRequest(new BillingMessageObserver(), new BillingStateObserver(), request);
    }

    /**
     * The user model the repository returns is dropped by IgnoreUserHandler; only the token result
     * string and the state are kept.
     */
    public final void registerDevice(String userId, String deviceToken) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        final class DeviceTokenObserver extends Lambda implements Function1 {
            DeviceTokenObserver() {
                super(1);
            }

            public final void handle(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AccountViewModel.this.getDeviceTokenResult().setValue(it);
            }

            @Override
            public Object invoke(Object p1) {
                handle((String) p1);
                return Unit.INSTANCE;
            }
        }

        final class AuthStateObserver extends Lambda implements Function1 {
            AuthStateObserver() {
                super(1);
            }

            public final void handle(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AccountViewModel.this.getAuthState().setValue(it);
            }

            @Override
            public Object invoke(Object p1) {
                handle((State) p1);
                return Unit.INSTANCE;
            }
        }

        this.authRepository.registerDeviceToken(IgnoreUserHandler.INSTANCE, new DeviceTokenObserver(), new AuthStateObserver(), userId, deviceToken);
    }

    /**
     * All three outputs go to shared no-op handlers, so neither the model, the state nor the
     * message reaches any LiveData. Callers cannot observe the outcome through this view model.
     */
    public final void verifyEmail(String email, String token) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(token, "token");
        this.authRepository.verifyEmail(IgnoreEmailVerificationHandler.INSTANCE, ConsumeStateHandler.INSTANCE, ConsumeStringHandler.INSTANCE, email, token);
    }
}
