/*
 * Shows a sell-produce offer screen with two button handlers. The interested handler either opens
 * a web view or thanks the user and closes the screen; the not-interested handler closes it at
 * once. The choice depends on the province stored in SharedPrefManager, which initViews creates
 * and sendDataYaTertarik requires.
 */
package com.welnovel.drtania.mvvm.feature.sellproduce;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SellProduceBinding;
import app.camera.viewfinder.SharedPrefManager;
import app.photo.ToastHelper;

import base.BaseActivity;

import com.welnovel.drtania.mvvm.feature.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JualHasilLahanActivity extends BaseActivity {
    private SellProduceBinding binding;
    /**
     * Null until initViews runs. sendDataYaTertarik fails its not-null check if called before
     * that.
     */
    private SharedPrefManager sharedPrefManager;

    @Override // base.BaseActivity
    public void initViews() {
        this.sharedPrefManager = new SharedPrefManager(this);
    }

    @Override // base.BaseActivity
    public void initBinding() {
        SellProduceBinding inflate = SellProduceBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
    }

    @Override // base.BaseActivity
    public void observeViewModel() {
    }

    @Override // base.BaseActivity
    public void loadInitialData() {
    }

    /**
     * The View argument is only null-checked, never used.
     */
    public final void sendDataYaTertarik(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        SharedPrefManager sharedPrefManager2 = this.sharedPrefManager;
        Intrinsics.checkNotNull(sharedPrefManager2);
        // areEqual compares exactly and tolerates null. A missing province, or any other spelling
        // such as "jawa barat", takes the snackbar path.
        if (Intrinsics.areEqual(sharedPrefManager2.getProvince(), "Jawa Barat")) {
            Intent intent = new Intent(this, WebViewActivity.class);
            // Passed under the webview_feature key. This activity is not finished, so it stays
            // open behind the web view.
            intent.putExtra("webview_feature", 103);
            Unit unit = Unit.INSTANCE;
            startActivity(intent);
            return;
        }
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        SellProduceBinding sellProduceBinding = this.binding;
        if (sellProduceBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sellProduceBinding = null;
        }
        ConstraintLayout root = sellProduceBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        toastHelper.showSnackbar(root, "Terimakasih atas ketertarikannya.");
        // Finishing waits 1000 ms, so the snackbar on this binding's root is visible before the
        // screen closes.
        toastHelper.postDelayed(1000L, new FinishActivityAction());
    }

    public final void tidakTertarik(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        finish();
    }

    // Closes the screen once the delayed callback fires.
    final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {
        FinishActivityAction() {
            super(0);
        }

        public final void finishActivity() {
            JualHasilLahanActivity.this.finish();
        }

        @Override
        public Unit invoke() {
            finishActivity();
            return Unit.INSTANCE;
        }
    }
}
