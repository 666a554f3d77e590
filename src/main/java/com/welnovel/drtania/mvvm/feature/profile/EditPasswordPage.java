/*
 * Shows a password-change form with old, new and confirm fields, each with a clear icon that is
 * visible only while its field has focus. onCreate styles the toolbar, then calls bindViews to
 * look up the views and setupListeners to attach handlers. That order matters because every
 * listener uses fields that bindViews sets. As the user types, text watchers show an
 * empty-password error on the new field and a mismatch error on the confirm field, and a link
 * opens ForgotPasswordPage.
 */
package com.welnovel.drtania.mvvm.feature.profile;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.feature.profile.password.ForgotPasswordPage;
import session.UserSessionStore;

public class EditPasswordPage extends AppCompatActivity{
    /**
     * Session singleton, set in bindViews.
     */
    private UserSessionStore userSession;

    private EditText newPasswordInput;
    private EditText oldPasswordInput;
    private EditText confirmPasswordInput;
    private TextView newPasswordError;
    private TextView confirmPasswordError;

    private Button saveButton;

    private TextView forgotPasswordLink;

    private ImageView newPasswordClear;
    private ImageView confirmPasswordClear;
    private ImageView oldPasswordClear;
    private Toolbar toolbar;
    private ActionBar actionBar;

    public void setupListeners() {

        // Each of the three focus listeners ties one clear icon to one field, so the icons follow
        // focus and only the focused field shows its icon.
        oldPasswordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    oldPasswordClear.setVisibility(View.VISIBLE);
                } else {
                    oldPasswordClear.setVisibility(View.GONE);
                }
            }
        });

        newPasswordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    newPasswordClear.setVisibility(View.VISIBLE);
                } else {
                    newPasswordClear.setVisibility(View.GONE);
                }
            }
        });

        confirmPasswordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    confirmPasswordClear.setVisibility(View.VISIBLE);
                } else {
                    confirmPasswordClear.setVisibility(View.GONE);
                }
            }
        });

        oldPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        newPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The error appears only when the new field is empty while the old field holds
                // text. With old "abc" and new cleared it shows; with both fields empty nothing
                // shows.
                if (charSequence.length() <= 0 && oldPasswordInput.length() != 0) {
                    newPasswordError.setText(R.string.error_empty_password);
                    newPasswordError.setVisibility(View.VISIBLE);
                } else {
                    newPasswordError.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        confirmPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The confirm text is compared with the new field as it stands at that moment, and
                // only on edits to the confirm field; an empty confirm field never shows the
                // error.
                if (!charSequence.toString().equals(newPasswordInput.getText().toString()) && charSequence.length() > 0) {
                    confirmPasswordError.setText(R.string.password_not_match);
                    confirmPasswordError.setVisibility(View.VISIBLE);
                } else {
                    confirmPasswordError.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Opens ForgotPasswordPage on top of this page, which stays on the back stack.
        forgotPasswordLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(EditPasswordPage.this, ForgotPasswordPage.class);
                startActivity(intent);
            }
        });
        oldPasswordClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // setText("") fires this field's text watcher, whose callbacks are empty, so
                // clearing the old password changes nothing else.
                oldPasswordInput.setText("");
            }
        });
        newPasswordClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // setText("") fires the new-password watcher, so clearing it while the old field
                // holds text also shows the empty-password error.
                newPasswordInput.setText("");
            }
        });
        confirmPasswordClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing fires the confirm watcher with empty text, which always hides the
                // mismatch error.
                confirmPasswordInput.setText("");
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    /**
     * Looks up views by id, so it must run after setContentView. It also fetches the session
     * singleton and loads the stored user.
     */
    public void bindViews() {

        oldPasswordInput = findViewById(R.id.et_old_password);
        newPasswordInput = findViewById(R.id.et_new_password);
        confirmPasswordInput = findViewById(R.id.et_new_password2);

        newPasswordError = findViewById((R.id.tv_error_new_password));
        confirmPasswordError = findViewById((R.id.tv_error_new_password2));

        TextView passwordError = findViewById((R.id.tv_error_password));
        forgotPasswordLink = findViewById((R.id.reset_password));

        saveButton = findViewById(R.id.btn_save);

        newPasswordClear = findViewById(R.id.iv_reset_new_password);
        confirmPasswordClear = findViewById(R.id.iv_reset_new_password2);
        oldPasswordClear = findViewById(R.id.iv_reset_old_password);
        ScrollView sv_edit = (ScrollView) findViewById(R.id.sv_edit_password);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linlay_loading_update);
        userSession = UserSessionStore.Companion.getInstance();

        UserJsonModel userModel = (UserJsonModel) userSession.loadUser(this).getFirst();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password_page);
        // The toolbar becomes the action bar through setSupportActionBar, which must come before
        // getSupportActionBar below, or that call returns null.
        toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        toolbar.setTitle(R.string.password);
        toolbar.setTitleTextColor(getResources().getColor(R.color.black));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        // The light status-bar flag exists only from Android M on, so older versions get a darker
        // bar while newer ones get a white bar with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.silverstrong));
            } else {
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            }
        }
        actionBar = getSupportActionBar();
        // Shows the up arrow, whose tap arrives in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // fetchAndActivate returns at once and completes in the background, so the getString calls
        // below read values from an earlier activation or the defaults.
        mFirebaseRemoteConfig.fetchAndActivate();
        mFirebaseRemoteConfig.getString("APP_LINK_UPDATE_USER");
        mFirebaseRemoteConfig.getString("api_key");

        bindViews();
        setupListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        switch (id) {
            // The up arrow finishes this page and returns to the previous activity without saving
            // anything.
            case android.R.id.home: {
                finish();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
