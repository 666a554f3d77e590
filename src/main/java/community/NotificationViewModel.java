/*
 * Loads a user's community notifications through NotificationRepository and exposes the list, an
 * error message and a State as three separate LiveData holders. fetchNotifications fills these
 * holders through callbacks, and onCleared disposes the repository.
 */
package community;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.community.listnotification.ListCommunityNotificationModel;

import app.repository.NotificationRepository;

import kotlin.Unit;

public final class NotificationViewModel extends ViewModel {

    private final NotificationRepository notificationRepository = new NotificationRepository();

    private final MutableLiveData<ListCommunityNotificationModel> notifications = new MutableLiveData<>();

    private final MutableLiveData<String> notificationsError = new MutableLiveData<>();

    private final MutableLiveData<State> notificationsState = new MutableLiveData<>();

    public MutableLiveData<ListCommunityNotificationModel> getNotifications() {
        return notifications;
    }

    public MutableLiveData<String> getNotificationsError() {
        return notificationsError;
    }

    public MutableLiveData<State> getNotificationsState() {
        return notificationsState;
    }

    @Override
    protected void onCleared() {
        // The repository is disposed before the superclass cleanup; it is created with this
        // ViewModel and no other object holds it.
        notificationRepository.dispose();
        super.onCleared();
    }

    /**
     * The callbacks carry, in order, the list, the error text and the State. Each returns Unit.INSTANCE
     * because its function type expects a value.
     */
    public void fetchNotifications(String userId) {
        // Each call replaces the values in the three holders, so an observer always sees the most
        // recently delivered list, error or State.
        notificationRepository.getNotifications(
                it -> {
                    getNotifications().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getNotificationsError().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getNotificationsState().setValue(it);
                    return Unit.INSTANCE;
                }, userId
        );
    }
}
