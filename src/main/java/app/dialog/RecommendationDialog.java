/*
 * Shows plant recommendations that are passed in as JSON in the fragment arguments. newInstance
 * serializes a PlantRecommendation with Gson under the "recommendations" key. onViewCreated parses
 * it back, resolves the plant type, and then fills a title and a RecommendationAdapter list, or
 * shows a no-recommendation message. Because the data sits in the arguments, it is still there
 * when the framework recreates the fragment.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import app.binding.RecommendationDialogBinding;
import app.torviria.adapter.PlantRecommendation;
import app.torviria.adapter.RecommendationAdapter;
import logging.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnovel.drtania.R;
import com.welnovel.drtania.control.PlantType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendationDialog extends DialogFragment {
   public static final RecommendationDialog.Companion Companion = new RecommendationDialog.Companion((DefaultConstructorMarker)null);
   private RecommendationDialogBinding binding;
   /**
    * Stays null when the arguments or the key are missing; then only the close button is wired.
    */
   private PlantRecommendation recommendations;
   private RecommendationAdapter adapter;

   private final RecommendationDialogBinding getBinding() {
      RecommendationDialogBinding current = this.binding;
      Intrinsics.checkNotNull(current);
      return current;
   }

   private static final void onViewCreated$lambda$2(RecommendationDialog this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.dismiss();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = RecommendationDialogBinding.inflate(inflater, container, false);
      RelativeLayout root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public void onDestroyView() {
      this.binding = null;
      super.onDestroyView();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Bundle extras = this.getArguments();
      if (extras != null) {
         // Returns null when the key is absent, so parsing is skipped.
         String json = extras.getString("recommendations", (String)null);
         if (json != null) {
            // The TypeToken subclass passes the full PlantRecommendation type to Gson.
            this.recommendations = (PlantRecommendation)(new Gson()).fromJson(json, (new RecommendationDialog.RecommendationTypeToken()).getType());
         }
      }

      RecommendationDialogBinding binding = this.getBinding();
      PlantRecommendation it = this.recommendations;
      if (it != null) {
         // Logs the recommendation's string form.
         Logger.log(String.valueOf(it));

         PlantType plantType;
         try {
            // Same fallback as elsewhere: a null result or a lookup failure ends up as
            // plant_others.
            plantType = PlantType.lookup.find(it.getPlantId());
            Intrinsics.checkNotNull(plantType);
         } catch (Exception e) {
            e.printStackTrace();
            plantType = PlantType.plant_others;
         }

         // When there are recommendations, the title is built from the plant label and the hst
         // value, and the adapter gets the whole recommendation object. Otherwise a fixed message
         // is shown and the list is hidden.
         if (!it.getRecommendations().isEmpty()) {
            binding.titleText.setText("Berdasarkan data, hari ini tanaman " + plantType.getLabel() + "mu berumur " + it.getHst() + " HST (Hari Setelah Tanam). Berikut adalah rekomendasi dari Tania:");
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            RecommendationAdapter recommendationAdapter = new RecommendationAdapter(context, it);
            this.adapter = recommendationAdapter;
            binding.rvRecommendation.setAdapter(recommendationAdapter);
         } else {
            binding.titleText.setText("Tidak ada rekomendasi untukmu di hari ini");
            binding.titleText.setGravity(17);
            binding.rvRecommendation.setVisibility(View.GONE);
         }
      }

      binding.btnClose.setOnClickListener(clickedView -> onViewCreated$lambda$2(this, clickedView));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Serializes to JSON under the same key that onViewCreated reads, so both must stay in step.
       */
      public final RecommendationDialog newInstance(PlantRecommendation recommendations) {
         Intrinsics.checkNotNullParameter(recommendations, "recommendations");
         Bundle args = new Bundle();
         args.putString("recommendations", (new Gson()).toJson(recommendations));
         RecommendationDialog dialog = new RecommendationDialog();
         dialog.setArguments(args);
         return dialog;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   // Captures the generic type PlantRecommendation for Gson
   public static final class RecommendationTypeToken extends TypeToken<PlantRecommendation> {
      /**
       * Created for each parse only so Gson can read the generic type.
       */
      RecommendationTypeToken() {
      }
   }
}
