/*
 * Exposes the result of a saving calculation as three observable values: two strings and a State.
 * calculate passes the request to a CalculatorRepository together with three callbacks, and each
 * callback writes what it receives into its matching LiveData with setValue, so observers of the
 * getters see each update. LiveData only accepts setValue on the main thread, so the repository
 * has to invoke these callbacks there. The repository belongs to this ViewModel and is disposed in
 * onCleared.
 */
package app.fertilizer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.calculator.SavingCalculatorResultModel;

import app.repository.CalculatorRepository;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FertilizerResultViewModel extends ViewModel {

    /**
     * One repository per ViewModel instance; it lives exactly as long as the ViewModel and is
     * released in onCleared.
     */
    private final CalculatorRepository repository = new CalculatorRepository();

    private final MutableLiveData<String> firstText = new MutableLiveData<>();
    private final MutableLiveData<String> secondText = new MutableLiveData<>();

    private final MutableLiveData<State> stateLiveData = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        // Disposing here ends the repository's work when the screen's ViewModel is destroyed, so
        // callbacks no longer write into LiveData nobody observes.
        repository.dispose();
        super.onCleared();
    }

    public final MutableLiveData<String> getSecondText() {
        return this.secondText;
    }

    public final MutableLiveData<String> getFirstText() {
        return this.firstText;
    }

    public final MutableLiveData<State> getStateLiveData() {
        return this.stateLiveData;
    }

    public final void calculate(final SavingCalculatorResultModel request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Each setter rejects a null value through checkNotNullParameter before publishing it.
        Function1<String, Unit> firstTextSetter = new Function1<String, Unit>() {
            public final void set(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FertilizerResultViewModel.this.getFirstText().setValue(it);
            }

            @Override
            public Unit invoke(String p1) {
                set(p1);
                return Unit.INSTANCE;
            }
        };
        Function1<String, Unit> secondTextSetter = new Function1<String, Unit>() {
            public final void set(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FertilizerResultViewModel.this.getSecondText().setValue(it);
            }

            @Override
            public Unit invoke(String p1) {
                set(p1);
                return Unit.INSTANCE;
            }
        };
        Function1<State, Unit> stateSetter = new Function1<State, Unit>() {
            public final void set(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FertilizerResultViewModel.this.getStateLiveData().setValue(it);
            }

            @Override
            public Unit invoke(State p1) {
                set(p1);
                return Unit.INSTANCE;
            }
        };
        // The repository decides when, and how often, each of the three callbacks fires; this
        // method only wires them up and returns.
        repository.calculateSaving(firstTextSetter, secondTextSetter, stateSetter, request);
    }
}
