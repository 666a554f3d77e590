/*
 * Shows an app update prompt whose behavior depends on a string passed in the launching intent
 * under the key "notif". initViews stores that string and initBinding inflates the layout.
 * observeViewModel then wires the buttons, so it needs both of the others to have run first. The
 * update button opens the store listing for this app's own package. The "later" button closes the
 * screen, unless the stored message is "immediate", in which case that button is removed.
 */
package com.welnovel.drtania.mvvm.feature.updatenotification;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;

import base.BaseActivity;

import app.camera.viewfinder.ClickListener;
import app.camera.viewfinder.ViewClickBinder;

import app.binding.ActivityUpdateNotificationBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.photo.ToastHelper;

public final class UpdateNotificationActivity extends BaseActivity {
    private ActivityUpdateNotificationBinding binding;
    /**
     * Defaults to empty, so the comparison with "immediate" in observeViewModel is false when no
     * extra was supplied.
     */
    private String message = "";

    /**
     * Static bridge that lets the click callback in observeViewModel reach the private
     * launchStore.
     */
    public static final void openStore(UpdateNotificationActivity activity) {
        activity.launchStore();
    }

    private void launchStore() {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
    }

    @Override // base.BaseActivity
    public void initViews() {
        String msg = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing bundle and a missing key both leave the message empty, which keeps the
            // "later" option available.
            msg = extras.getString("notif", "");
        }
        this.message = msg;
    }

    @Override // base.BaseActivity
    public void initBinding() {
        ActivityUpdateNotificationBinding inflate = ActivityUpdateNotificationBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
    }

    @Override // base.BaseActivity
    public void loadInitialData() {
    }

    @Override // base.BaseActivity
    public void observeViewModel() {
        ToastHelper.INSTANCE.setupWindow(this);
        ActivityUpdateNotificationBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // An "immediate" update cannot be postponed, so the "later" option is hidden
        if (Intrinsics.areEqual(this.message, "immediate")) {
            binding.tvLaterUpdate.setVisibility(View.GONE);
        } else {
            // Any other message, including an empty one, lets the user dismiss the screen and
            // continue.
            binding.tvLaterUpdate.setOnClickListener(new ClickListener() {
                @Override // app.camera.viewfinder.ClickListener
                public void onViewClick(View view) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    UpdateNotificationActivity.this.finish();
                }
            });
        }
        Button btnUpdate = binding.btnUpdate;
        Intrinsics.checkNotNullExpressionValue(btnUpdate, "btnUpdate");
        ViewClickBinder.bind(btnUpdate, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                UpdateNotificationActivity.openStore(UpdateNotificationActivity.this);
                return Unit.INSTANCE;
            }
        });
    }
}
