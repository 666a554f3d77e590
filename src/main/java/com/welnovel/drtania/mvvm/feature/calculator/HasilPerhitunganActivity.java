/*
 * Reads the calculator result from the intent, fills the nutrient summary and the dose timeline
 * from it, and hands it to FertilizerResultViewModel to save. The view model's three LiveData
 * drive the screen: the state shows or hides the loading dialog, the first text carries a URL that
 * a snackbar offers to open, and the second text is logged and answered with a generic error
 * toast. The save is requested only when there is no saved instance state, so recreating the
 * activity after a rotation does not send it again.
 */
package com.welnovel.drtania.mvvm.feature.calculator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.calculator.SavingCalculatorResultModel;

import app.binding.HasilPerhitunganBinding;
import app.binding.NutrientSummaryBinding;
import app.dialog3.LoadingDialog;
import app.fertilizer.FertilizerResultViewModel;
import app.fertilizer.FertilizerTimelineAdapter;
import app.photo.ToastHelper;
import logging.Logger;

/**
 * Result of the fertilizer calculator: the total of each fertilizer and the timeline of its
 * doses, from the SavingCalculatorResultModel that KalkulatorActivity sends as JSON under
 * "request". The result is saved (calculator/save) when the screen opens; the saved file can then
 * be opened from the snackbar.
 */
public final class HasilPerhitunganActivity extends AppCompatActivity {
    private HasilPerhitunganBinding binding;
    private FertilizerResultViewModel viewModel;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HasilPerhitunganBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ToastHelper.INSTANCE.setupToolbar(binding.toolbar, getString(R.string.hasil_perhitungan_title), this);
        loadingDialog = new LoadingDialog(this);

        // Gson returns null when the extra is missing, and the screen then closes before any view
        // is filled.
        SavingCalculatorResultModel request = new Gson().fromJson(getIntent().getStringExtra("request"), SavingCalculatorResultModel.class);
        if (request == null) {
            finish();
            return;
        }
        // The N, P and K totals are read without null checks, so the JSON has to carry all three
        // with a name, weight and size, or this throws.
        SavingCalculatorResultModel.FertilizerTotal total = request.getFertilizerTotal();
        NutrientSummaryBinding summary = binding.contentHasilPerhitungan;
        summary.titleNatrium.setText(total.getN().getName());
        summary.valueNatrium.setText(total.getN().getWeight());
        summary.karungNatrium.setText(total.getN().getSize());
        summary.titlePhosphor.setText(total.getP().getName());
        summary.valuePhosphor.setText(total.getP().getWeight());
        summary.karungPhosphor.setText(total.getP().getSize());
        summary.titleKalium.setText(total.getK().getName());
        summary.valueKalium.setText(total.getK().getWeight());
        summary.karungKalium.setText(total.getK().getSize());

        binding.recyclerViewHasilPerhitungan.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same three names the summary shows, alongside the timeline from the
        // same request.
        binding.recyclerViewHasilPerhitungan.setAdapter(new FertilizerTimelineAdapter(total.getN().getName(),
                total.getP().getName(), total.getK().getName(), request.getFertilizerTimeline(), this));

        // The caution text opens and closes under its button.
        binding.tvPerhatianDesc.setText(getString(R.string.hasil_perhitungan_perhatian));
        // Each tap flips between VISIBLE and GONE; GONE also gives the text's space back to the
        // layout.
        binding.btnCaution.setOnClickListener(v -> binding.tvPerhatianDesc.setVisibility(
                binding.tvPerhatianDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        // The view model is scoped to this activity, so it and its LiveData values outlive a
        // rotation.
        viewModel = new ViewModelProvider(this).get(FertilizerResultViewModel.class);
        viewModel.getStateLiveData().observe(this, state -> {
            if (state == State.LOADING) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        });
        // The action parses the received string as a URI and opens it with ACTION_VIEW, leaving it
        // to another app to show the saved file.
        viewModel.getFirstText().observe(this, url -> Snackbar.make(binding.getRoot(), getString(R.string.hasil_perhitungan_tersimpan), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.hasil_perhitungan_buka), v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                .show());
        // The detailed message goes only to the log; the user sees a fixed text.
        viewModel.getSecondText().observe(this, message -> {
            Logger.error(message);
            ToastHelper.INSTANCE.showToast(this, "Terjadi kesalahan!");
        });
        // On a recreated activity the retained view model already holds the save result, so the
        // request is not repeated.
        if (savedInstanceState == null) {
            viewModel.calculate(request);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and reports the item as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
