/*
 * A full-screen dialog that collects a plant selection, three on/off category filters, one sort
 * choice spread over two radio groups, and an "only my posts" switch, then hands them to a
 * FilterListener. onCreateView builds the selected and default plant lists from the arguments and
 * the logged-in user's interests. onViewCreated turns all three filters on, checks the first sort
 * button, wires the handlers and draws the plant chips via refreshPlantList. The crop picker
 * activity is started with request code 111, and its result replaces selectedPlants in
 * onActivityResult. Apply turns the checked buttons into a sort key, calls the listener if there
 * is one, and dismisses.
 */
package app.catalog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.welnovel.drtania.R;
import com.welnovel.drtania.control.PlantType;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.data.models.user.v5.UserInfo;
import com.welnovel.drtania.mvvm.feature.catalog.CatalogCropPickerFilterActivity;
import com.welnovel.drtania.mvvm.feature.old.NotLoginActivity;

import app.adapters.CropsFilterAdapter;
import app.binding.DialogCommunityFeedsFilterBinding;
import app.camera.viewfinder.SharedPrefManager;
import session.UserSessionStore;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CatalogFilterFragment extends DialogFragment {
   /**
    * Shared factory whose newInstance builds a fragment with both a listener and the initial plant
    * keys in its arguments.
    */
   public static final CatalogFilterFragment.Factory factory = new CatalogFilterFragment.Factory((DefaultConstructorMarker)null);
   /**
    * Set in onCreateView and cleared in onDestroyView; getBinding fails its not-null check if
    * called outside that window.
    */
   private DialogCommunityFeedsFilterBinding binding;
   /**
    * Null when the fragment is built through the no-argument constructor; apply then skips the
    * callback and only dismisses.
    */
   private CatalogFilterFragment.FilterListener listener;
   /**
    * Held as fields so each sort handler can detach and reattach the other group's exact listener
    * object.
    */
   private final RadioGroup.OnCheckedChangeListener primarySortListener;
   private final RadioGroup.OnCheckedChangeListener secondarySortListener;
   /**
    * Plants shown as chips and sent on apply. It is replaced as a whole by reset, by the picker
    * result and by onCreateView, and is not edited in place afterwards.
    */
   private ArrayList<PlantType> selectedPlants;
   /**
    * Plants from the logged-in user's interest list, and empty for a guest. Reset assigns this
    * very list to selectedPlants, so both fields then point at one object.
    */
   private ArrayList<PlantType> defaultPlants;
   /**
    * Each flag is true when its category is selected and drawn green with white text. All three
    * start true in onViewCreated and go back to true on reset.
    */
   private boolean isFilter1Selected;
   private boolean isFilter2Selected;
   private boolean isFilter3Selected;

   /**
    * Unwraps the nullable binding; valid only between onCreateView and onDestroyView.
    */
   private final DialogCommunityFeedsFilterBinding getBinding() {
      DialogCommunityFeedsFilterBinding current = this.binding;
      Intrinsics.checkNotNull(current);
      return current;
   }

   // The two sort groups act as one: checking in one clears the other.
   private static final void onPrimarySortChanged(CatalogFilterFragment fragment, RadioGroup group, int checkedId) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // RadioGroup reports -1 after clearCheck, so only a real selection clears the other group,
      // and the clearing itself is ignored here.
      if (checkedId != -1) {
         // Detaching first keeps clearCheck from calling secondarySortListener; reattaching
         // afterwards lets later user taps on rgSort2 reach it again.
         fragment.getBinding().rgSort2.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)null);
         fragment.getBinding().rgSort2.clearCheck();
         fragment.getBinding().rgSort2.setOnCheckedChangeListener(fragment.secondarySortListener);
      }

   }

   /**
    * Mirror of onPrimarySortChanged: a real choice in rgSort2 clears rgSort1 with its listener
    * briefly removed.
    */
   private static final void onSecondarySortChanged(CatalogFilterFragment fragment, RadioGroup group, int checkedId) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      if (checkedId != -1) {
         fragment.getBinding().rgSort1.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)null);
         fragment.getBinding().rgSort1.clearCheck();
         fragment.getBinding().rgSort1.setOnCheckedChangeListener(fragment.primarySortListener);
      }

   }

   /**
    * Attached only for guests. The switch is unchecked again and the login screen opens, so a
    * guest cannot leave the own-posts filter on.
    */
   private static final void onMyPostSwitchClick(DialogCommunityFeedsFilterBinding binding, CatalogFilterFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(binding, "$this_with");
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      binding.swOnlyMyPost.setChecked(false);
      fragment.startActivity(new Intent(fragment.requireContext(), NotLoginActivity.class));
   }

   /**
    * Flips isFilter1Selected and swaps icon, text colour and background between the selected and
    * unselected looks; the flag is read on apply.
    */
   private static final void onDiseaseFilterClick(CatalogFilterFragment fragment, DialogCommunityFeedsFilterBinding binding, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(binding, "$this_with");
      if (!fragment.isFilter1Selected) {
         binding.ivDisease.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.marker_current_location));
         binding.tvPenyakit.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
         binding.llPenyakit.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.btn_green_round));
         fragment.isFilter1Selected = true;
      } else {
         binding.ivDisease.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.icon_home_identifikasi));
         binding.tvPenyakit.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
         binding.llPenyakit.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.border_silver_round));
         fragment.isFilter1Selected = false;
      }
   }

   /**
    * Same toggle as onDiseaseFilterClick, for the second category and isFilter2Selected.
    */
   private static final void onCultivationFilterClick(CatalogFilterFragment fragment, DialogCommunityFeedsFilterBinding binding, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(binding, "$this_with");
      if (!fragment.isFilter2Selected) {
         binding.ivBudidaya.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.marker_current_location));
         binding.tvBudidaya.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
         binding.llBudidaya.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.btn_green_round));
         fragment.isFilter2Selected = true;
      } else {
         binding.ivBudidaya.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.icon_home_tanya_ahli));
         binding.tvBudidaya.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
         binding.llBudidaya.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.border_silver_round));
         fragment.isFilter2Selected = false;
      }
   }

   /**
    * Same toggle for the third category and isFilter3Selected.
    */
   private static final void onGeneralFilterClick(CatalogFilterFragment fragment, DialogCommunityFeedsFilterBinding binding, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(binding, "$this_with");
      if (!fragment.isFilter3Selected) {
         binding.ivUmum.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.marker_current_location));
         binding.tvUmum.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
         binding.llUmum.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.btn_green_round));
         fragment.isFilter3Selected = true;
      } else {
         binding.ivUmum.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.icon_home_tanya_ahli));
         binding.tvUmum.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
         binding.llUmum.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.border_silver_round));
         fragment.isFilter3Selected = false;
      }
   }

   /**
    * Brings back the state onViewCreated sets up: first sort button, all three filters selected,
    * default plants and the switch off. Checking rb_sort_0 goes through primarySortListener, which
    * also clears rgSort2.
    */
   private static final void onResetClick(DialogCommunityFeedsFilterBinding binding, CatalogFilterFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(binding, "$this_with");
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      binding.rgSort1.check(R.id.rb_sort_0);
      binding.ivDisease.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.marker_current_location));
      binding.tvPenyakit.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
      binding.llPenyakit.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.btn_green_round));
      fragment.isFilter1Selected = true;
      binding.ivBudidaya.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.marker_current_location));
      binding.tvBudidaya.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
      binding.llBudidaya.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.btn_green_round));
      fragment.isFilter2Selected = true;
      binding.ivUmum.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.marker_current_location));
      binding.tvUmum.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
      binding.llUmum.setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.btn_green_round));
      fragment.isFilter3Selected = true;
      // defaultPlants is set in onCreateView, so this branch only exists for the
      // uninitialized-property error, and that call throws rather than returning.
      ArrayList<PlantType> defaults = fragment.defaultPlants;
      if (defaults == null) {
         Intrinsics.throwUninitializedPropertyAccessException("defaultListPlant");
         defaults = null;
      }

      fragment.selectedPlants = defaults;
      // Redraws the chips from the default plants; an empty default list shows the prompt again.
      fragment.refreshPlantList();
      binding.swOnlyMyPost.setChecked(false);
   }

   /**
    * Both this handler and onFilterChoiceClick open the same picker, one from the add text and one
    * from the empty-state prompt.
    */
   private static final void onAddPlantClick(CatalogFilterFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.openCropPicker();
   }

   private static final void onFilterChoiceClick(CatalogFilterFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.openCropPicker();
   }

   /**
    * Reads the flags, selected plants, sort key and switch state only at the moment of the tap;
    * nothing reaches the listener before then.
    */
   private static final void onApplyFilterClick(CatalogFilterFragment fragment, DialogCommunityFeedsFilterBinding binding, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(binding, "$this_with");
      CatalogFilterFragment.FilterListener filterListener = fragment.listener;
      if (filterListener != null) {
         ArrayList<PlantType> plants = fragment.selectedPlants;
         // selectedPlants is set in onCreateView, so this check holds once the view exists.
         Intrinsics.checkNotNull(plants);
         boolean filter1 = fragment.isFilter1Selected;
         boolean filter2 = fragment.isFilter2Selected;
         boolean filter3 = fragment.isFilter3Selected;
         String sortBy;
         // rgSort1 wins when it has a checked button. When the user picked in rgSort2, rgSort1 was
         // cleared and reports -1, so the inner switch runs. For example, rb_sort_1 checked gives
         // -1 here, then "popular". With neither group checked the key falls back to "new".
         switch(binding.rgSort1.getCheckedRadioButtonId()) {
         case R.id.rb_sort_0:
            sortBy = "new";
            break;
         case R.id.rb_sort_2:
            sortBy = "near";
            break;
         default:
            switch(binding.rgSort2.getCheckedRadioButtonId()) {
            case R.id.rb_sort_1:
               sortBy = "popular";
               break;
            case R.id.rb_sort_3:
               sortBy = "no_solution";
               break;
            default:
               sortBy = "new";
            }
         }

         // The list handed over is the fragment's own selectedPlants object, not a copy.
         filterListener.onFilterApplied(plants, filter1, filter2, filter3, sortBy, binding.swOnlyMyPost.isChecked());
      }

      // Dismisses whether or not a listener was set.
      fragment.dismiss();
   }

   private static final void onCloseClick(CatalogFilterFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.dismiss();
   }

   /**
    * Sends the current selection as plant keys under "selected_plants" so the picker can preselect
    * them. Request code 111 is the one onActivityResult matches.
    */
   private final void openCropPicker() {
      ArrayList<String> allMyPlants = new ArrayList<>();
      ArrayList<PlantType> plants = this.selectedPlants;
      Intrinsics.checkNotNull(plants);

      for (PlantType plant : plants) {
         allMyPlants.add(plant.getKey());
      }

      Intent intentCropPick = new Intent(this.getContext(), CatalogCropPickerFilterActivity.class);
      intentCropPick.putStringArrayListExtra("selected_plants", allMyPlants);
      this.startActivityForResult(intentCropPick, 111);
   }

   /**
    * An empty selection hides the RecyclerView, shows the prompt and status texts and labels the
    * add text "Tambahkan". Otherwise the chips are shown, the label is "Ubah" and the prompts are
    * hidden. A fresh adapter is built on each call, so the caller only needs to replace
    * selectedPlants first.
    */
   private final void refreshPlantList() {
      DialogCommunityFeedsFilterBinding binding = this.getBinding();
      ArrayList<PlantType> plants = this.selectedPlants;
      Intrinsics.checkNotNull(plants);
      TextView addText;
      String label;
      if (!plants.isEmpty()) {
         binding.tvFilterChoice.setVisibility(View.GONE);
         binding.tvFilterStatus.setVisibility(View.GONE);
         binding.rvFilter.setVisibility(View.VISIBLE);
         addText = binding.tvAddTanaman;
         label = "Ubah";
      } else {
         binding.tvFilterChoice.setVisibility(View.VISIBLE);
         binding.tvFilterStatus.setVisibility(View.VISIBLE);
         binding.rvFilter.setVisibility(View.GONE);
         addText = binding.tvAddTanaman;
         label = "Tambahkan";
      }

      addText.setText(label);
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      ArrayList<PlantType> listFilter = this.selectedPlants;
      Intrinsics.checkNotNull(listFilter);
      CropsFilterAdapter adapterFilterList = new CropsFilterAdapter(context, listFilter);
      binding.rvFilter.setAdapter(adapterFilterList);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = DialogCommunityFeedsFilterBinding.inflate(inflater, container, false);
      // Without arguments, for instance after the no-argument constructor, jsonListPlants stays
      // null.
      Bundle arguments = this.getArguments();
      ArrayList<String> jsonListPlants;
      if (arguments == null) {
         jsonListPlants = null;
      } else {
         jsonListPlants = arguments.getStringArrayList("filter_interest");
      }

      // Both lists are created anew each time the view is built, so a rebuilt view starts again
      // from the arguments and interests, not from earlier picker choices.
      this.selectedPlants = new ArrayList<>();
      this.defaultPlants = new ArrayList<>();
      SharedPrefManager prefManager = new SharedPrefManager(this.getContext());
      // Lists are filled only for a logged-in user; a guest keeps both empty and sees the
      // empty-state prompt.
      if (prefManager.isLoggedIn()) {
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         // A missing user record or user info leaves defaultPlants empty, but the argument list
         // below is still applied.
         UserJsonModel selfData = (UserJsonModel)UserSessionStore.Companion.getInstance().loadUser(context).getFirst();
         UserInfo userInfo;
         if (selfData != null && (userInfo = selfData.getUserInfo()) != null) {
            for (String it : userInfo.getInterest()) {
               ArrayList<PlantType> defaults = this.defaultPlants;
               if (defaults == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("defaultListPlant");
                  defaults = null;
               }

               PlantType plant;
               // A key findPlant cannot resolve gives null, fails checkNotNull and is caught, so
               // it becomes plant_others. Each interest therefore adds exactly one entry.
               try {
                  Intrinsics.checkNotNull(it);
                  plant = PlantType.Companion.findPlant(it);
                  Intrinsics.checkNotNull(plant);
               } catch (Exception e) {
                  e.printStackTrace();
                  plant = PlantType.plant_others;
               }

               defaults.add(plant);
            }
         }

         // Plant keys passed in the arguments take precedence over the user's interests.
         if (jsonListPlants != null) {
            for (String it : jsonListPlants) {
               // Entries equal to this literal are skipped and add no chip. Every other key
               // resolves as above, falling back to plant_others.
               if (!Intrinsics.areEqual(it, "000000000000000000000000")) {
                  ArrayList<PlantType> selected = this.selectedPlants;
                  Intrinsics.checkNotNull(selected);

                  PlantType plant;
                  try {
                     Intrinsics.checkNotNullExpressionValue(it, "item");
                     plant = PlantType.Companion.findPlant(it);
                     Intrinsics.checkNotNull(plant);
                  } catch (Exception e) {
                     e.printStackTrace();
                     plant = PlantType.plant_others;
                  }

                  selected.add(plant);
               }
            }
         } else {
            // No argument list means the selection starts from the defaults; addAll copies them
            // into the separate selectedPlants list.
            ArrayList<PlantType> selected = this.selectedPlants;
            Intrinsics.checkNotNull(selected);
            ArrayList<PlantType> defaults = this.defaultPlants;
            if (defaults == null) {
               Intrinsics.throwUninitializedPropertyAccessException("defaultListPlant");
               defaults = null;
            }

            selected.addAll(defaults);
         }
      }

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
   public void onResume() {
      super.onResume();
      // Returns the scroll view to the top each time the dialog resumes.
      this.getBinding().scrollView.scrollTo(0, 0);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Flags start true to match the selected look drawn just below, so the first tap on a
      // category unselects it.
      this.isFilter1Selected = true;
      this.isFilter2Selected = true;
      this.isFilter3Selected = true;
      DialogCommunityFeedsFilterBinding binding = this.getBinding();
      SharedPrefManager prefManager = new SharedPrefManager(this.getContext());
      // Logged-in users get no handler, so the switch toggles normally for them.
      if (!prefManager.isLoggedIn()) {
         binding.swOnlyMyPost.setOnClickListener(clicked -> onMyPostSwitchClick(binding, this, clicked));
      }

      // Chips laid out by a FlexboxLayoutManager so they wrap across lines.
      FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this.getContext());
      flexboxLayoutManager.setFlexDirection(0);
      flexboxLayoutManager.setJustifyContent(0);
      binding.rvFilter.setLayoutManager(flexboxLayoutManager);
      binding.ivDisease.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.marker_current_location));
      binding.tvPenyakit.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.white));
      binding.llPenyakit.setBackground(ContextCompat.getDrawable(this.requireContext(), R.drawable.btn_green_round));
      binding.ivBudidaya.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.marker_current_location));
      binding.tvBudidaya.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.white));
      binding.llBudidaya.setBackground(ContextCompat.getDrawable(this.requireContext(), R.drawable.btn_green_round));
      binding.ivUmum.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.marker_current_location));
      binding.tvUmum.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.white));
      binding.llUmum.setBackground(ContextCompat.getDrawable(this.requireContext(), R.drawable.btn_green_round));
      binding.llPenyakit.setOnClickListener(clicked -> onDiseaseFilterClick(this, binding, clicked));
      binding.llBudidaya.setOnClickListener(clicked -> onCultivationFilterClick(this, binding, clicked));
      binding.llUmum.setOnClickListener(clicked -> onGeneralFilterClick(this, binding, clicked));
      // Listeners are attached before the first check so that checking rb_sort_0 runs through
      // primarySortListener like a user tap.
      binding.rgSort1.setOnCheckedChangeListener(this.primarySortListener);
      binding.rgSort2.setOnCheckedChangeListener(this.secondarySortListener);
      binding.rgSort1.check(R.id.rb_sort_0);
      binding.btnResetSettings.setOnClickListener(clicked -> onResetClick(binding, this, clicked));
      binding.tvAddTanaman.setOnClickListener(clicked -> onAddPlantClick(this, clicked));
      binding.tvFilterChoice.setOnClickListener(clicked -> onFilterChoiceClick(this, clicked));
      binding.btnApplyFilter.setOnClickListener(clicked -> onApplyFilterClick(this, binding, clicked));
      binding.btnCloseFilter.setOnClickListener(clicked -> onCloseClick(this, clicked));
      // First draw of the chips from the lists built in onCreateView.
      this.refreshPlantList();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only a successful picker result (-1 is RESULT_OK) with data is used; a cancelled picker
      // keeps the current selection.
      if (requestCode == 111 && resultCode == -1 && data != null) {
         ArrayList<String> result = data.getStringArrayListExtra("update_selected_crops");
         // A new list is created before the extra is checked, so success with a null or empty
         // extra clears the selection and shows the prompt.
         this.selectedPlants = new ArrayList<>();
         if (result != null && !result.isEmpty()) {
            // Visits each index from 0 to lastIndex in order, stopping after the last. Unresolved
            // keys become plant_others, as in onCreateView.
            int index = 0;

            int lastIndex = result.size() - 1;
            if (lastIndex >= 0) {
               while(true) {
                  int i = index++;

                  PlantType currPlant;
                  try {
                     Object item = result.get(i);
                     Intrinsics.checkNotNullExpressionValue(item, "result[i]");
                     currPlant = PlantType.Companion.findPlant((String)item);
                     Intrinsics.checkNotNull(currPlant);
                  } catch (Exception e) {
                     e.printStackTrace();
                     currPlant = PlantType.plant_others;
                  }

                  if (currPlant != null) {
                     ArrayList<PlantType> selected = this.selectedPlants;
                     Intrinsics.checkNotNull(selected);
                     selected.add(currPlant);
                  }

                  if (i == lastIndex) {
                     break;
                  }
               }
            }
         }

         this.refreshPlantList();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Full-screen dialog style without a frame.
      this.setStyle(STYLE_NO_FRAME, R.style.AppTheme_FullScreenDialog);
   }

   /**
    * Main constructor; the sort listeners are built here because they capture this fragment and
    * must be the same objects the handlers reattach.
    */
   public CatalogFilterFragment(FilterListener listener) {
      this.listener = listener;
      this.primarySortListener = (group, checkedId) -> onPrimarySortChanged(this, group, checkedId);
      this.secondarySortListener = (group, checkedId) -> onSecondarySortChanged(this, group, checkedId);
   }

   /**
    * Default-argument bridge: bit 1 of mask means the listener was omitted and is replaced by
    * null.
    */
   public CatalogFilterFragment(FilterListener listener, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : listener);
   }

   /**
    * No-argument constructor the framework can call on recreation; the listener is then null, so
    * apply only dismisses.
    */
   public CatalogFilterFragment() {
      this((FilterListener)null, 1, (DefaultConstructorMarker)null);
   }

   /**
    * Receives the chosen plants, the three category flags, the sort key ("new", "near", "popular"
    * or "no_solution") and the own-posts switch state.
    */
   public interface FilterListener {
      void onFilterApplied(ArrayList<PlantType> selectedPlants, boolean filter1Selected, boolean filter2Selected, boolean filter3Selected, String sortBy, boolean onlyMyPost);
   }

   public static final class Factory {
      private Factory() {
      }

      /**
       * Puts the plant keys under "filter_interest", the key onCreateView reads. Both parameters
       * must be non-null.
       */
      public final CatalogFilterFragment newInstance(CatalogFilterFragment.FilterListener listener, ArrayList<String> arrayList) {
         Intrinsics.checkNotNullParameter(listener, "listener");
         Intrinsics.checkNotNullParameter(arrayList, "arrayList");
         Bundle args = new Bundle();
         args.putStringArrayList("filter_interest", arrayList);
         CatalogFilterFragment fragment = new CatalogFilterFragment(listener);
         fragment.setArguments(args);
         return fragment;
      }

      /**
       * Bridge constructor taking a marker that is ignored; used only to create the shared factory
       * field.
       */
      public Factory(DefaultConstructorMarker marker) {
         this();
      }
   }
}
