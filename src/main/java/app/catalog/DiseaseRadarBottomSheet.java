/*
 * Bottom-sheet dialog that shows one disease-radar entry, either an expert-answered question or an
 * automatic identification result. The Companion factory stores the model as JSON under the "data"
 * argument. onViewCreated parses it back, first as a Question and, when that has no question, also
 * as an Identification, then fills one of the two views. Tapping a conclusion or a suggested
 * disease opens the catalog disease page when the catalog is downloaded and the user is logged in,
 * the login screen when not, or the catalog download dialog first. The binding exists only between
 * onCreateView and onDestroyView, and remote config and preferences are set in onViewCreated, so
 * every view and download callback depends on both.
 */
package app.catalog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;

import app.disease.DiseaseOptionAdapter;
import app.photo.ToastHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welnovel.drtania.R;
import com.welnovel.drtania.control.AmountType;
import com.welnovel.drtania.control.PlantType;
import com.welnovel.drtania.mvvm.data.database.PlantCatalogDatabase;
import com.welnovel.drtania.mvvm.data.models.diseaseradar.IdentificationResponse;
import com.welnovel.drtania.mvvm.data.models.diseaseradar.QuestionResponse;
import com.welnovel.drtania.mvvm.feature.catalog.CatalogDiseaseDetailActivity;
import com.welnovel.drtania.mvvm.feature.diseaseradar.DiseaseRadarDataModel;
import com.welnovel.drtania.mvvm.feature.old.NotLoginActivity;

import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

import app.camera.viewfinder.DateFormatKt;
import app.camera.viewfinder.SharedPrefManager;

import app.binding.DiseaseRadarSheetBinding;
import timber.log.Timber;

public final class DiseaseRadarBottomSheet extends BottomSheetDialogFragment {
   /**
    * Holds the factory used by callers that reach it as DiseaseRadarBottomSheet.Companion.
    */
   public static final DiseaseRadarBottomSheet.Companion Companion = new DiseaseRadarBottomSheet.Companion();
   private final Gson gson = new Gson();
   private FirebaseRemoteConfig firebaseRemoteConfig;
   private SharedPrefManager sharedPrefManager;
   private DiseaseRadarSheetBinding binding;
   /**
    * Parsed in onViewCreated and must be non-null there; its inner question decides which view is
    * shown.
    */
   private DiseaseRadarDataModel.Question question;
   /**
    * Set only when the parsed question has no inner question, so it is null for question entries.
    */
   private DiseaseRadarDataModel.Identification identification;
   /**
    * Starts empty and is set from the notes' disease id in showQuestionView; onConclusionClick
    * acts only when the clicked notes carry this same id.
    */
   private String currentDiseaseId = "";
   /**
    * May stay null; onDismiss checks it before calling.
    */
   private DiseaseRadarBottomSheet.DismissListener dismissListener;

