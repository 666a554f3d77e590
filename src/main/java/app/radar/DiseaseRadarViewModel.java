/*
 * Holds the disease-radar screen's map markers, error text and loading state as LiveData and fills
 * them from DiseaseRadarRepository. Callers set the shared query map with buildQueryParams, then
 * call fetchMarkers. That method hands the repository three callbacks and the same map. The
 * callbacks post their results, so the repository may invoke them from any thread. onCleared calls
 * the repository's dispose before the ViewModel's own cleanup.
 */
package app.radar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.DiseaseRadarRepository;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.diseaseradar.MapMarkerModel;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class DiseaseRadarViewModel extends ViewModel {

  private final DiseaseRadarRepository subscriptions;
  private final MutableLiveData<List<MapMarkerModel<Object>>> markers;
  private final MutableLiveData<String> errorMessage;
  private final MutableLiveData<State> state;
  /**
   * Reused across fetches: buildQueryParams overwrites the same seven keys each time rather than
   * building a new map.
   */
  private final HashMap<String, String> queryParams;

  public DiseaseRadarViewModel() {
    this.subscriptions = new DiseaseRadarRepository();
    this.markers = new MutableLiveData();
    this.errorMessage = new MutableLiveData();
    this.state = new MutableLiveData();
    this.queryParams = new HashMap();
  }

  public final void fetchMarkers() {
    // Each callback casts its untyped Function1 argument and returns Unit.INSTANCE, as a Kotlin
    // function type requires.
    this.subscriptions.fetchMarkers(new Function1() {

      public final void postMarkers(List it) {
        // postValue, unlike setValue, is allowed off the main thread; observers receive the value
        // later on the main thread.
        DiseaseRadarViewModel.this.getMarkers().postValue(it);
      }

      public Object invoke(Object value) {
        this.postMarkers((List)value);
        return Unit.INSTANCE;
      }
    }, (Function1)(new Function1() {

      public final void postMessage(String it) {
        DiseaseRadarViewModel.this.getErrorMessage().postValue(it);
      }

      public Object invoke(Object value) {
        this.postMessage((String)value);
        return Unit.INSTANCE;
      }
    }), (Function1)(new Function1() {

      public final void postState(State it) {
        DiseaseRadarViewModel.this.getState().postValue(it);
      }

      public Object invoke(Object value) {
        this.postState((State)value);
        return Unit.INSTANCE;
      }
    }), this.queryParams);
  }

  public final MutableLiveData<String> getErrorMessage() {
    return this.errorMessage;
  }

  public final MutableLiveData<List<MapMarkerModel<Object>>> getMarkers() {
    return this.markers;
  }

  public final MutableLiveData<State> getState() {
    return this.state;
  }

  public final HashMap<String, String> getQueryParams() {
    return this.queryParams;
  }

  public final void buildQueryParams(String timeFrame, String radius, boolean isIdentification, boolean isQuestion, String lat, String lon, String userId) {
    // Values are stored as given, so a null argument puts a null value under its key.
    HashMap params = this.queryParams;
    params.put("timeframe", timeFrame);
    // Both flags become the literal strings "true" or "false"; the inverted test on isQuestion
    // gives the same mapping as this one.
    params.put("is_identification", isIdentification ? "true" : "false");
    params.put("is_question", !isQuestion ? "false" : "true");
    params.put("radius", radius);
    params.put("lat", lat);
    params.put("lon", lon);
    params.put("user_id", userId);
  }

  protected void onCleared() {
    this.subscriptions.dispose();
    super.onCleared();
  }
}
