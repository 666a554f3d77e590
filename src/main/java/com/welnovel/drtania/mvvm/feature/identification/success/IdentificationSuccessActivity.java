/*
 * Shows the photo and the diseases of one identification result, and lets the user open a disease
 * in the catalog or ask an expert. initViews parses the "model" extra into a Result and loads the
 * image. observeViewModel builds the click listener before the list, because setupRecyclerView
 * hands that listener to the adapter. A detail tap stores the disease id and asks DiseaseViewModel
 * to load the plant. The observer from loadInitialData receives the plant, and onDiseasesLoaded
 * searches the plant's diseases for the stored id. A RESULT_OK on request 102 makes this screen
 * return RESULT_OK and finish.
 */
package com.welnovel.drtania.mvvm.feature.identification.success;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MenuItem;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.IdentificationSuccessBinding;
import app.camera.viewfinder.SharedPrefManager;
import app.dialog3.LoadingDialog;
import app.photo.ToastHelper;

import base.BaseActivity;

import catalog.fragment.DiseaseViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantWithDiseases;
import com.welnovel.drtania.mvvm.data.models.identification.IdentificationResponse.Payload.Result;
import com.welnovel.drtania.mvvm.feature.askexpert.AskExpertActivity;
import com.welnovel.drtania.mvvm.feature.catalog.CatalogDiseaseDetailActivity;
import com.welnovel.drtania.mvvm.feature.old.NotLoginActivity;

import androidx.appcompat.app.ActionBar;

import identification.IdentificationAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import models.DiseaseItem;

import com.welnovel.drtania.mvvm.feature.identification.success.ViewModelFactory;

import kotlin.jvm.internal.Reflection;

public final class IdentificationSuccessActivity extends BaseActivity {

   private IdentificationAdapter adapter;
   private IdentificationSuccessBinding binding;
   /**
    * Holds the ViewModelLazy; the DiseaseViewModel is created or fetched from this activity's
    * store on the first getValue.
    */
   private final Lazy viewModel;
   /**
    * Reset to false on each detail tap; onDiseasesLoaded then sets it to whether the lookup found
    * the disease.
    */
   private boolean hasMatchingDisease;
   private String imagePath = "";
   private LoadingDialog loadingDialog;
   private IdentificationAdapter.OnItemActionListener onClickListener;
   private Result modelDisease;
   private SharedPrefManager sharedPrefManager;
   /**
    * Empty until a logged-in detail tap sets it, and the plant observer skips updates while it is
    * empty.
    */
   private String selectedDiseaseId = "";

