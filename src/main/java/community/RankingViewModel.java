/*
 * Loads ranking lists and exposes each result through three holders: the ranking data, an error
 * message and a State. The two loaders pass the same three kinds of callbacks and the same page
 * and userId. They differ only in which repository method they call: loadRanking or
 * loadRankingPage. Both write into the same holders, so observers see whichever request finished
 * last. onCleared disposes the repository when the ViewModel is discarded.
 */
package community;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.RankingRepository;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.community.listperingkat.ListPeringkatModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class RankingViewModel extends ViewModel {

  private final RankingRepository rankingRepo = new RankingRepository();
  private final MutableLiveData<ListPeringkatModel> rankingData = new MutableLiveData<>();
  private final MutableLiveData<String> rankingError = new MutableLiveData<>();
  private final MutableLiveData<State> rankingState = new MutableLiveData<>();

  public final MutableLiveData<String> getRankingError() {
    return this.rankingError;
  }

  public final MutableLiveData<ListPeringkatModel> getRankingData() {
    return this.rankingData;
  }

  public final MutableLiveData<State> getRankingState() {
    return this.rankingState;
  }

  /**
   * dispose() releases the repository before super.onCleared() runs.
   */
  @Override
  protected void onCleared() {
    this.rankingRepo.dispose();
    super.onCleared();
  }

  /**
   * page and userId go to the repository unchecked, so a negative page or null id reaches it as
   * given.
   */
  public final void loadRanking(int page, String userId) {
    this.rankingRepo.loadRanking(
      new Function1() {

        // setValue must run on the main thread and replaces any list from an earlier call.
        public final void accept(ListPeringkatModel it) {
          RankingViewModel.this.getRankingData().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          accept((ListPeringkatModel) value);
          return Unit.INSTANCE;
        }
      },
      new Function1() {

        public final void accept(String it) {
          RankingViewModel.this.getRankingError().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          accept((String) value);
          return Unit.INSTANCE;
        }
      },
      new Function1() {

        public final void accept(State it) {
          RankingViewModel.this.getRankingState().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          accept((State) value);
          return Unit.INSTANCE;
        }
      }, page, userId);
  }

  /**
   * Same holders and callback shape as loadRanking. Only the repository method differs, so a
   * caller cannot tell from the holders which of the two loads produced the current value.
   */
  public final void loadRankingForUser(int page, String userId) {
    this.rankingRepo.loadRankingPage(
      new Function1() {

        public final void accept(ListPeringkatModel it) {
          RankingViewModel.this.getRankingData().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          accept((ListPeringkatModel) value);
          return Unit.INSTANCE;
        }
      },
      new Function1() {

        public final void accept(String it) {
          RankingViewModel.this.getRankingError().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          accept((String) value);
          return Unit.INSTANCE;
        }
      },
      new Function1() {

        public final void accept(State it) {
          RankingViewModel.this.getRankingState().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          accept((State) value);
          return Unit.INSTANCE;
        }
      }, page, userId);
  }
}
