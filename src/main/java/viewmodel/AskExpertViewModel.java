package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u_2;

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
    private final u_2<String> uploadImageResult = new u_2<>();
    private final u_2<State> uploadImageState = new u_2<>();
    private final u_2<String> uploadImageError = new u_2<>();
    private final u_2<State> askExpertState = new u_2<>();
    private final u_2<String> askExpertError = new u_2<>();

    /**
     * The URL of each uploaded photo, one value per successful upload.
     */
    public final u_2<String> getUploadImageResult() {
        return this.uploadImageResult;
    }

    public final u_2<State> getUploadImageState() {
        return this.uploadImageState;
    }

    public final u_2<String> getUploadImageError() {
        return this.uploadImageError;
    }

    public final u_2<State> getAskExpertState() {
        return this.askExpertState;
    }

    public final u_2<String> getAskExpertError() {
        return this.askExpertError;
    }

    public final void uploadImage(String userId, String photoPath) {
        this.repository.uploadPhoto(url -> {
            this.uploadImageResult.setValue(url);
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
        this.repository.dispose();
        super.onCleared();
    }
}
