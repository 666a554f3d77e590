package com.welnovel.drtania.mvvm.feature.calculator;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.calculator.PPMModel;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityPpmTableBinding;
import app.photo.ToastHelper;
import app.ppm.PpmAdapter;
import logging.Logger;

/**
 * PPM table: the pH, EC and PPM range each plant needs, read from the asset ppm.json. PpmAdapter
 * keeps the rows from the sixth on locked unless the user is logged in with premium.
 */
public final class PPMTableActivity extends AppCompatActivity {
    private ActivityPpmTableBinding binding;
    private PpmAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPpmTableBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ToastHelper.INSTANCE.setupToolbar(binding.toolbar, getString(R.string.ppm_table_title), this);

        adapter = new PpmAdapter(loadPpmList());
        binding.rvPpmTable.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPpmTable.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the premium or login screen may unlock rows.
        adapter.notifyDataSetChanged();
    }

    private List<PPMModel> loadPpmList() {
        try (Reader reader = new InputStreamReader(getAssets().open("ppm.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<PPMModel>>() { }.getType());
        } catch (IOException e) {
            Logger.e(e);
            return new ArrayList<>();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
