package app.repository;

import ah.a_2;
import ah.b_2;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.data.models.user.UserRequest;

import ki.z_2;

import app.network.UserLoginService;

import ui.l_2;

/**
 * Each call reports LOADING on onState, then DONE or ERROR. The handle of every request goes into
 * disposables, so dispose() reaches all of them.
 */
public final class UserRepository {
    private final UserLoginService api;
    private final a_2 disposables;

    public UserRepository() {
        this.api = UserLoginService.INSTANCE.create();
        this.disposables = new a_2();
    }

    public final void getUserByPhone(l_2<? super UserJsonModel, z_2> onResult, l_2<? super State, z_2> onState,
            l_2<? super String, z_2> onError, String phone) {
        vi.l_2.e(onResult, "onResult");
        vi.l_2.e(onState, "onState");
        vi.l_2.e(onError, "onError");
        vi.l_2.e(phone, "phone");
        disposables.b(api.login(phone)
                .B(zg.a_2.a())
                .J(gi.a_2.b())
                .p(d -> showUserLoading(onState, d))
                .G(
                        response -> handleUserResponse(onState, onError, onResult, response),
                        e -> handleUserError(onState, onError, e)
                ));
    }

    /**
     * No payload is delivered. DONE comes only from markUpdateDone, and ERROR only from
     * handleUpdateError, which calls onError only if the throwable has a message.
     */
    public final void updateUser(l_2<? super State, z_2> onState, l_2<? super String, z_2> onError, UserRequest request) {
        vi.l_2.e(onState, "onState");
        vi.l_2.e(onError, "onError");
        vi.l_2.e(request, "request");
        disposables.b(api.updateUser(request)
                .j(zg.a_2.a())
                .q(gi.a_2.b())
                .g(d -> showUpdateLoading(onState, d))
                .e(e -> handleUpdateError(onState, onError, e))
                .d(() -> markUpdateDone(onState))
                .n());
    }

    public final void dispose() {
        disposables.e();
    }

    private static final void showUserLoading(l_2 onState, b_2 d) {
        vi.l_2.e(onState, "$onState");
        onState.l(State.LOADING);
    }

    private static final void handleUserResponse(l_2 onState, l_2 onError, l_2 onResult, Response response) {
        vi.l_2.e(onState, "$onState");
        vi.l_2.e(onError, "$onError");
        vi.l_2.e(onResult, "$onResult");
        // Only the success flag counts here. Unlike the comment calls, a status of 200 alone is
        // not treated as success.
        if (response.getSuccess()) {
            onState.l(State.DONE);
            UserJsonModel payload = (UserJsonModel) response.getPayload();
            // A success without a payload ends in DONE, but onResult is not called.
            if (payload != null) {
                onResult.l(payload);
            }
        } else {
            onState.l(State.ERROR);
            onError.l(response.getMessage());
        }
    }

    private static final void handleUserError(l_2 onState, l_2 onError, Throwable e) {
        vi.l_2.e(onState, "$onState");
        vi.l_2.e(onError, "$onError");
        // The stack trace is printed before the state changes, so it appears even when the message
        // is null.
        e.printStackTrace();
        onState.l(State.ERROR);
        String localizedMessage = e.getMessage();
        if (localizedMessage != null) {
            onError.l(localizedMessage);
        }
    }

    private static final void showUpdateLoading(l_2 onState, b_2 d) {
        vi.l_2.e(onState, "$onState");
        onState.l(State.LOADING);
    }

    private static final void handleUpdateError(l_2 onState, l_2 onError, Throwable e) {
        vi.l_2.e(onState, "$onState");
        vi.l_2.e(onError, "$onError");
        onState.l(State.ERROR);
        String localizedMessage = e.getMessage();
        if (localizedMessage != null) {
            onError.l(localizedMessage);
        }
    }

    private static final void markUpdateDone(l_2 onState) {
        vi.l_2.e(onState, "$onState");
        onState.l(State.DONE);
    }
}
