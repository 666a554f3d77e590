/*
 * Binds an existing view, which must be a LinearLayout, that holds three spinners, each inside its
 * own RelativeLayout. Only bind is offered, with no inflate and no getRoot, so the caller keeps
 * its own reference to the root it passes in. bind checks the three containers before the three
 * spinners and throws on the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class NutrientSpinnersBinding {
    @NonNull
    public final Spinner spinnerFosfor;

    @NonNull
    public final Spinner spinnerKalium;

    @NonNull
    public final Spinner spinnerNatrium;

    /**
     * Takes the root and the three containers only as arguments; the binding keeps just the
     * spinners.
     */
    private NutrientSpinnersBinding(@NonNull LinearLayout root,
            @NonNull RelativeLayout rellaySpinnerFosfor,
            @NonNull RelativeLayout rellaySpinnerKalium,
            @NonNull RelativeLayout rellaySpinnerNatrium, @NonNull Spinner spinnerFosfor,
            @NonNull Spinner spinnerKalium, @NonNull Spinner spinnerNatrium) {
        this.spinnerFosfor = spinnerFosfor;
        this.spinnerKalium = spinnerKalium;
        this.spinnerNatrium = spinnerNatrium;
    }

    @NonNull
    public static NutrientSpinnersBinding bind(@NonNull View rootView) {
        int id;
        // Containers are checked before spinners, so if both a container and its spinner are
        // missing, the error names the container.
        missingId: {
            id = R.id.rellaySpinnerFosfor;
            RelativeLayout rellaySpinnerFosfor = ViewFinder.findChildViewById(rootView, id);
            if (rellaySpinnerFosfor == null) {
                break missingId;
            }

            id = R.id.rellaySpinnerKalium;
            RelativeLayout rellaySpinnerKalium = ViewFinder.findChildViewById(rootView, id);
            if (rellaySpinnerKalium == null) {
                break missingId;
            }

            id = R.id.rellaySpinnerNatrium;
            RelativeLayout rellaySpinnerNatrium = ViewFinder.findChildViewById(rootView, id);
            if (rellaySpinnerNatrium == null) {
                break missingId;
            }

            id = R.id.spinnerFosfor;
            Spinner spinnerFosfor = ViewFinder.findChildViewById(rootView, id);
            if (spinnerFosfor == null) {
                break missingId;
            }

            id = R.id.spinnerKalium;
            Spinner spinnerKalium = ViewFinder.findChildViewById(rootView, id);
            if (spinnerKalium == null) {
                break missingId;
            }

            id = R.id.spinnerNatrium;
            Spinner spinnerNatrium = ViewFinder.findChildViewById(rootView, id);
            if (spinnerNatrium == null) {
                break missingId;
            }

            // The cast runs even though the root is not stored, so a root that is not a
            // LinearLayout throws ClassCastException here.
            return new NutrientSpinnersBinding((LinearLayout) rootView, rellaySpinnerFosfor,
                    rellaySpinnerKalium, rellaySpinnerNatrium, spinnerFosfor, spinnerKalium,
                    spinnerNatrium);
        }
        // If all three containers are found but spinnerKalium is missing, id is R.id.spinnerKalium
        // and its name is reported; spinnerNatrium is never examined.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
