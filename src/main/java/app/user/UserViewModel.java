/*
 * Loads a user record by phone number and saves user changes through one UserRepository. Each
 * operation's result, progress State and error message go into separate LiveData. loadUser fills
 * the user group and saveUser fills the save group. onCleared disposes the repository.
 */
package app.user;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.data.models.user.UserRequest;

import app.repository.UserRepository;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class UserViewModel extends ViewModel {
    /**
     * One repository serves both loadUser and saveUser.
     */
    private final UserRepository userRepository = new UserRepository();
    private MutableLiveData<UserJsonModel> userLiveData = new MutableLiveData<>();
    private MutableLiveData<State> userState = new MutableLiveData<>();
    private MutableLiveData<String> userError = new MutableLiveData<>();
    private MutableLiveData<UserJsonModel> profileLiveData = new MutableLiveData<>();
    private MutableLiveData<State> profileState = new MutableLiveData<>();
    private MutableLiveData<String> profileError = new MutableLiveData<>();
    private MutableLiveData<State> saveState = new MutableLiveData<>();
    private MutableLiveData<String> saveError = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        // Runs once, when the ViewModel is discarded; the repository is disposed before the
        // superclass runs.
        this.userRepository.dispose();
        super.onCleared();
    }

    public final MutableLiveData<String> getProfileError() {
        return this.profileError;
    }

    public final MutableLiveData<UserJsonModel> getProfileLiveData() {
        return this.profileLiveData;
    }

    public final MutableLiveData<State> getProfileState() {
        return this.profileState;
    }

    public final MutableLiveData<String> getUserError() {
        return this.userError;
    }

    public final MutableLiveData<UserJsonModel> getUserLiveData() {
        return this.userLiveData;
    }

    public final MutableLiveData<State> getUserState() {
        return this.userState;
    }

    public final MutableLiveData<String> getSaveError() {
        return this.saveError;
    }

    public final MutableLiveData<State> getSaveState() {
        return this.saveState;
    }

    /**
     * A null phone throws before any request is made.
     */
    public final void loadUser(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        // The callbacks here go in data, state, error order, unlike CommodityViewModel's data,
        // error, state. A call copied between the two needs its lambdas reordered.
        this.userRepository.getUserByPhone(it -> {
            getUserLiveData().setValue(it);
            return Unit.INSTANCE;
        }, it -> {
            getUserState().setValue(it);
            return Unit.INSTANCE;
        }, it -> {
            getUserError().setValue(it);
            return Unit.INSTANCE;
        }, phone);
    }

    public final void saveUser(UserRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Only state and error come back; the saved user is not written into userLiveData, so
        // observers of that LiveData see the change only after loadUser runs again.
        this.userRepository.updateUser(it -> {
            getSaveState().setValue(it);
            return Unit.INSTANCE;
        }, it -> {
            getSaveError().setValue(it);
            return Unit.INSTANCE;
        }, request);
    }
}
