/*
 * Shows a failure screen whose text and picture depend on the "failed" intent extra, wired through
 * the BaseActivity hooks. initBinding inflates the layout and keeps the binding, and initViews
 * reads the extra. observeViewModel then sets the close action and, for the "subscription" type,
 * swaps in the subscription texts and image, so it needs both earlier values to be in place.
 */
package com.welnovel.drtania.mvvm.feature.old;

import android.view.View;

import com.welnovel.drtania.R;

import app.camera.viewfinder.ClickListener;

import app.binding.FailedDialogBinding;

import base.BaseActivity;

import app.photo.ToastHelper;

import timber.log.Timber;

public final class FailedDialogActivity extends BaseActivity {
   private FailedDialogBinding binding;
   private String failedType;

   @Override
   public void initViews() {
      this.setRequestedOrientation(1);
      this.failedType = this.getIntent().getStringExtra("failed");
   }

   @Override
   public void initBinding() {
      FailedDialogBinding inflated = FailedDialogBinding.inflate(this.getLayoutInflater());
      this.binding = inflated;
      this.setContentView(inflated.getRoot());
   }

   @Override
   public void loadInitialData() {
   }

   @Override
   public void observeViewModel() {
      ToastHelper.INSTANCE.setup(this);
      FailedDialogBinding binding = this.binding;

      binding.closeText.setOnClickListener(new ClickListener() {
         @Override
         public void onClicked(View view) {
            FailedDialogActivity.this.finish();
         }
      });

      try {
         // Calling equals on the literal keeps a missing extra (null) from throwing; any other
         // value leaves the layout's own texts and picture.
         if ("subscription".equals(this.failedType)) {
            binding.closeText.setText(this.getString(R.string.success_subscription_button));
            binding.titleText.setText(this.getString(R.string.failed_subscription_title));
            binding.subtitleText.setText(this.getString(R.string.failed_subscription_subtitle));
            binding.pictureImage.setImageResource(R.drawable.tania_sorry);
         }

      } catch (Exception e) {
         Timber.e(e);
      }
   }
}
