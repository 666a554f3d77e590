/*
 * Checks an email and token against UserAccountRepository and publishes the outcome through three
 * LiveData: the verification model, a state and a message. The view observes the getters and calls
 * verifyEmail; the repository is disposed when the ViewModel is cleared.
 */
package verification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.user.EmailVerificationModel;

import app.repository.UserAccountRepository;

import kotlin.Unit;

public final class EmailVerificationViewModel extends ViewModel {
    private final UserAccountRepository repository = new UserAccountRepository();

    private final MutableLiveData<EmailVerificationModel> emailVerificationResult = new MutableLiveData<>();
    private final MutableLiveData<String> verificationMessage = new MutableLiveData<>();
    private final MutableLiveData<State> verificationState = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        repository.dispose();
        super.onCleared();
    }

    public final MutableLiveData<String> getVerificationMessage() {
        return verificationMessage;
    }

    public final MutableLiveData<EmailVerificationModel> getEmailVerificationResult() {
        return emailVerificationResult;
    }

    public final MutableLiveData<State> getVerificationState() {
        return verificationState;
    }

    public final void verifyEmail(String email, String token) {
        // Callbacks here are positional as result, then state, then message, unlike the billing
        // ViewModels, which pass message before state; the order must follow
        // checkEmailVerification's parameters.
        repository.checkEmailVerification(
                it -> {
                    getEmailVerificationResult().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getVerificationState().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getVerificationMessage().setValue(it);
                    return Unit.INSTANCE;
                },
                email,
                token
        );
    }
}
