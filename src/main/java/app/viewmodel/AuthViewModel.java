package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u_2;

import com.welnovel.drtania.mvvm.data.models.RegisterPageState;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.data.models.user.UserRequest;

import app.repository.UserRepository;

import kotlin.Unit;

import okhttp3.MultipartBody;

/**
 * The registration flow's shared state. RegisterActivity keeps one instance in its store and every
 * step reads the same one: the page shown, the request the steps fill in, and the results of the
 * start-page checks, of the registration (multipart "register") and of the final update.
 */
public final class AuthViewModel extends ViewModel {
    private final UserRepository userRepository = new UserRepository();
    private final u_2<RegisterPageState> pageState = new u_2<>();
    private final u_2<UserRequest> userRequest = new u_2<>();
    /** Start page: LOADING while the checks run, then DONE or ERROR. */
    private final u_2<State> validationState = new u_2<>();
    /** Start page: the refused field ("email", "username" or "phone") or a failure message; null once all pass. */
    private final u_2<String> validationError = new u_2<>();
    /** Personal info page: the user the registration created, its state and its messages. */
    private final u_2<UserJsonModel> registeredUser = new u_2<>();
    private final u_2<State> registerState = new u_2<>();
    private final u_2<String> registerMessage = new u_2<>();
    /** Purpose page: the user after the final update, its state and its messages. */
    private final u_2<UserJsonModel> user = new u_2<>();
    private final u_2<State> state = new u_2<>();
    private final u_2<String> message = new u_2<>();
    private boolean fromOnboarding;

    public AuthViewModel() {
        // The flow opens on the start page with an empty request.
        pageState.setValue(RegisterPageState.START);
        userRequest.setValue(new UserRequest());
    }

    @Override
    protected void onCleared() {
        userRepository.dispose();
        super.onCleared();
    }

    public final u_2<RegisterPageState> getPageState() {
        return pageState;
    }

    public final u_2<RegisterPageState> getRegisterPageState() {
        return pageState;
    }

    public final u_2<RegisterPageState> navigation() {
        return pageState;
    }

    public final u_2<UserRequest> getUserRequest() {
        return userRequest;
    }

    public final u_2<UserRequest> getUserRequestLiveData() {
        return userRequest;
    }

    public final u_2<State> getValidationState() {
        return validationState;
    }

    public final u_2<String> getValidationError() {
        return validationError;
    }

    public final u_2<UserJsonModel> getUserLiveData() {
        return registeredUser;
    }

    public final u_2<State> getStateLiveData() {
        return registerState;
    }

    public final u_2<String> getMessageLiveData() {
        return registerMessage;
    }

    public final u_2<UserJsonModel> getUser() {
        return user;
    }

    public final u_2<UserJsonModel> user() {
        return user;
    }

    public final u_2<State> getState() {
        return state;
    }

    public final u_2<State> state() {
        return state;
    }

    public final u_2<String> getMessage() {
        return message;
    }

    public final u_2<String> error() {
        return message;
    }

    public final boolean isFromOnboarding() {
        return fromOnboarding;
    }

    public final void setFromOnboarding(boolean fromOnboarding) {
        this.fromOnboarding = fromOnboarding;
    }

    /**
     * Asks the server whether the email, the username and the phone number are free, one after
     * the other. The first refused one ends the checks; when all three pass the flow moves to OTP.
     */
    public final void validateAccount(String email, String username, String phone) {
        validationState.setValue(State.LOADING);
        userRepository.validateEmail(emailResult -> {
            if (!emailResult.getValid()) {
                return refuse("email");
            }
            userRepository.validateUsername(usernameResult -> {
                if (!usernameResult.getValid()) {
                    return refuse("username");
                }
                userRepository.validatePhone(phoneResult -> {
                    if (!phoneResult.getValid()) {
                        return refuse("phone");
                    }
                    validationError.setValue(null);
                    validationState.setValue(State.DONE);
                    pageState.setValue(RegisterPageState.OTP);
                    return Unit.INSTANCE;
                }, this::refuse, phone);
                return Unit.INSTANCE;
            }, this::refuse, username);
            return Unit.INSTANCE;
        }, this::refuse, email);
    }

    private Unit refuse(String reason) {
        validationError.setValue(reason);
        validationState.setValue(State.ERROR);
        return Unit.INSTANCE;
    }

    /** Creates the user from the personal info page's form. */
    public final void submitRegistration(MultipartBody body) {
        userRepository.updateProfile(it -> {
            registeredUser.setValue(it);
            return Unit.INSTANCE;
        }, it -> {
            registerMessage.setValue(it);
            return Unit.INSTANCE;
        }, it -> {
            registerState.setValue(it);
            return Unit.INSTANCE;
        }, body);
    }

    /** Sends the completed request (role, farmer type, purpose) for the registered user. */
    public final void register(UserRequest request) {
        userRepository.authenticate(it -> {
            user.setValue(it);
            return Unit.INSTANCE;
        }, it -> {
            message.setValue(it);
            return Unit.INSTANCE;
        }, it -> {
            state.setValue(it);
            return Unit.INSTANCE;
        }, request);
    }
}
