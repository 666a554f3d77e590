/*
 * Loads disease-radar map markers from a remote service and hands them to caller callbacks.
 * fetchMarkers runs the request on the IO scheduler and delivers results on the Android main
 * thread. It turns each raw payload item into a MapMarkerModel and reports progress through
 * onState. Its subscription goes into a shared CompositeDisposable, which dispose cancels.
 */
package app.repository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import android.util.Log;

import app.network.DiseaseRadarService;

import com.google.android.gms.maps.model.LatLng;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.diseaseradar.IdentificationResponse;
import com.welnovel.drtania.mvvm.data.models.diseaseradar.MapMarkerModel;
import com.welnovel.drtania.mvvm.data.models.diseaseradar.QuestionResponse;

import com.google.gson.Gson;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import io.reactivex.android.schedulers.AndroidSchedulers;
public final class DiseaseRadarRepository {

  private final DiseaseRadarService radarApi = DiseaseRadarService.Companion.createService();
  /**
   * Holds every subscription that fetchMarkers creates, so dispose can cancel them all at once.
   * After dispose, RxJava disposes any disposable added to it right away.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  public final void fetchMarkers(
      @NotNull Function1<? super List<MapMarkerModel<Object>>, Unit> onResult,
      @NotNull Function1<? super String, Unit> onError,
      @NotNull Function1<? super State, Unit> onState,
      @NotNull Map<String, String> param) {
    Disposable d =
        radarApi.getAlerts(param).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(
                ignored -> {
                  // Runs as soon as the chain is subscribed, before any response, so the caller
                  // sees LOADING first.
                  onState.invoke(State.LOADING);
                })
            .subscribe(
                response -> {
                  // An unsuccessful response only sets ERROR. No message reaches onError and
                  // onResult is not called.
                  if (response.getSuccess()) {
                    List<MapMarkerModel<Object>> markers = new ArrayList<>();
                    // The payload is untyped, so each item is turned back into JSON below and
                    // parsed again into a concrete model.
                    List<Object> payload = (List<Object>) response.getPayload();
                    if (payload != null) {
                      for (Object data : payload) {
                        try {
                          MapMarkerModel<Object> marker;
                          String json = new Gson().toJson(data);
                          // The item's "type" key picks the model. "question" gives a
                          // QuestionResponse, and any other value or a missing key gives an
                          // IdentificationResponse. An item that is not a Map throws
                          // ClassCastException, which the catch handles.
                          if ("question".equals(((Map<?, ?>) data).get("type"))) {
                            QuestionResponse r = new Gson().fromJson(json, QuestionResponse.class);
                              // A question without nested question data gets a NaN position
                              // instead of failing.
                              LatLng latLng = r.getQuestion() != null ? new LatLng(r.getQuestion().getLat(), r.getQuestion().getLon()) : new LatLng(Double.NaN, Double.NaN);
                            marker = new MapMarkerModel<Object>("TanyaAhli", latLng, r);
                          } else {
                            IdentificationResponse i = new Gson().fromJson(json, IdentificationResponse.class);
                              // Coordinates arrive as strings. A null or non-numeric value throws
                              // here and the catch skips the item; for example, lat "abc" raises
                              // NumberFormatException.
                              LatLng latLng = new LatLng(Double.parseDouble(i.getLat()), Double.parseDouble(i.getLon()));

                              marker = new MapMarkerModel<Object>("Identifikasi", latLng, i);
                          }
                          markers.add(marker);
                        } catch (Exception e) {
                          // A bad item sends ERROR and its message but does not stop the loop. The
                          // remaining items are still added, and DONE then follows with the
                          // partial list.
                          onState.invoke(State.ERROR);
                          Log.e("DiseaseRadarRepository", "error: " + e.getMessage());
                          String message = e.getMessage();
                          if (message != null) {
                            onError.invoke(message);
                          }
                        }
                      }
                    }
                    // Also reached when the payload is null, in which case onResult gets an empty
                    // list.
                    onState.invoke(State.DONE);
                    onResult.invoke(markers);
                  } else {
                    onState.invoke(State.ERROR);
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
    disposables.dispose();
  }
}
