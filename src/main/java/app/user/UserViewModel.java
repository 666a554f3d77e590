package app.user;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u_2;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.data.models.user.UserRequest;

import app.repository.UserRepository;

import kotlin.Unit;

import vi.Intrinsics;

/**
 * User, profile and save results each have their own data, state and error holders, so the screens
 * can observe them separately.
 */
public final class UserViewModel extends ViewModel {
    private final UserRepository userRepository = new UserRepository();
    private u_2<UserJsonModel> userLiveData = new u_2<>();
    private u_2<State> userState = new u_2<>();
    private u_2<String> userError = new u_2<>();
    private u_2<UserJsonModel> profileLiveData = new u_2<>();
    private u_2<State> profileState = new u_2<>();
    private u_2<String> profileError = new u_2<>();
    private u_2<State> saveState = new u_2<>();
    private u_2<String> saveError = new u_2<>();

    @Override
    protected void onCleared() {
        // Runs before super.onCleared(), while the repository is still referenced.
        this.userRepository.dispose();
        super.onCleared();
    }

    public final u_2<String> getProfileError() {
        return this.profileError;
    }

    public final u_2<UserJsonModel> getProfileLiveData() {
        return this.profileLiveData;
    }

    public final u_2<State> getProfileState() {
        return this.profileState;
    }

    public final u_2<String> getUserError() {
        return this.userError;
    }

    public final u_2<UserJsonModel> getUserLiveData() {
        return this.userLiveData;
    }

    public final u_2<State> getUserState() {
        return this.userState;
    }

    public final u_2<String> getSaveError() {
        return this.saveError;
    }

    public final u_2<State> getSaveState() {
        return this.saveState;
    }

    public final void loadUser(String phone) {
        Intrinsics.e(phone, "phone");
        // This repository takes its callbacks in the order data, state, error, not data, error,
        // state as in the commodity view model.
        this.userRepository.getUserByPhone(it -> {
            getUserLiveData().n(it);
            return Unit.INSTANCE;
        }, it -> {
            getUserState().n(it);
            return Unit.INSTANCE;
        }, it -> {
            getUserError().n(it);
            return Unit.INSTANCE;
        }, phone);
    }

    public final void saveUser(UserRequest request) {
        Intrinsics.e(request, "request");
        // A save reports only state and error. Any saved user comes back through loadUser, not
        // here.
        this.userRepository.updateUser(it -> {
            getSaveState().n(it);
            return Unit.INSTANCE;
        }, it -> {
            getSaveError().n(it);
            return Unit.INSTANCE;
        }, request);
    }
}
