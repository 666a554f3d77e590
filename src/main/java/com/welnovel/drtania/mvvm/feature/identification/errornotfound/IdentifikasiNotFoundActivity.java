/*
 * Shown when an identification finds no match: it previews the captured photo named by the
 * imagepath extra and offers two ways on, the ask-expert screen or a community web page. initViews
 * stores the path, initBinding sets the layout, and observeViewModel sets up window, toolbar and
 * buttons and then loads the preview, which needs both binding and path. Back, Up, and a RESULT_OK
 * reply to request 102 all finish this screen with RESULT_OK for the caller.
 */
package com.welnovel.drtania.mvvm.feature.identification.errornotfound;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.askexpert.AskExpertActivity;

import app.binding.IdentificationNotFoundBinding;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.photo.ToastHelper;

public final class IdentifikasiNotFoundActivity extends BaseActivity {

    /**
     * Stays empty when no imagepath extra was passed.
     */
    private String imagePath = "";
    private IdentificationNotFoundBinding binding;

    /**
     * Glide loads the file through a file Uri asynchronously and shows the silverstrong color as
     * placeholder until the image is ready.
     */
    private final void loadImagePreview() {
        File file = new File(imagePath);
        RequestBuilder<Drawable> requestBuilder = (RequestBuilder<Drawable>) Glide.with(this).load(Uri.fromFile(file)).placeholder(R.color.silverstrong);
        IdentificationNotFoundBinding identificationNotFoundBinding = binding;
        if (identificationNotFoundBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            identificationNotFoundBinding = null;
        }
        requestBuilder.into(identificationNotFoundBinding.ivPictureTaken);
    }

    /**
     * -1 is RESULT_OK, and the empty intent carries no data. The caller only learns that the user
     * left this screen.
     */
    private final void finishWithResult() {
        Intent intent = new Intent();
        setResult(-1, intent);
        finish();
    }

    private static final void openAskExpert(IdentifikasiNotFoundActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent((android.content.Context) this$0, AskExpertActivity.class));
    }

    /**
     * Opens a fixed web address with an ACTION_VIEW intent, so any app able to show it, usually a
     * browser, handles it.
     */
    private static final void openFacebookGroup(IdentifikasiNotFoundActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://community.example/groups/support/"));
        this$0.startActivity(intent);
    }

    @Override
    public void initViews() {
        String path = this.getIntent().getStringExtra("imagepath");
        if (path != null) {
            this.imagePath = path;
        }
    }

    @Override
    public void initBinding() {
        IdentificationNotFoundBinding identificationNotFoundBinding = IdentificationNotFoundBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(identificationNotFoundBinding, "inflate(layoutInflater)");
        this.binding = identificationNotFoundBinding;
        if (identificationNotFoundBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            identificationNotFoundBinding = null;
        }
        this.setContentView(identificationNotFoundBinding.getRoot());
    }

    @Override
    public void loadInitialData() {
    }

    @Override
    public void observeViewModel() {
        ToastHelper instance = ToastHelper.instance;
        instance.setupWindow(this);
        IdentificationNotFoundBinding identificationNotFoundBinding = this.binding;
        if (identificationNotFoundBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            identificationNotFoundBinding = null;
        }
        Toolbar toolbar = identificationNotFoundBinding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        instance.setupToolbar(toolbar, "", (android.app.Activity) this);
        // The binding was null-checked just above, so the listeners and the preview all use the
        // same inflated layout.
        identificationNotFoundBinding.contentIdentifikasiNotFound.tanyaAhli.setOnClickListener(view -> openAskExpert(this, view));
        identificationNotFoundBinding.contentIdentifikasiNotFound.tanyaKomunitas.setOnClickListener(view -> openFacebookGroup(this, view));
        // Called last because it needs both the binding and the image path stored earlier.
        this.loadImagePreview();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 102 with RESULT_OK closes this screen, passing RESULT_OK on with an
        // empty intent. Any other result leaves it open.
        if (requestCode == 102 && resultCode == -1) {
            Intent intent = new Intent();
            setResult(-1, intent);
            finish();
        }
    }

    public void onBackPressed() {
        // Sets the result and finishes before super runs, so the caller always receives RESULT_OK
        // on back.
        this.finishWithResult();
        super.onBackPressed();
    }

    public boolean onOptionsItemSelected(final MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home. Up reports RESULT_OK the same way back does.
        if (item.getItemId() == 16908332) {
            this.finishWithResult();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
