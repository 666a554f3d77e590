package app.repository;

import ah.CompositeDisposable;
import ah.Disposable;

import app.network.UserRegisterService;
import app.network.UserService;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.data.models.user.UserRequest;
import com.welnovel.drtania.mvvm.data.models.user.ValidationResponse;

import gi.Schedulers;

import ki.Unit;

import lj.RequestBody;

import org.jetbrains.annotations.NotNull;

import ui.Function1;

import scheduler.AndroidSchedulers;

/**
 * Wraps the validation and user services as callback calls. Every subscription goes into one
 * shared CompositeDisposable, so one instance can run many requests at once and dispose() cancels
 * all of them together.
 */
public final class UserRepository {

  private final UserRegisterService validationApi = UserRegisterService.Companion.getInstance();

  private final UserService userApi = UserService.Companion.getInstance();
  private final CompositeDisposable disposables = new CompositeDisposable();


  /**
   * Calls onResult only for a successful response that has a payload. A successful response with a
   * null payload calls neither callback, so the caller gets no answer.
   */
  public final void validateUsername(
          @NotNull Function1<? super ValidationResponse, Unit> onResult,
          @NotNull Function1<? super String, Unit> onError,
          @NotNull String username) {
    // observeOn(mainThread) delivers both callbacks on the Android main thread. subscribeOn(io)
    // runs the request off it. The order of the two calls makes no difference here.
    Disposable d = validationApi.validateUsername(username)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                    response -> {
                      if (response.getSuccess()) {
                        ValidationResponse payload = (ValidationResponse) response.getPayload();
                        // A success without a payload is dropped silently here.
                        if (payload != null) {
                          onResult.invoke(payload);
                        }
                      } else {
                        // The server message is passed on exactly as received.
                        onError.invoke(response.getMessage());
                      }
                    },
                    e -> {
                      // A throwable with a null message reaches neither callback.
                      String message = e.getMessage();
                      if (message != null) {
                        onError.invoke(message);
                      }
                    });
    disposables.add(d);
  }

  /**
   * Works the same way as validateUsername, including the silent cases for a null payload and a
   * null error message.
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
   * Works the same way as validateUsername, including the silent cases for a null payload and a
   * null error message.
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
   * Sends the request through updateUser. onState always receives LOADING first, then DONE or
   * ERROR.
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
                    // DONE is sent before onResult, and it is sent even when the payload turns out
                    // to be null. In that case no result follows it.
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
                  // ERROR is always sent, even when the null message means onError is skipped.
                  onState.invoke(State.ERROR);
                  String message = e.getMessage();
                  if (message != null) {
                    onError.invoke(message);
                  }
                        });

    disposables.add(d);
  }

  /**
   * The multipart body goes through the registration service instance, not the user service. The
   * state sequence matches authenticate.
   */
  public final void updateProfile(
          @NotNull Function1<? super UserJsonModel, Unit> onResult,
          @NotNull Function1<? super String, Unit> onError,
          @NotNull Function1<? super State, Unit> onState,
          @NotNull RequestBody request) {

    Disposable d =
        validationApi.updateUserBody(request).subscribeOn(Schedulers.io())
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

  public final void dispose() {
    // release all running subscriptions
    disposables.e();
  }
}
