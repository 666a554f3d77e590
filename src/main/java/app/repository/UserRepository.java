/*
 * Runs user account requests: lookup by phone, updates, username, phone and email validation, and
 * registration from a request body. Each instance creates three services: one for login and
 * update, one for validation and registration, and one used only by authenticate. Every call
 * subscribes an RxJava chain with work on the io scheduler and callbacks on the Android main
 * thread, and adds it to the shared CompositeDisposable that dispose cancels. Calls that take
 * onState report LOADING on subscribe, then DONE or ERROR. The validate calls report only results
 * and errors.
 */
package app.repository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.data.models.user.UserRequest;


import app.network.UserLoginService;
import app.network.UserRegisterService;
import app.network.UserService;

import com.welnovel.drtania.mvvm.data.models.user.ValidationResponse;

import kotlin.Unit;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

public final class UserRepository {
    private final UserLoginService api;
    private final CompositeDisposable disposables;

  /**
   * Shared by the three validate methods and updateProfile.
   */
  private final UserRegisterService validationApi = UserRegisterService.Companion.createService();

  /**
   * Used only by authenticate.
   */
  private final UserService userApi = UserService.Companion.createService();

    public UserRepository() {
        this.api = UserLoginService.Companion.createService();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Looks the user up through the login endpoint. Placing observeOn before subscribeOn still
     * runs the request on the io scheduler and delivers the outcome on the main thread.
     */
    public final void getUserByPhone(Function1<? super UserJsonModel, Unit> onResult, Function1<? super State, Unit> onState,
            Function1<? super String, Unit> onError, String phone) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(phone, "phone");
        disposables.add(api.login(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> showUserLoading(onState, d))
                .subscribe(
                        response -> handleUserResponse(onState, onError, onResult, response),
                        e -> handleUserError(onState, onError, e)
                ));
    }

    /**
     * There is no result callback, because this stream only completes or fails.
     */
    public final void updateUser(Function1<? super State, Unit> onState, Function1<? super String, Unit> onError, UserRequest request) {
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(request, "request");
        // doOnError and doOnComplete do all the reporting. The empty error consumer in subscribe
        // stops an error from reaching RxJava's global handler as unhandled after doOnError has
        // already reported it.
        disposables.add(api.updateUser(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> showUpdateLoading(onState, d))
                .doOnError(e -> handleUpdateError(onState, onError, e))
                .doOnComplete(() -> markUpdateDone(onState))
                .subscribe(() -> { }, e -> { }));
    }

