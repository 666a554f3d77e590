/*
 * Confirmation screen shown after a community question is sent: it fills in the waiting and
 * see-community texts and offers ways to leave. The see-community link restarts NavigationActivity
 * with the "gotocommunity" extra and closes this screen. The close icon and the back button both
 * end this screen and then, through finishPlantPicker, the plant picker if one is still recorded.
 */
package com.welnovel.drtania.mvvm.feature.community;

import android.content.Intent;
import android.view.View;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.ChoosePlantActivity;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;

import app.binding.QuestionSentBinding;

import base.BaseActivity;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Intrinsics;

import app.photo.ToastHelper;

/**
 * Both exits also finish the ChoosePlantActivity the user picked a plant in, when there is one.
 */
public final class PertanyaanKomunitasTerkirimActivity extends BaseActivity {
    private QuestionSentBinding binding;

    @Override
    public void initViews() {
    }

    @Override
    public void initBinding() {
        QuestionSentBinding binding1 = QuestionSentBinding.inflate(getLayoutInflater());
        this.binding = binding1;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding1 = null;
        }
        setContentView(binding1.getRoot());
    }

    @Override
    public void loadInitialData() {
    }

    @Override
    public void observeViewModel() {
        ToastHelper.helper.setupEdgeToEdge(this);

        QuestionSentBinding binding1 = this.binding;
        QuestionSentBinding binding2 = null;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding1 = null;
        }
        binding1.subtitleText.setText(getString(R.string.tanya_komunitas_tunggu_jawaban));
        binding1.seeInboxText.setText(getString(R.string.tanya_komunitas_lihat_komunitas));

        binding1.seeInboxText.setOnClickListener(view -> {
            Intent intent = new Intent(this, NavigationActivity.class);
            intent.putExtra("gotocommunity", true);
            // setFlags replaces the whole flag set rather than adding to it, so only the value
            // given in the second call takes effect.
            intent.setFlags(67108864);
            intent.setFlags(268468224);
            startActivity(intent);
            finish();
        });

        QuestionSentBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding2 = binding3;
        }
        binding2.closeImage.setOnClickListener(view -> {
            finish();
            finishPlantPicker();
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        finishPlantPicker();
    }

    /**
     * Shared by the close icon and the back button; it runs after this screen's own finish. When
     * ChoosePlantActivity has no activity stored, the lookup throws and the exception is caught so
     * the exit still completes.
     */
    private static void finishPlantPicker() {
        try {
            ChoosePlantActivity.Companion.getThisActivity().finish();
        } catch (UninitializedPropertyAccessException e) {
            // No plant was picked on the way here, so there is no picker to close.
        }
    }
}
