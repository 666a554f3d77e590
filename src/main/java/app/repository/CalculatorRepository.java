/*
 * Sends a saving calculation to a remote service and reports the outcome through three caller
 * callbacks: a state callback, a result string and an error message. The request runs on the
 * RxJava io scheduler, and every reply and error callback runs on the Android main thread. LOADING
 * is reported as soon as the subscription starts. Each subscription goes into one shared
 * CompositeDisposable, so dispose() cancels every pending call, and any call started afterwards is
 * disposed as soon as it is added.
 */
package app.repository;

import app.network.NetworkServiceCommodity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.calculator.SavingCalculatorResultModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CalculatorRepository {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final NetworkServiceCommodity calculatorApi = NetworkServiceCommodity.FACTORY.create();

    /**
     * Once called, the container stays disposed, so this repository cannot run further requests.
     */
    public final void dispose() {
        this.disposables.dispose();
    }

    /**
     * The result is the url_file string taken from the reply's JSON payload. A reply with success
     * false reports ERROR without calling onError. A payload that is null or lacks url_file
     * reports EMPTY and no result.
     */
    public final void calculateSaving(final Function1<? super String, Unit> onResult,
                                      final Function1<? super String, Unit> onError,
                                      final Function1<? super State, Unit> onState,
                                      SavingCalculatorResultModel request) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(request, "request");
       CompositeDisposable container = this.disposables;
       container.add(this.calculatorApi.saveCalculation(request)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(new Consumer() {
          // The raw Consumer receives an Object; this method casts it and forwards it to the typed
          // overload below.
          public void accept(Object value) {
             this.accept((Disposable) value);
          }

          public final void accept(Disposable it) {
             onState.invoke(State.LOADING);
          }
       }).subscribe(new Consumer() {
          public void accept(Object value) {
             this.accept((Response) value);
          }

          public final void accept(Response it) {
             if (!it.getSuccess()) {
                onState.invoke(State.ERROR);
             } else {
                JsonObject payload = (JsonObject) it.getPayload();
                JsonElement urlFile = payload == null ? null : payload.get("url_file");

                if (urlFile == null) {
                   onState.invoke(State.EMPTY);
                } else {
                   // DONE is reported before onResult runs, so a state observer sees completion
                   // first. For a payload {"url_file":"a.pdf"} the caller gets DONE, then
                   // onResult("a.pdf").
                   onState.invoke(State.DONE);
                   String url = ((JsonObject) it.getPayload()).get("url_file").getAsString();
                   Intrinsics.checkNotNullExpressionValue(url, "it.payload.get(\"url_file\").asString");
                   onResult.invoke(url);
                }
             }

          }
       }, new Consumer() {
          public void accept(Object value) {
             this.accept((Throwable) value);
          }

          public final void accept(Throwable it) {
             // A transport failure reports ERROR first; onError fires only when the exception
             // carries a non-null message.
             onState.invoke(State.ERROR);
             String message = it.getMessage();
             if (message != null) {
                onError.invoke(message);
             }

          }
       }));
    }
}