   // Shows the identification result with the list of suggested diseases.
   private final void showIdentificationView() {
      // Logs the identification as JSON, which prints "null" when there is none.
      Timber.d("DiseaseDataIdentification: " + (new Gson()).toJson(this.identification));
      DiseaseRadarDataModel.Identification identificationData = this.identification;
      List<IdentificationResponse.Chat.DiseaseOption> diseaseOptions = null;
      IdentificationResponse response;
      if (identificationData == null) {
         response = null;
      } else {
         response = identificationData.getIdentification();
      }

      DiseaseRadarSheetBinding sheetBinding = this.getBinding();
      sheetBinding.questionDialog.setVisibility(View.GONE);
      sheetBinding.identificationDialog.setVisibility(View.VISIBLE);
      TextView dateIdentification = sheetBinding.dateIdentification;
      String date = null;
      // With no response the date stays null, and TextView.setText(null) shows empty text.
      if (response != null) {
         long updatedAt = response.getUpdatedAt();
         Context context = this.requireContext();
         date = DateFormatKt.formatLongDate(context, updatedAt);
      }

      dateIdentification.setText(date);

      // Any exception while building the list is only printed, leaving both the result and
      // not-available views as they were.
      try {
         Timber.d("DiseaseOptions: " + response);
         if (response != null) {
            IdentificationResponse.Chat chat = response.getChat();
            if (chat != null) {
               diseaseOptions = chat.getDiseaseOptions();
            }
         }

         // A null or empty list, for example a chat with zero options, shows the not-available
         // view instead of the list.
         if (diseaseOptions != null && !diseaseOptions.isEmpty()) {
            Context context = this.requireContext();
            DiseaseOptionAdapter adapter = new DiseaseOptionAdapter(context, diseaseOptions);
            adapter.setListener(new DiseaseOptionAdapter.DiseaseClickListener() {
               @Override
               public void onDiseaseClick(String plantId, String diseaseId) {
                  // The listener checks three cases in order: no catalog downloaded opens the
                  // download dialog, a logged-in user opens the disease detail with both ids, and
                  // anyone else goes to the login screen.
                  SharedPrefManager prefManager = new SharedPrefManager(DiseaseRadarBottomSheet.this.requireContext());
                  if (!(new SharedPrefManager(DiseaseRadarBottomSheet.this.requireContext())).isCatalogDownloaded()) {
                     Timber.d("clConclusion clicked no downloaded catalog");
                     DiseaseRadarBottomSheet.requestCatalogDownload(DiseaseRadarBottomSheet.this);
                  } else if (prefManager.isLoggedIn()) {
                     Intent intent = new Intent(DiseaseRadarBottomSheet.this.requireContext(), CatalogDiseaseDetailActivity.class);
                     intent.putExtra("DISEASE_ID", diseaseId);
                     intent.putExtra("PLANT_ID", plantId);
                     // Unlike onConclusionClick, this path leaves the sheet open after starting
                     // the detail page.
                     DiseaseRadarBottomSheet.this.requireActivity().startActivity(intent);
                  } else {
                     Intent intent = new Intent(DiseaseRadarBottomSheet.this.requireContext(), NotLoginActivity.class);
                     DiseaseRadarBottomSheet.this.requireActivity().startActivity(intent);
                  }
               }
            });
            sheetBinding.diseaseList.setAdapter(adapter);
            RecyclerView diseaseList = sheetBinding.diseaseList;
            Context listContext = this.requireContext();
            diseaseList.setLayoutManager(new LinearLayoutManager(listContext));
            sheetBinding.diseaseIdentification.setVisibility(View.VISIBLE);
            sheetBinding.identificationNotAvailable.setVisibility(View.GONE);
         } else {
            sheetBinding.diseaseIdentification.setVisibility(View.GONE);
            sheetBinding.identificationNotAvailable.setVisibility(View.VISIBLE);
         }
      } catch (Exception exception) {
         exception.printStackTrace();
      }
   }

