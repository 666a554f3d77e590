/*
 * Wraps two remote user services behind callback-style methods for point history, the activity
 * tracker, profile updates, device tokens and email verification. Each method builds an RxJava
 * chain that runs the request on the IO scheduler and observes on the Android main thread. Each
 * one sends LOADING on subscribe, then DONE, EMPTY or ERROR through onState, with data going to
 * onResult and text to onError. Every subscription is added to one CompositeDisposable, and
 * dispose cancels them all together.
 */
package app.repository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.network.UserService;
import app.network.UserVerificationService;

import com.welnovel.drtania.mvvm.data.models.SimpleResponse;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.user.EmailVerificationModel;
import com.welnovel.drtania.mvvm.data.models.user.PointHistoryResponse;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;

import app.photo.ErrorMessageFormatter;

import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

import okhttp3.RequestBody;
import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import unnamed.ActivityTrackerResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
public final class UserAccountRepository {

  private final UserService userApi = UserService.Companion.createService();
  /**
   * A separate client used by sendVerificationEmail and checkEmailVerification. verifyEmail calls
   * a method of the same name on userApi instead.
   */
  private final UserVerificationService emailVerificationApi =
      UserVerificationService.Companion.createService();
  /**
   * Shared by all seven request methods. Once disposed, any later request added here is disposed
   * immediately by RxJava.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  public final void fetchPointHistory(
      @NotNull Function1<? super PointHistoryResponse, Unit> onResult,
      @NotNull Function1<? super State, Unit> onState,
      @NotNull Function1<? super String, Unit> onError,
      @NotNull String userId) {
    // Kotlin default-argument helper: mask 6 leaves the last two parameters at their defaults
    Disposable d =
        UserService.DefaultImpls.getPointHistory(userApi, userId, 0, 0, 6, null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(
                ignored -> {
                  // Sent when the chain is subscribed, before the request completes. The order of
                  // observeOn and subscribeOn above does not move delivery off the main thread.
                  onState.invoke(State.LOADING);
                })
            .subscribe(
                response -> {
                  if (response.getSuccess()) {
                    PointHistoryResponse payload = (PointHistoryResponse) response.getPayload();

                    // If a successful response has a null payload, LOADING is followed by EMPTY.
                    if (payload != null) {
                      // A successful response with no activities sends EMPTY and skips onResult.
                      // Only a non-empty list produces DONE followed by the payload.
                      if(!payload.getActivities().isEmpty()){
                        onState.invoke(State.DONE);
                        onResult.invoke(payload);
                      }else{
                        onState.invoke(State.EMPTY);
                      }

                    } else {
                      onState.invoke(State.EMPTY);
                    }
                  } else {
                    // A server-side failure forwards the server's message, skipping onError when
                    // the message is null.
                    onState.invoke(State.ERROR);
                    String message = response.getMessage();
                    if (message != null) {
                      onError.invoke(message);
                    }
                  }
                },
                e -> {
                  // A transport or parsing failure is printed, then reported as ERROR with the
                  // throwable's message when it has one.
                  e.printStackTrace();
                  onState.invoke(State.ERROR);
                  String message = e.getMessage();
                  if (message != null) {
                    onError.invoke(message);
                  }
                });

    disposables.add(d);
  }

  public final void fetchActivityTracker(
      @NotNull Function1<? super ActivityTrackerResponse.ActivityTracker, Unit> onResult,
      @NotNull Function1<? super State, Unit> onState,
      @NotNull Function1<? super String, Unit> onError,
      @NotNull String userId) {
    Disposable d =
        userApi.getActivityTracker(userId).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(
                ignored -> {
                  onState.invoke(State.LOADING);
                })
            .subscribe(
                response -> {
                  if (response.getSuccess()) {
                    // DONE is sent before the payload is checked. A null payload or a null tracker
                    // therefore ends in DONE without any onResult call.
                    onState.invoke(State.DONE);
                    ActivityTrackerResponse payload = (ActivityTrackerResponse) response.getPayload();

                    if (payload != null) {
                      ActivityTrackerResponse.ActivityTracker user = payload.getActivityTracker();
                      if (user != null) {
                        onResult.invoke(user);
                      }
                    }
                  } else {
                    onState.invoke(State.ERROR);
                    String message = response.getMessage();
                    if (message != null) {
                      onError.invoke(message);
                    }
                  }
                },
                e -> {
                  onState.invoke(State.ERROR);
                  String message = e.getMessage();
                  if (message != null) {
                    onError.invoke(message);
                  }
                  e.printStackTrace();
                });

    disposables.add(d);
  }

  public final void updateProfile(
      @NotNull Function1<? super UserJsonModel, Unit> onResult,
      @NotNull Function1<? super String, Unit> onError,
      @NotNull Function1<? super State, Unit> onState,
      @NotNull RequestBody request) {

    Disposable d =
        userApi.updateUserBody(request).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(
                ignored -> {
                  onState.invoke(State.LOADING);
                })
            .subscribe(
                response -> {
                  // On success, DONE comes before the null check, so a missing payload leaves the
                  // caller with DONE and no result.
                  if (response.getSuccess()) {
                    onState.invoke(State.DONE);
                    UserJsonModel payload = (UserJsonModel) response.getPayload();
                    if (payload != null) {
                      onResult.invoke(payload);
                    }
                  } else {
                    onState.invoke(State.ERROR);
                    // The server message is passed to onError as is, without the null check used
                    // in the throwable branch below.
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

  public final void registerDeviceToken(
      @NotNull Function1<? super UserJsonModel, Unit> onResult,
      @NotNull Function1<? super String, Unit> onError,
      @NotNull Function1<? super State, Unit> onState,
      @NotNull String userId,
      @NotNull String deviceToken) {
    Disposable d =
        userApi.refreshToken(deviceToken, userId).subscribeOn(Schedulers.io())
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
                      // The returned user model is handed back only when present, and DONE has
                      // already been sent either way.
                      onResult.invoke(payload);
                    }
                  } else {
                    onState.invoke(State.ERROR);
                    // As in updateProfile, the server message is forwarded without a null check.
                    onError.invoke(response.getMessage());
                  }
                },
                e -> {
                  e.printStackTrace();
                  onState.invoke(State.ERROR);
                  String message = e.getMessage();
                  if (message != null) {
                    onError.invoke(message);
                  }
                });

    disposables.add(d);
  }

  public final void sendVerificationEmail(
      @NotNull Function1<? super SimpleResponse, Unit> onResult,
      @NotNull Function1<? super State, Unit> onState,
      @NotNull Function1<? super String, Unit> onError,
      @NotNull String email) {
    Disposable d =
        emailVerificationApi
            .sendEmailVerification(email)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(
                ignored -> {
                  onState.invoke(State.LOADING);
                })
            .subscribe(
                result -> {
                  // Here the whole response object is the result. There is no payload to unwrap,
                  // and success hands it to onResult directly.
                  if (result.getSuccess()) {
                    onState.invoke(State.DONE);
                    onResult.invoke(result);
                  } else {
                    onState.invoke(State.ERROR);
                    // A failure message is forwarded raw. Unlike the verify methods, it is not
                    // passed through ErrorMessageFormatter.
                    String message = result.getMessage();
                    if (message != null) {
                      onError.invoke(message);
                    }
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

  public final void verifyEmail(
      @NotNull Function1<? super EmailVerificationModel, Unit> onResult,
      @NotNull Function1<? super State, Unit> onState,
      @NotNull Function1<? super String, Unit> onError,
      @NotNull String email,
      @NotNull String token) {
    Disposable d =
        userApi
            .verifyEmailToken(email, token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(
                ignored -> {
                  onState.invoke(State.LOADING);
                })
            .subscribe(
                response -> {
                  if (response.getSuccess()) {
                    onState.invoke(State.DONE);
                    EmailVerificationModel payload =
                        (EmailVerificationModel) response.getPayload();
                    if (payload != null) {
                      onResult.invoke(payload);
                    }
                  } else {
                    onState.invoke(State.ERROR);
                    String message = response.getMessage();
                    if (message != null) {
                      // Only the server's failure message is reformatted before it reaches
                      // onError. Throwable messages in the error branch below are passed on
                      // unchanged.
                      ErrorMessageFormatter formatter = ErrorMessageFormatter.Companion.create(message);
                      onError.invoke(formatter.format());
                    }
                  }
                },
                e -> {
                  e.printStackTrace();
                  onState.invoke(State.ERROR);
                  String message = e.getMessage();
                  if (message != null) {
                    onError.invoke(message);
                  }
                });

    disposables.add(d);
  }

  public final void checkEmailVerification(
          @NotNull Function1<? super EmailVerificationModel, Unit> onResult,
          @NotNull Function1<? super State, Unit> onState,
          @NotNull Function1<? super String, Unit> onError,
          @NotNull String email,
          @NotNull String token) {
    Disposable d =
            this.emailVerificationApi
                    .verifyEmailToken(email, token)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(
                            ignored -> {
                              onState.invoke(State.LOADING);
                            })
                    .subscribe(
                            result -> {
                    // The response itself is the EmailVerificationModel, so on success it goes to
                    // onResult without a null check or any unwrapping.
                    if(result.getSuccess()) {
                        onState.invoke(State.DONE);
                        onResult.invoke(result);
                    } else {
                        onState.invoke(State.ERROR);
                        String message = result.getMessage();
                        if(message != null) {
                            // Server failure messages are reformatted with ErrorMessageFormatter,
                            // just as in verifyEmail.
                            ErrorMessageFormatter formatter = ErrorMessageFormatter.Companion.create(message);
                            onError.invoke(formatter.format());
                        }
                    }
                            },
                            e -> {
                    // A network or parsing failure yields ERROR, and its raw message is sent only
                    // when it is non-null.
                    onState.invoke(State.ERROR);
                    String message = e.getMessage();
                    if(message != null) {
                        onError.invoke(message);
                    }
                            });

    disposables.add(d);
  }

  public final void dispose() {
    // release all running subscriptions
    disposables.dispose();
  }
}
