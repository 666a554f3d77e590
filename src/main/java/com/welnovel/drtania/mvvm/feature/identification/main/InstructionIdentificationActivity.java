/*
 * Gatekeeper screen before camera identification. It shows three instruction images, watches
 * connectivity, and only while online makes the open-camera button start the permission check.
 * Permission checks go through PhotoUtils with three callbacks: proceed, show a rationale toast,
 * or request storage permission. Request results with code 1 are handled in
 * onRequestPermissionsResult. On success, an optional don't-ask-again choice is saved in shared
 * preferences and the camera screen replaces this one. initBinding sets the layout first, and
 * observeViewModel then wires the toolbar, images and network observer.
 */
package com.welnovel.drtania.mvvm.feature.identification.main;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;

import com.bumptech.glide.Glide;
import com.welnovel.drtania.R;

import app.camera.viewfinder.ClickListener;
import app.camera.viewfinder.SharedPrefManager;

import app.binding.IdentificationInstructionBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import network.ConnectivityObserver;

import app.photo.PhotoUtils;
import app.photo.ToastHelper;

public final class InstructionIdentificationActivity extends BaseActivity {

    private IdentificationInstructionBinding binding;

    /**
     * Reached from the permission helper's proceed callback or from a granted request result. The
     * checkbox is read at this moment, and only true is ever written here, never cleared. finish
     * removes the instructions, so going back from the camera does not return here.
     */
    private final void onPermissionGranted() {
        Logger.log("Ask Permission Granted");
        IdentificationInstructionBinding identificationInstructionBinding = binding;
        if (identificationInstructionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            identificationInstructionBinding = null;
        }
        if (identificationInstructionBinding.cbDontAskAgain.isChecked()) {
            SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
            sharedPrefManager.putBoolean(sharedPrefManager.dontAskAgainKey, true);
        }
        this.startActivity(new Intent((android.content.Context) this, CameraIdentificationActivity.class));
        this.finish();
    }

    /**
     * The observer is bound with this activity as lifecycle owner. Each connectivity value
     * re-binds the button, so the latest state decides what a click does.
     */
    private final void observeNetworkState() {
        new ConnectivityObserver(this).observe(this, (isConnected) -> setupRetryButton(InstructionIdentificationActivity.this, (boolean) isConnected));
    }

    /**
     * setOnClickListener replaces any earlier listener, so only one behaviour is active. Online, a
     * click starts the permission flow; offline, it shows a toast asking the user to check their
     * connection. Until the first connectivity value arrives, the button has no listener from this
     * class.
     */
    private static final void setupRetryButton(InstructionIdentificationActivity this$0, boolean isConnected) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        IdentificationInstructionBinding identificationInstructionBinding = null;
        if (isConnected) {
            IdentificationInstructionBinding identificationInstructionBinding2 = this$0.binding;
            if (identificationInstructionBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                identificationInstructionBinding = identificationInstructionBinding2;
            }
            identificationInstructionBinding.btnOpenCamera.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(final View view) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    this$0.requestCameraPermission();
                }
            }
            );
        } else {
            IdentificationInstructionBinding identificationInstructionBinding3 = this$0.binding;
            if (identificationInstructionBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                identificationInstructionBinding = identificationInstructionBinding3;
            }
            identificationInstructionBinding.btnOpenCamera.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(final View view) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    ToastHelper.instance.showToast(this$0, "Fitur ini membutuhkan internet, coba cek internetmu ya");
                }
            }
            );
        }
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initBinding() {
        IdentificationInstructionBinding identificationInstructionBinding = IdentificationInstructionBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(identificationInstructionBinding, "inflate(layoutInflater)");
        this.binding = identificationInstructionBinding;
        if (identificationInstructionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            identificationInstructionBinding = null;
        }
        this.setContentView(identificationInstructionBinding.getRoot());
    }

    @Override
    public void loadInitialData() {
    }

    @Override
    public void observeViewModel() {
        ToastHelper instance = ToastHelper.instance;
        instance.setupWindow(this);
        IdentificationInstructionBinding identificationInstructionBinding = this.binding;
        if (identificationInstructionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            identificationInstructionBinding = null;
        }
        Toolbar toolbar = identificationInstructionBinding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        String string = this.getResources().getString(R.string.instruksi);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.instruksi)");
        instance.setupToolbar(toolbar, string, (android.app.Activity) this);
        // Loaded with the application context, so these Glide requests follow the application's
        // lifecycle rather than this activity's.
        Glide.with((android.content.Context) this.getApplicationContext()).load(R.drawable.step_1).into(identificationInstructionBinding.layoutInstruction.imageViewStep1);
        Glide.with((android.content.Context) this.getApplicationContext()).load(R.drawable.step_2).into(identificationInstructionBinding.layoutInstruction.imageViewStep2);
        Glide.with((android.content.Context) this.getApplicationContext()).load(R.drawable.step_3).into(identificationInstructionBinding.layoutInstruction.imageViewStep3);
        // Started last, after the binding exists, because each connectivity callback reads it.
        this.observeNetworkState();
    }

    /**
     * Public so the anonymous click listener can call it. The first callback proceeds to the
     * camera, the second toasts the permission_identification text, and the third asks for storage
     * permission. Each returns Unit because the helper expects Kotlin functions.
     */
    public final void requestCameraPermission() {
        PhotoUtils.instance.checkPermissionsAndRationale(this, () -> {
            proceedAfterPermission(this);
            return Unit.INSTANCE;
        }, () -> {
            String string = this.getString(R.string.permission_identification);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.permission_identification)");
            ToastHelper.instance.showToast(this, string);
            return Unit.INSTANCE;
        }, () -> {
            PhotoUtils.instance.requestStoragePermission(this);
            return Unit.INSTANCE;
        }
        );
    }

    public boolean onOptionsItemSelected(final android.view.MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home. Up simply closes the instructions.
        if (item.getItemId() == 16908332) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled here. Other codes are passed to super and nothing more.
        if (requestCode == 1) {
            // Proceeds as soon as any requested permission was granted
            boolean anyGranted = false;
            // A result of 0 is PERMISSION_GRANTED. For example, {-1, 0} is denied at index 0 and
            // granted at index 1, so the loop breaks and the camera opens. An empty array, as
            // after an interrupted request, leaves anyGranted false, and the toast is shown.
            int length = grantResults.length;
            int index = 0;
            while (index < length) {
                int grantResult = grantResults[index];
                index++;
                if (grantResult == 0) {
                    anyGranted = true;
                    break;
                }
            }
            if (anyGranted) {
                this.onPermissionGranted();
            } else {
                String string = this.getString(R.string.permission_identification);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.permission_identification)");
                ToastHelper.instance.showToast(this, string);
            }
        }
    }

    /**
     * Static entry point that runs the private onPermissionGranted for the given activity. The
     * proceed callback in requestCameraPermission calls it.
     */
    public static final void proceedAfterPermission(InstructionIdentificationActivity activity) {
        activity.onPermissionGranted();
    }

}
