package identification.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u_2;

import app.repository.IdentificationRepository;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.identification.IdentificationResponse;

import ki.z_2;

import okhttp3.RequestBody;

import ui.l_2;

/**
 * Exposes three observable values fed by repository callbacks; each instance creates its own
 * repository.
 */
public final class IdentificationViewModel extends ViewModel {

    private final IdentificationRepository identificationRepository;
    private final u_2<IdentificationResponse> identificationLiveData;
    private final u_2<State> stateLiveData;
    private final u_2<String> messageLiveData;

    public IdentificationViewModel(){
        this.identificationRepository = new IdentificationRepository();
        this.identificationLiveData = new u_2<>();
        this.stateLiveData = new u_2<>();
        this.messageLiveData = new u_2<>();
    }

    @Override
    protected void onCleared() {
        // Releases the repository when the view model is cleared, before the superclass step.
        this.identificationRepository.dispose();
        super.onCleared();
    }

    /**
     * Getters
     */
    public final u_2<String> getMessageLiveData() {
        return messageLiveData;
    }
    public final u_2<IdentificationResponse> getIdentificationLiveData() {
        return identificationLiveData;
    }
    public final u_2<State> getStateLiveData() {
        return stateLiveData;
    }

    /**
     * Functions
     */
    public final void identify(String userId, RequestBody request){
        // Callbacks are passed in the order result, state, message. Each casts its argument to the
        // type its value holds, so a mismatched type throws ClassCastException.
        identificationRepository.identify(
                new l_2() {
                    @Override
                    public Object l(Object o) {
                        getIdentificationLiveData().n((IdentificationResponse) o);
                        return z_2.a;
                    }
                },
                new l_2() {
                    @Override
                    public Object l(Object o) {
                        getStateLiveData().n((State) o);
                        return z_2.a;
                    }
                },
                new l_2() {
                    @Override
                    public Object l(Object o) {
                        getMessageLiveData().n((String) o);
                        return z_2.a;
                    }
                },
                userId,
                request);
    }
}
