package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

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
    private final MutableLiveData<RegisterPageState> pageState = new MutableLiveData<>();
    private final MutableLiveData<UserRequest> userRequest = new MutableLiveData<>();
    /** Start page: LOADING while the checks run, then DONE or ERROR. */
    private final MutableLiveData<State> validationState = new MutableLiveData<>();
    /** Start page: the refused field ("email", "username" or "phone") or a failure message; null once all pass. */
    private final MutableLiveData<String> validationError = new MutableLiveData<>();
    /** Personal info page: the user the registration created, its state and its messages. */
    private final MutableLiveData<UserJsonModel> registeredUser = new MutableLiveData<>();
    private final MutableLiveData<State> registerState = new MutableLiveData<>();
    private final MutableLiveData<String> registerMessage = new MutableLiveData<>();
    /** Purpose page: the user after the final update, its state and its messages. */
    private final MutableLiveData<UserJsonModel> user = new MutableLiveData<>();
    private final MutableLiveData<State> state = new MutableLiveData<>();
    private final MutableLiveData<String> message = new MutableLiveData<>();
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

    public final MutableLiveData<RegisterPageState> getPageState() {
        return pageState;
    }

    public final MutableLiveData<RegisterPageState> getRegisterPageState() {
        return pageState;
    }

    public final MutableLiveData<RegisterPageState> navigation() {
        return pageState;
    }

    public final MutableLiveData<UserRequest> getUserRequest() {
        return userRequest;
    }

    public final MutableLiveData<UserRequest> getUserRequestLiveData() {
        return userRequest;
    }

    public final MutableLiveData<State> getValidationState() {
        return validationState;
    }

    public final MutableLiveData<String> getValidationError() {
        return validationError;
    }

    public final MutableLiveData<UserJsonModel> getUserLiveData() {
        return registeredUser;
    }

    public final MutableLiveData<State> getStateLiveData() {
        return registerState;
    }

    public final MutableLiveData<String> getMessageLiveData() {
        return registerMessage;
    }

    public final MutableLiveData<UserJsonModel> getUser() {
        return user;
    }

    public final MutableLiveData<UserJsonModel> user() {
        return user;
    }

    public final MutableLiveData<State> getState() {
        return state;
    }

    public final MutableLiveData<State> state() {
        return state;
    }

    public final MutableLiveData<String> getMessage() {
        return message;
    }

    public final MutableLiveData<String> error() {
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