   // Shows the question with its date, severity and the expert's conclusion, if any.
   private final void showQuestionView() {
      DiseaseRadarDataModel.Question questionData = this.question;
      QuestionResponse.Question questionDetail = null;
      QuestionResponse response;
      if (questionData == null) {
         response = null;
      } else {
         response = questionData.getQuestion();
      }

      DiseaseRadarSheetBinding sheetBinding = this.getBinding();
      Timber.d("DiseaseData: " + (new Gson()).toJson(response));
      // Shows the question view and hides the identification view; showIdentificationView does the
      // reverse.
      sheetBinding.questionDialog.setVisibility(View.VISIBLE);
      sheetBinding.identificationDialog.setVisibility(View.GONE);
      QuestionResponse.Notes notes;
      if (response == null) {
         notes = null;
      } else {
         notes = response.getNotes();
      }

      if (response != null) {
         questionDetail = response.getQuestion();
      }

      Context context;
      long date;
      if (response != null) {
         // A closed question shows a different title and its closing date; an open one shows the
         // asked-at date.
         if (response.getClosed()) {
            sheetBinding.dateQuestionTitle.setText("Pertanyaan Selesai");
            TextView dateQuestion = sheetBinding.dateQuestion;
            context = this.requireContext();
            date = response.getClosedAt();
            dateQuestion.setText(DateFormatKt.formatLongDate(context, date));
         } else {
            sheetBinding.dateQuestionTitle.setText("Ditanyakan hari");
            TextView dateQuestion = sheetBinding.dateQuestion;
            context = this.requireContext();
            date = response.getAskedAt();
            dateQuestion.setText(DateFormatKt.formatLongDate(context, date));
         }
      }

      // The conclusion block appears only when notes exist and carry a non-empty disease id;
      // otherwise the not-available view is shown.
      if (notes != null && notes.getDiseaseId().length() != 0) {
         sheetBinding.conclusionNotAvailable.setVisibility(View.GONE);
         sheetBinding.questionConclusion.setVisibility(View.VISIBLE);
         PlantType plantType;

         // A null result from fromId makes requireNonNull throw, so both an unknown id and a
         // thrown exception fall back to plant_others.
         try {
            plantType = PlantType.Companion.fromId(notes.getPlantId());
            Objects.requireNonNull(plantType);
         } catch (Exception exception) {
            exception.printStackTrace();
            plantType = PlantType.plant_others;
         }

         // The same plant icon and label fill both the fruit row and the plant row.
         sheetBinding.fruitIcon.setImageResource(plantType.getIconRes());
         sheetBinding.fruitName.setText(plantType.getLabel());
         sheetBinding.fruitLayout.setVisibility(View.VISIBLE);
         sheetBinding.plantName.setText(plantType.getLabel());
         sheetBinding.plantIcon.setImageResource(plantType.getIconRes());
         if (questionDetail != null) {
            // Severity is matched against the three AmountType values; any other number leaves the
            // severity icon and text as laid out.
            int severity = questionDetail.getSeverity();
            if (severity == AmountType.TIPE_SEDIKIT.getValue()) {
               sheetBinding.severityIcon.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.circle_purple));
               sheetBinding.severityText.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.severity_purple));
               sheetBinding.severityText.setText(this.requireContext().getResources().getString(R.string.message_severity_sedikit));
            } else if (severity == AmountType.TIPE_BANYAK.getValue()) {
               sheetBinding.severityIcon.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.circle_yellow));
               sheetBinding.severityText.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.severity_yellow));
               sheetBinding.severityText.setText(this.requireContext().getResources().getString(R.string.message_severity_banyak));
            } else if (severity == AmountType.TIPE_SELURUHNYA.getValue()) {
               sheetBinding.severityIcon.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.circle_red));
               sheetBinding.severityText.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.severity_red));
               sheetBinding.severityText.setText(this.requireContext().getResources().getString(R.string.message_severity_seluruhnya));
            }
         }

         this.currentDiseaseId = notes.getDiseaseId();
         // The literal string "null" counts as no disease, so such notes reach the else branch and
         // show the notes text, or the fallback text when the notes are empty.
         if (!"null".equals(this.currentDiseaseId) && this.currentDiseaseId.length() != 0) {
            sheetBinding.conclusionLayout.setVisibility(View.VISIBLE);
            sheetBinding.questionNoConclusion.setVisibility(View.GONE);
            if (notes.getDiseaseImage().length() > 0) {
               // The disease name is a nested list, and the first element of its first inner list
               // is shown.
               sheetBinding.diseaseName.setText((CharSequence) ((List<?>) notes.getDiseaseName().get(0)).get(0));
            }

            // The disease image is loaded as a bitmap with the decoded resource cached on disk and
            // delivered through BitmapTarget into the disease icon.
            sheetBinding.causeCategory.setText(notes.getCauseCategory());
            ((RequestBuilder<Bitmap>) Glide.with(this.requireContext()).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).load(notes.getDiseaseImage())
                    .into(new BitmapTarget(sheetBinding));
         } else {
            sheetBinding.conclusionLayout.setVisibility(View.GONE);
            sheetBinding.questionNoConclusion.setVisibility(View.VISIBLE);
            TextView noConclusion = sheetBinding.noConclusion;
            String noteText;
            if (notes.getNotes().length() == 0) {
               noteText = "Tidak ada catatan";
            } else {
               noteText = notes.getNotes();
            }

            noConclusion.setText(noteText);
         }

         // The listener is attached even when the conclusion layout is hidden, capturing these
         // notes for onConclusionClick.
         QuestionResponse.Notes clickedNotes = notes;
         sheetBinding.conclusionLayout.setOnClickListener(view -> onConclusionClick(this, clickedNotes, view));
      } else {
         sheetBinding.conclusionNotAvailable.setVisibility(View.VISIBLE);
         sheetBinding.questionConclusion.setVisibility(View.GONE);
      }
   }

   // Opens the disease page from the catalog, downloading the catalog first if it is missing.
   private static final void onConclusionClick(DiseaseRadarBottomSheet sheet, QuestionResponse.Notes notes, View view) {
      Timber.d("clConclusion clicked");
      // Without a downloaded catalog the tap only starts the download, and the user must tap again
      // afterwards to open the page.
      if (!(new SharedPrefManager(sheet.requireContext())).isCatalogDownloaded()) {
         Timber.d("clConclusion clicked no downloaded catalog");
         sheet.downloadCatalog();
      } else {
         Timber.d("clConclusion clicked plant catalog");
         // Only notes whose disease id equals the stored currentDiseaseId open a page; any other
         // tap does nothing.
         if (Objects.equals(notes.getDiseaseId(), sheet.currentDiseaseId)) {
            if ((new SharedPrefManager(sheet.requireContext())).isLoggedIn()) {
               Intent intent = new Intent(sheet.requireContext(), CatalogDiseaseDetailActivity.class);
               intent.putExtra("DISEASE_ID", notes.getDiseaseId());
               intent.putExtra("PLANT_ID", notes.getPlantId());
               sheet.requireContext().startActivity(intent);
               // The sheet closes only after the detail page is started; the login path leaves it
               // open.
               sheet.dismiss();
            } else {
               Intent intent = new Intent(sheet.requireContext(), NotLoginActivity.class);
               sheet.requireContext().startActivity(intent);
            }
         }

      }
   }

   /**
    * Lets the adapter's listener, built in showIdentificationView, start the private download
    * flow.
    */
   public static final void requestCatalogDownload(DiseaseRadarBottomSheet sheet) {
      sheet.downloadCatalog();
   }

   /**
    * These static accessors let the anonymous download callback reach the binding, remote config
    * and preferences of the sheet it belongs to.
    */
   public static final DiseaseRadarSheetBinding getBindingOf(DiseaseRadarBottomSheet sheet) {
      return sheet.getBinding();
   }

   public static final FirebaseRemoteConfig getRemoteConfig(DiseaseRadarBottomSheet sheet) {
      return sheet.firebaseRemoteConfig;
   }

   public static final SharedPrefManager getSharedPrefManager(DiseaseRadarBottomSheet sheet) {
      return sheet.sharedPrefManager;
   }

   // Shows the catalog download dialog; on success the downloaded catalog version is stored.
   private final void downloadCatalog() {
      CatalogDownloadDialog.Companion companion = CatalogDownloadDialog.Companion;
      // Both outcomes update the downloaded flag and show a toast on the sheet root, so the
      // sheet's view must still exist when the callback fires.
      CatalogDownloadDialog.DownloadCallback callback = new CatalogDownloadDialog.DownloadCallback() {
         @Override
         public void onDownloadComplete() {
            SharedPrefManager prefManager = DiseaseRadarBottomSheet.getSharedPrefManager(DiseaseRadarBottomSheet.this);
            prefManager.setCatalogDownloaded(true);
            SharedPrefManager versionPrefManager = DiseaseRadarBottomSheet.getSharedPrefManager(DiseaseRadarBottomSheet.this);
            FirebaseRemoteConfig remoteConfig = DiseaseRadarBottomSheet.getRemoteConfig(DiseaseRadarBottomSheet.this);
            // The latest catalog version is read from remote config as a long and narrowed to int
            // before being stored.
            versionPrefManager.setCatalogVersion((int) remoteConfig.getLong("LATEST_CATALOG_VERSION"));
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            LinearLayout root = DiseaseRadarBottomSheet.getBindingOf(DiseaseRadarBottomSheet.this).getRoot();
            toastHelper.showMessage(root, "Berhasil mengunduh Katalog Budidaya");
         }

         @Override
         public void onDownloadError(String error) {
            SharedPrefManager prefManager = DiseaseRadarBottomSheet.getSharedPrefManager(DiseaseRadarBottomSheet.this);
            prefManager.setCatalogDownloaded(false);
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            LinearLayout root = DiseaseRadarBottomSheet.getBindingOf(DiseaseRadarBottomSheet.this).getRoot();
            toastHelper.showMessage(root, "Gagal mengunduh Katalog Budidaya");
         }
      };
      PlantCatalogDatabase.Companion database = PlantCatalogDatabase.Companion;
      Context applicationContext = this.requireActivity().getApplicationContext();
      // The stored database version is a string, and Integer.parseInt throws NumberFormatException
      // if it is not a plain number.
      int currentVersion = Integer.parseInt(database.getVersion(applicationContext));
      FirebaseRemoteConfig remoteConfig = this.firebaseRemoteConfig;

      // The host activity must be an AppCompatActivity, or this cast throws.
      companion.newInstance(callback, currentVersion, (int) remoteConfig.getLong("latest_room_schema_version"), false)
              .show(((AppCompatActivity) this.requireActivity()).getSupportFragmentManager(), companion.getClass().getName());
   }

   /**
    * Throws NullPointerException before onCreateView or after onDestroyView, when the binding is
    * null.
    */
   private final DiseaseRadarSheetBinding getBinding() {
      DiseaseRadarSheetBinding current = this.binding;
      Objects.requireNonNull(current);
      return current;
   }

   /**
    * Keeps one listener; a later call replaces the earlier one, and null removes it.
    */
   public final void setDismissListener(DiseaseRadarBottomSheet.DismissListener callback) {
      this.dismissListener = callback;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated with attachToRoot false because the dialog fragment attaches the returned root
      // itself.
      this.binding = DiseaseRadarSheetBinding.inflate(inflater, container, false);
      LinearLayout root = this.getBinding().getRoot();
      return root;
   }

   @Override
   public void onDestroyView() {
      // Clearing the binding here makes getBinding fail for any later call once the view is gone.
      this.binding = null;
      super.onDestroyView();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
      this.firebaseRemoteConfig = remoteConfig;
      // fetchAndActivate runs asynchronously, so the values read later in downloadCatalog are
      // whatever has been activated by then.
      remoteConfig.fetchAndActivate();
      // Created here, so the download callbacks rely on onViewCreated having already run.
      this.sharedPrefManager = new SharedPrefManager(this.requireContext());
      Bundle arguments = this.getArguments();
      String data = null;
      if (arguments != null) {
         data = arguments.getString("data");
      }

      // The same JSON is read as a question first and as an identification when it has no question.
      try {
         // The TypeToken subclasses give Gson the full target type; if parsing yields null,
         // requireNonNull throws and the catch below only prints it.
         this.question = (DiseaseRadarDataModel.Question) this.gson.fromJson(data, (new QuestionTypeToken()).getType());
         Timber.d("Question: " + this.question);
         DiseaseRadarDataModel.Question parsedQuestion = this.question;
         Objects.requireNonNull(parsedQuestion);
         // An identification is parsed only when the same JSON has no inner question, for example
         // JSON with chat options but no question.
         if (parsedQuestion.getQuestion() == null) {
            this.identification = (DiseaseRadarDataModel.Identification) this.gson.fromJson(data, (new IdentificationTypeToken()).getType());
         }
      } catch (Exception exception) {
         exception.printStackTrace();
      }

      DiseaseRadarDataModel.Question loadedQuestion = this.question;
      // Outside the try, a question that failed to parse makes this throw out of onViewCreated.
      Objects.requireNonNull(loadedQuestion);
      if (loadedQuestion.getQuestion() != null) {
         Timber.d("setQuestionView");
         this.showQuestionView();
      } else {
         Timber.d("setIdentificationView");
         this.showIdentificationView();
      }

   }

   @Override
   public int getTheme() {
      // The same style is passed to the dialog created in onCreateDialog.
      return R.style.AppTheme_BottomSheetDialogRounded;
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      return new BottomSheetDialog(this.requireContext(), this.getTheme());
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      // The listener runs before the superclass handles the dismissal.
      DiseaseRadarBottomSheet.DismissListener listener = this.dismissListener;
      if (listener != null) {
         listener.onDismiss();
      }

      super.onDismiss(dialog);
   }

   /**
    * The Companion's factory under the class, the way the Kotlin callers reach it.
    */
   public static DiseaseRadarBottomSheet newInstance(DiseaseRadarDataModel data) {
      return Companion.newInstance(data);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Gson writes the model's runtime fields under "data", which onViewCreated reads back as
       * Question and, if needed, Identification.
       */
      public final DiseaseRadarBottomSheet newInstance(DiseaseRadarDataModel data) {
         Bundle args = new Bundle();
         args.putString("data", (new Gson()).toJson(data));
         DiseaseRadarBottomSheet sheet = new DiseaseRadarBottomSheet();
         sheet.setArguments(args);
         return sheet;
      }
   }

   /**
    * Called from onDismiss each time the sheet is dismissed, if a listener is set.
    */
   public interface DismissListener {
      void onDismiss();
   }
}
