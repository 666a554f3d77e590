/*
 * Exposes a single identification request to the UI through three LiveData streams: the response,
 * a State value and a message string. identify hands the repository one callback per stream, and
 * each callback casts its argument and pushes it into the matching LiveData. Observers subscribe
 * through the getters before or after the call. When the ViewModel is cleared, the repository is
 * disposed.
 */
package identification.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.IdentificationRepository;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.identification.IdentificationResponse;

import kotlin.Unit;

import okhttp3.RequestBody;

import kotlin.jvm.functions.Function1;

public final class IdentificationViewModel extends ViewModel {

    /**
     * Created in the constructor and owned by this ViewModel alone, which is why onCleared can
     * dispose it.
     */
    private final IdentificationRepository identificationRepository;
    private final MutableLiveData<IdentificationResponse> identificationLiveData;
    private final MutableLiveData<State> stateLiveData;
    private final MutableLiveData<String> messageLiveData;

    public IdentificationViewModel(){
        this.identificationRepository = new IdentificationRepository();
        this.identificationLiveData = new MutableLiveData<>();
        this.stateLiveData = new MutableLiveData<>();
        this.messageLiveData = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        // Disposing before super.onCleared releases the repository's work when the owning screen
        // is finished for good.
        this.identificationRepository.dispose();
        super.onCleared();
    }

    /**
     * Getters
     */
    public final MutableLiveData<String> getMessageLiveData() {
        return messageLiveData;
    }
    public final MutableLiveData<IdentificationResponse> getIdentificationLiveData() {
        return identificationLiveData;
    }
    public final MutableLiveData<State> getStateLiveData() {
        return stateLiveData;
    }

    /**
     * Functions
     */
    public final void identify(String userId, RequestBody request){
        // The callbacks are positional: response, then state, then message, followed by userId and
        // the request body. Each uses setValue, which LiveData only accepts on the main thread,
        // and each casts its argument, so a value of the wrong type throws ClassCastException.
        identificationRepository.identify(
                new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        getIdentificationLiveData().setValue((IdentificationResponse) o);
                        // Unit.INSTANCE is the Kotlin void result that Function1 requires to be
                        // returned.
                        return Unit.INSTANCE;
                    }
                },
                new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        getStateLiveData().setValue((State) o);
                        return Unit.INSTANCE;
                    }
                },
                new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        getMessageLiveData().setValue((String) o);
                        return Unit.INSTANCE;
                    }
                },
                userId,
                request);
    }
}