  /**
   * Takes no onState and sends no state. Success is getSuccess alone, and a successful response
   * with a null payload calls neither callback.
   */
  public final void validateUsername(
          @NotNull Function1<? super ValidationResponse, Unit> onResult,
          @NotNull Function1<? super String, Unit> onError,
          @NotNull String username) {
    Disposable d = validationApi.validateUsername(username)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                    response -> {
                      if (response.getSuccess()) {
                        ValidationResponse payload = (ValidationResponse) response.getPayload();
                        if (payload != null) {
                          onResult.invoke(payload);
                        }
                      } else {
                        // The message is passed as is, without the null check used in the
                        // throwable branch.
                        onError.invoke(response.getMessage());
                      }
                    },
                    e -> {
                      String message = e.getMessage();
                      if (message != null) {
                        onError.invoke(message);
                      }
                    });
    disposables.add(d);
  }

  /**
   * Same handling as validateUsername, applied to a phone number.
   */
  public final void validatePhone(
          @NotNull Function1<? super ValidationResponse, Unit> onResult,
          @NotNull Function1<? super String, Unit> onError,
          @NotNull String phone) {

    Disposable d = validationApi.validatePhone(phone)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                    response -> {
                      if (response.getSuccess()) {
                        ValidationResponse payload = (ValidationResponse) response.getPayload();
                        if (payload != null) {
                          onResult.invoke(payload);
                        }
                      } else {
                        onError.invoke(response.getMessage());
                      }
                    },
                    e -> {
                      String message = e.getMessage();
                      if (message != null) {
                        onError.invoke(message);
                      }
                    });

    disposables.add(d);
  }

  /**
   * Same handling as validateUsername, applied to an email address.
   */
  public final void validateEmail(
          @NotNull Function1<? super ValidationResponse, Unit> onResult,
          @NotNull Function1<? super String, Unit> onError,
          @NotNull String email) {
    Disposable d = validationApi.validateEmail(email)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                    response -> {
                      if (response.getSuccess()) {
                        ValidationResponse payload = (ValidationResponse) response.getPayload();
                        if (payload != null) {
                          onResult.invoke(payload);
                        }
                      } else {
                        onError.invoke(response.getMessage());
                      }
                    },
                    e -> {
                      String message = e.getMessage();
                      if (message != null) {
                        onError.invoke(message);
                      }
                    });

    disposables.add(d);
  }

  /**
   * Sends the request through userApi.updateUser, the only use of that service. On success, DONE
   * comes before the optional UserJsonModel payload. On failure, ERROR comes before the message.
   */
  public final void authenticate(
          @NotNull Function1<? super UserJsonModel, Unit> onResult,
          @NotNull Function1<? super String, Unit> onError,
          @NotNull Function1<? super State, Unit> onState,
          @NotNull UserRequest request) {
    Disposable d =
        userApi
            .updateUser(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(
                ignored -> {
                  onState.invoke(State.LOADING);
                })
            .subscribe(
                response -> {
                  if (response.getSuccess()) {
                    onState.invoke(State.DONE);
                    UserJsonModel payload = (UserJsonModel) response.getPayload();
                    if (payload != null) {
                      onResult.invoke(payload);
                    }
                  } else {
                    onState.invoke(State.ERROR);
                    onError.invoke(response.getMessage());
                  }
                },
                e -> {
                  onState.invoke(State.ERROR);
                  String message = e.getMessage();
                  if (message != null) {
                    onError.invoke(message);
                  }
                        });

    disposables.add(d);
  }

  /**
   * The multipart body goes through the register service, which creates the user. The state
   * sequence matches authenticate.
   */
  public final void updateProfile(
          @NotNull Function1<? super UserJsonModel, Unit> onResult,
          @NotNull Function1<? super String, Unit> onError,
          @NotNull Function1<? super State, Unit> onState,
          @NotNull RequestBody request) {

    Disposable d =
        validationApi.register(request).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(
                ignored -> {
                  onState.invoke(State.LOADING);
                })
            .subscribe(
                response -> {
                  if (response.getSuccess()) {
                    onState.invoke(State.DONE);
                    UserJsonModel payload = (UserJsonModel) response.getPayload();
                    if (payload != null) {
                      onResult.invoke(payload);
                    }
                  } else {
                    onState.invoke(State.ERROR);
                    onError.invoke(response.getMessage());
                  }
                },
                e -> {
                  // A throwable without a message yields ERROR alone.
                  onState.invoke(State.ERROR);
                  String message = e.getMessage();
                  if (message != null) {
                    onError.invoke(message);
                  }
                        });

    disposables.add(d);
  }

    /**
     * Cancels all pending user requests. Later subscriptions on this instance are disposed as soon
     * as they are added.
     */
    public final void dispose() {
        disposables.dispose();
    }

    private static final void showUserLoading(Function1 onState, Disposable d) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        onState.invoke(State.LOADING);
    }

    /**
     * Success is getSuccess alone. Unlike the comment handlers, a response with success false and
     * status 200 sends ERROR.
     */
    private static final void handleUserResponse(Function1 onState, Function1 onError, Function1 onResult, Response response) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        Intrinsics.checkNotNullParameter(onResult, "$onResult");
        if (response.getSuccess()) {
            onState.invoke(State.DONE);
            UserJsonModel payload = (UserJsonModel) response.getPayload();
            if (payload != null) {
                onResult.invoke(payload);
            }
        } else {
            onState.invoke(State.ERROR);
            onError.invoke(response.getMessage());
        }
    }

    /**
     * The only user error handler that prints the stack trace before reporting.
     */
    private static final void handleUserError(Function1 onState, Function1 onError, Throwable e) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        e.printStackTrace();
        onState.invoke(State.ERROR);
        String localizedMessage = e.getMessage();
        if (localizedMessage != null) {
            onError.invoke(localizedMessage);
        }
    }

    private static final void showUpdateLoading(Function1 onState, Disposable d) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        onState.invoke(State.LOADING);
    }

    /**
     * Reached through doOnError, before the empty error consumer in updateUser receives the same
     * throwable.
     */
    private static final void handleUpdateError(Function1 onState, Function1 onError, Throwable e) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        onState.invoke(State.ERROR);
        String localizedMessage = e.getMessage();
        if (localizedMessage != null) {
            onError.invoke(localizedMessage);
        }
    }

    /**
     * Reached through doOnComplete; it is the only source of DONE for updateUser.
     */
    private static final void markUpdateDone(Function1 onState) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        onState.invoke(State.DONE);
    }
}
