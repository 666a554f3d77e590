/*
 * Shows the question-sent screen and offers two ways out. Tapping the inbox text opens the
 * navigation screen in a fresh task with a message flag set. Tapping the close icon or pressing
 * back finishes both this screen and the plant picker, which is reached through a static accessor
 * on ChoosePlantActivity. The status bar colour is chosen by API level when the screen is created.
 */
package com.welnovel.drtania.mvvm.feature.askexpert.old;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.binding.QuestionSentBinding;

import com.welnovel.drtania.R;
import kotlin.UninitializedPropertyAccessException;
import com.welnovel.drtania.mvvm.feature.ChoosePlantActivity;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;

public final class PertanyaanTerkirimActivity extends AppCompatActivity {

    private QuestionSentBinding binding;

    private static final void openMessagesAndFinish(PertanyaanTerkirimActivity activity, View view) {
        Intent messageIntent = new Intent(activity, NavigationActivity.class);
        // The boolean extra "gotomessage" is set to true so that NavigationActivity can read it on
        // start.
        messageIntent.putExtra("gotomessage", true);

        messageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(messageIntent);
        activity.finish();
    }

    private static final void finishAllAndClose(PertanyaanTerkirimActivity activity, View view) {
        activity.finish();
        // Finishing the picker as well means leaving this screen does not return the user to plant
        // selection.
        finishPlantPicker();
    }

    private static void finishPlantPicker() {
        try {
            ChoosePlantActivity.Companion.getThisActivity().finish();
        } catch (UninitializedPropertyAccessException e) {
            // No plant was picked on the way here, so there is no picker to close.
        }
    }

    @Override
    public void onBackPressed() {
        // Back does the same as the close icon instead of the default back handling, so the picker
        // closes too.
        finish();
        finishPlantPicker();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        QuestionSentBinding inflate = QuestionSentBinding.inflate(getLayoutInflater());
        binding = inflate;
        setContentView(inflate.getRoot());

        // From M onwards, a system UI flag is set together with a white status bar. Between
        // Lollipop and M a silver colour is used. Older versions keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.silverstrong));
            } else {
                getWindow().getDecorView().setSystemUiVisibility(8192);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            }
        }

        QuestionSentBinding questionSentBinding = this.binding;

        // show messages
        questionSentBinding.seeInboxText.setOnClickListener(view -> openMessagesAndFinish(PertanyaanTerkirimActivity.this, view));

        // close this page and the plant picker
        questionSentBinding.closeImage.setOnClickListener(view -> finishAllAndClose(PertanyaanTerkirimActivity.this, view));
    }
}
