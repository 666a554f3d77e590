/*
 * Shows the captured photo above a grid of identification results and hands the chosen result to
 * the next screen. initViews reads the "imagepath" and "model" extras and parses the model JSON
 * into an IdentificationResponse. observeViewModel then loads the image and builds the grid from
 * that model, so the model must already be set. A tap on a result position opens the success
 * screen with that one result. Any other position opens the not-registered screen with the whole
 * response. Both screens are started with request code 102, and a RESULT_OK from either is passed
 * up before this screen closes.
 */
package com.welnovel.drtania.mvvm.feature.identification.plantregistered;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.Toolbar;

import app.binding.ChoosePlantActivityBinding;
import app.photo.ToastHelper;

import base.BaseActivity;

import adapter.ChoosePlantAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.identification.IdentificationResponse;
import com.welnovel.drtania.mvvm.data.models.identification.IdentificationResponse.Payload.Result;
import com.welnovel.drtania.mvvm.feature.identification.plantnotregistered.ChoosePlantFalseActivity;
import com.welnovel.drtania.mvvm.feature.identification.success.IdentificationSuccessActivity;

import java.io.File;
import java.util.ArrayList;

public final class ChoosePlantTrueActivity extends BaseActivity {

   private ChoosePlantActivityBinding binding;

   /**
    * Stays empty unless the "imagepath" extra is present; loadImage builds a File from it, and
    * Glide shows the silverstrong color if the load fails.
    */
   private String imagePath = "";

   /**
    * Must be filled from the "model" extra before setupResultList or a click runs, because both
    * read its payload without a check.
    */
   private IdentificationResponse model;

   private final void loadImage() {
      File file = new File(this.imagePath);
      ((RequestBuilder<Drawable>) Glide.with(this).load(Uri.fromFile(file)).error(R.color.silverstrong)).into(binding.ivPictureTaken);
   }

   private final void setupResultList() {
      // The adapter gets its own copy of the results list, while onResultClick still indexes the
      // model's list.
      ArrayList results = new ArrayList(this.model.getPayload().getResults());
      ChoosePlantAdapter resultAdapter = new ChoosePlantAdapter(this, results);
      this.binding.contentChoosePlant.gridView.setAdapter(resultAdapter);
      // The handler is static, so the activity is passed to it explicitly.
      this.binding.contentChoosePlant.gridView.setOnItemClickListener((parent, view, position, id) -> onResultClick(this, parent, view, position, id));
   }

   private static final void onResultClick(ChoosePlantTrueActivity activity, AdapterView parent, View view, int position, long id) {
      // Rows past the identification results open the not-registered flow
      if(position < activity.model.getPayload().getResults().size()) {
         Result result = (Result)activity.model.getPayload().getResults().get(position);
         Intent intent = new Intent(activity, IdentificationSuccessActivity.class);
         // Only the tapped result is serialized, and IdentificationSuccessActivity parses it back
         // with ResultTypeToken.
         intent.putExtra("model", new Gson().toJson(result));
         intent.putExtra("imagepath", activity.imagePath);
         activity.startActivityForResult(intent, 102);
      } else {
         Intent intent = new Intent(activity, ChoosePlantFalseActivity.class);
         intent.putExtra("imagepath", activity.imagePath);
         Gson gson = new Gson();
         // Unlike the success branch, the whole response is forwarded here, not a single result.
         intent.putExtra("model", gson.toJson(activity.model));
         activity.startActivityForResult(intent, 102);
      }

   }

   @Override
   public void initViews() {
      String imagePathExtra = this.getIntent().getStringExtra("imagepath");
      if(imagePathExtra != null) {
         this.imagePath = imagePathExtra;
      }

      String modelExtra = this.getIntent().getStringExtra("model");
      if(modelExtra != null) {
         // Despite its name, ResultListTypeToken targets IdentificationResponse, so the extra must
         // hold a whole response object.
         Object parsed = (new Gson()).fromJson(modelExtra, (new ResultListTypeToken()).getType());
         this.model = (IdentificationResponse)parsed;
      }

   }

   @Override
   public void initBinding() {
      ChoosePlantActivityBinding inflated = ChoosePlantActivityBinding.inflate(this.getLayoutInflater());
      this.binding = inflated;
      this.setContentView(this.binding.getRoot());
   }

   @Override
   public void loadInitialData() {
   }

   @Override
   public void observeViewModel() {
      ToastHelper toastHelper = ToastHelper.INSTANCE;
      toastHelper.setupWindow(this);
      Toolbar toolbar = this.binding.toolbar;
      toastHelper.setupToolbar(toolbar, "", this);
      this.loadImage();
      this.setupResultList();
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Both launches use 102, and -1 is RESULT_OK, so a success anywhere further along closes
      // this screen and reports RESULT_OK to its own caller.
      if(requestCode == 102 && resultCode == -1) {
         this.setResult(-1, new Intent());
         this.finish();
      }

   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Up navigation finishes without calling setResult, so the caller receives RESULT_CANCELED.
      if(item.getItemId() == android.R.id.home) {
         this.finish();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }
}