   public IdentificationSuccessActivity() {
      // The view model is created on first use with a factory bound to the application context
      Function0<ViewModelProvider.Factory> factoryProducer = () -> new ViewModelFactory(getApplicationContext());
      // ViewModelStoreProvider hands over this activity's own store, so the view model keeps the
      // lifetime of that store.
      this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DiseaseViewModel.class), new ViewModelStoreProvider(this), factoryProducer);
   }

   private final DiseaseViewModel getViewModel() {
      // The first call must come after the activity is attached, since the factory calls
      // getApplicationContext.
      return (DiseaseViewModel)this.viewModel.getValue();
   }

   private final void loadImage() {
      File file = new File(this.imagePath);
      RequestBuilder<Drawable> request = (RequestBuilder) Glide.with(this).load(Uri.fromFile(file)).error(R.color.silverstrong);
      request.into(this.binding.picture);
   }

   /**
    * Runs a linear search for the first disease whose id equals selectedDiseaseId, and
    * Objects.equals also matches two null ids. For example, with disease ids [A, B] and B
    * selected, the loop stops at B. It then opens the catalog detail with DISEASE_ID B and the
    * plant's PLANT_ID.
    */
   private static final void onDiseasesLoaded(IdentificationSuccessActivity activity, PlantWithDiseases diseases) {
      Iterator<DiseaseRoomModel> iterator = diseases.getDiseases().iterator();
      DiseaseRoomModel model = null;

      while(iterator.hasNext()) {
         DiseaseRoomModel candidate = iterator.next();
         if(Objects.equals(candidate.getDiseaseId(), activity.selectedDiseaseId)) {
            model = candidate;
            break;
         }
      }

      if(model != null) {
         activity.hasMatchingDisease = true;
         Intent intent = new Intent(activity, CatalogDiseaseDetailActivity.class);
         intent.putExtra("DISEASE_ID", model.getDiseaseId());
         intent.putExtra("PLANT_ID", diseases.getPlant().getPlantId());
         activity.startActivity(intent);
      } else {
         activity.hasMatchingDisease = false;
         ToastHelper toastHelper = ToastHelper.INSTANCE;
         CoordinatorLayout root = activity.binding.getRoot();
         // When no disease matches, the user stays on this screen and sees a fixed snackbar
         // message.
         toastHelper.showSnackbar(root, "Penyakit Tanaman tidak ditemukan di Katalog");
      }

   }

   private final void setupClickListeners() {
      this.onClickListener = new IdentificationAdapter.OnItemActionListener() {
         @Override
         public void onDetailClick(int position, DiseaseItem model) {
            IdentificationSuccessActivity.this.hasMatchingDisease = false;
            // A logged-out user is sent to NotLoginActivity, and selectedDiseaseId keeps its old
            // value.
            if(IdentificationSuccessActivity.this.sharedPrefManager.isLoggedIn()) {
               IdentificationSuccessActivity.this.selectedDiseaseId = model.getDiseaseId();
               // The loaded plant comes back through the observer registered in loadInitialData,
               // not as a return value here.
               IdentificationSuccessActivity.this.getViewModel().loadPlant(model.getPlantId());
            } else {
               Intent intent = new Intent(IdentificationSuccessActivity.this, NotLoginActivity.class);
               IdentificationSuccessActivity.this.startActivity(intent);
            }

         }

         @Override
         public void onAskClick(int position, DiseaseItem model) {
            Intent intent = new Intent(IdentificationSuccessActivity.this, AskExpertActivity.class);
            // Uses the same request code 102, so a RESULT_OK from the expert screen closes this
            // screen through onActivityResult.
            IdentificationSuccessActivity.this.startActivityForResult(intent, 102);
         }
      };
   }

   private final void setupRecyclerView() {
      ArrayList<DiseaseItem> items = new ArrayList<>();

      // modelDisease must be parsed by now. Each disease becomes one DiseaseItem that carries the
      // result's plant name and id, which a later detail tap needs in order to load the plant.
      for(Result.Disease disease : this.modelDisease.getDiseases()) {
         DiseaseItem item = new DiseaseItem();
         item.setDiseaseImage(disease.getDiseaseImage());
         String diseaseCause = disease.getDiseaseCause();
         if(diseaseCause == null) {
            // A null cause becomes an empty string, while the other fields are copied unchanged.
            diseaseCause = "";
         }

         item.setDiseaseCause(diseaseCause);
         item.setDiseaseName(disease.getDiseaseName());
         item.setConfidence(disease.getConfidence());
         item.setPlantName(this.modelDisease.getPlantName());
         item.setPlantId(this.modelDisease.getPlantId());
         item.setDiseaseId(disease.getDiseaseId());
         items.add(item);
      }

      // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
      this.binding.contentDone.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
      this.adapter = new IdentificationAdapter(items, this);
      // onClickListener is built by setupClickListeners, which observeViewModel runs just before
      // this method.
      this.adapter.setListener(this.onClickListener);
      RecyclerView recyclerView = this.binding.contentDone.recyclerView;
      recyclerView.setAdapter(this.adapter);
   }

   @Override
   public void initViews() {
      // The loading dialog is built here and cannot be dismissed by a touch outside it.
      LoadingDialog dialog = new LoadingDialog(this);
      this.loadingDialog = dialog;
      dialog.setCanceledOnTouchOutside(false);
      this.sharedPrefManager = new SharedPrefManager(this);
      String imagePathExtra = this.getIntent().getStringExtra("imagepath");
      if(imagePathExtra != null) {
         this.imagePath = imagePathExtra;
      }

      String modelExtra = this.getIntent().getStringExtra("model");
      if(modelExtra != null) {
         // Parses a single Result, which matches what ChoosePlantTrueActivity puts under "model"
         // in its success branch.
         Object parsed = (new Gson()).fromJson(modelExtra, (new ResultTypeToken()).getType());
         this.modelDisease = (Result)parsed;
      }

      // The image loads in initViews, so the binding must already be inflated by initBinding.
      this.loadImage();
   }

   @Override
   public void initBinding() {
      IdentificationSuccessBinding inflated = IdentificationSuccessBinding.inflate(this.getLayoutInflater());
      this.binding = inflated;
      this.setContentView(this.binding.getRoot());
   }

   @Override
   public void loadInitialData() {
      // Observed with this activity as lifecycle owner, and every update that passes the check
      // below runs a new lookup against selectedDiseaseId.
      this.getViewModel().getSelectedPlant().observe(this, diseases -> {
         // A plant kept from an earlier instance arrives before any lookup here and is skipped.
         if(!"".equals(this.selectedDiseaseId)) {
            onDiseasesLoaded(this, diseases);
         }
      });
   }

   @Override
   public void observeViewModel() {
      ToastHelper toastHelper = ToastHelper.INSTANCE;
      toastHelper.setupWindow(this);
      MaterialToolbar toolbar = this.binding.toolbar;
      toastHelper.setupToolbar(toolbar, "", this);
      ActionBar actionBar = this.getSupportActionBar();
      // The action bar is only present once setupToolbar has installed the toolbar, which is why
      // it is checked for null.
      if(actionBar != null) {
         actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
      }

      this.setupClickListeners();
      this.setupRecyclerView();
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Code 102 here comes only from AskExpertActivity, and its RESULT_OK is passed on to this
      // screen's caller.
      if(requestCode == 102 && resultCode == -1) {
         this.setResult(-1, new Intent());
         this.finish();
      }

   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Up navigation finishes without a result, so the caller receives RESULT_CANCELED.
      if(item.getItemId() == android.R.id.home) {
         this.finish();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }
}
