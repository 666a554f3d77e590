/*
 * Wraps a MessageRepository for the ask-expert screen. uploadImage and askExpert each pass the
 * repository callbacks that copy its results, states and errors into the LiveData holders the
 * screen observes, and onCleared disposes the repository when the view model ends.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.feature.askexpert.AskExpertRequestModel;

import app.repository.MessageRepository;

import kotlin.Unit;

/**
 * Asks the experts a question: each photo is uploaded on its own call, then the question is sent
 * with the photo URLs. Uploads and the question each have their own state and error holders.
 */
public final class AskExpertViewModel extends ViewModel {
    private final MessageRepository repository = new MessageRepository();
    private final MutableLiveData<String> uploadImageResult = new MutableLiveData<>();
    private final MutableLiveData<State> uploadImageState = new MutableLiveData<>();
    private final MutableLiveData<String> uploadImageError = new MutableLiveData<>();
    private final MutableLiveData<State> askExpertState = new MutableLiveData<>();
    private final MutableLiveData<String> askExpertError = new MutableLiveData<>();

    /**
     * The URL of each uploaded photo, one value per successful upload.
     */
    public final MutableLiveData<String> getUploadImageResult() {
        return this.uploadImageResult;
    }

    public final MutableLiveData<State> getUploadImageState() {
        return this.uploadImageState;
    }

    public final MutableLiveData<String> getUploadImageError() {
        return this.uploadImageError;
    }

    public final MutableLiveData<State> getAskExpertState() {
        return this.askExpertState;
    }

    public final MutableLiveData<String> getAskExpertError() {
        return this.askExpertError;
    }

    public final void uploadImage(String userId, String photoPath) {
        // These callbacks use setValue, which LiveData allows only on the main thread, so the
        // repository must invoke them there; called from a background thread they would throw.
        this.repository.uploadPhoto(url -> {
            this.uploadImageResult.setValue(url);
            // Each lambda returns Unit.INSTANCE because the repository takes Kotlin function
            // types, and a Java implementation of one must return Unit.
            return Unit.INSTANCE;
        }, state -> {
            this.uploadImageState.setValue(state);
            return Unit.INSTANCE;
        }, error -> {
            this.uploadImageError.setValue(error);
            return Unit.INSTANCE;
        }, userId, photoPath);
    }

    public final void askExpert(AskExpertRequestModel request) {
        this.repository.askExpert(state -> {
            this.askExpertState.setValue(state);
            return Unit.INSTANCE;
        }, error -> {
            this.askExpertError.setValue(error);
            return Unit.INSTANCE;
        }, request);
    }

    @Override
    protected void onCleared() {
        // The repository is created in this view model and never exposed, so this is the one place
        // it is disposed, once the view model is cleared.
        this.repository.dispose();
        super.onCleared();
    }
}
