/*
 * Binds the views of the activity_kalkulator layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate builds the layout and hands its root to bind, or a
 * caller passes an already inflated root straight to bind. bind looks up each required id beneath
 * the root in a fixed order and wraps the two included sections in their own binding classes. It
 * constructs the object only once every lookup has succeeded; the first failed lookup ends the
 * walk and raises an exception naming that id. The resulting object holds the root and selected
 * views in final fields and never changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

/**
 * Calculator Activity
 */
public final class CalculatorBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that class; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view: bind finds the container under
   * content_calculator_ppm_table and hands it to PremiumPromoCardBinding.bind, so that section's
   * children are reached through this object.
   */
  @NonNull
  public final PremiumPromoCardBinding ppmTable;

  /**
   * Likewise a nested binding, built from the container found under content_kalkulator_npk.
   */
  @NonNull
  public final NutrientSpinnersBinding npkContent;

  /**
   * This class never reads or writes the text of these inputs.
   */
  @NonNull
  public final EditText jarak1Input;

  @NonNull
  public final EditText jarak2Input;

  @NonNull
  public final EditText luasLahanInput;

  @NonNull
  public final ImageView cropFruitImage;

  @NonNull
  public final LinearLayout cropLayout;

  @NonNull
  public final RelativeLayout noInternetLayout;

  /**
   * The binding sets no adapter or selection on these spinners, so they start with whatever the
   * layout declares.
   */
  @NonNull
  public final Spinner jarak1Spinner;

  @NonNull
  public final Spinner jarak2Spinner;

  @NonNull
  public final Spinner polaTanamSpinner;

  @NonNull
  public final ScrollView calculatorScrollView;

  @NonNull
  public final TextView hitungPupukText;

  @NonNull
  public final TextView jarak2Text;

  @NonNull
  public final TextView cropNameText;

  @NonNull
  public final TextView plantNotChoosedText;

  @NonNull
  public final TextView selectPlantText;

  /**
   * Private so that instances come only from bind, after every argument was found; it receives
   * every looked-up view but assigns only those with public fields.
   */
  private CalculatorBinding(@NonNull RelativeLayout rootView,
      @NonNull PremiumPromoCardBinding ppmTable, @NonNull NutrientSpinnersBinding npkContent,
      @NonNull EditText jarak1Input, @NonNull EditText jarak2Input,
      @NonNull EditText luasLahanInput, @NonNull ImageView cropFruitImage,
      @NonNull LinearLayout cropLayout, @NonNull LinearLayout pickCropLayout,
      @NonNull RelativeLayout polaTanamLayout, @NonNull RelativeLayout noInternetLayout,
      @NonNull Spinner jarak1Spinner, @NonNull Spinner jarak2Spinner,
      @NonNull Spinner luasLahanSpinner, @NonNull Spinner polaTanamSpinner,
      @NonNull ScrollView calculatorScrollView, @NonNull Toolbar toolbar,
      @NonNull TextView hitungPupukText, @NonNull TextView jarak1Text, @NonNull TextView jarak2Text,
      @NonNull TextView cropNameText, @NonNull TextView plantNotChoosedText,
      @NonNull TextView selectPlantText, @NonNull TextView titleLuasLahanText,
      @NonNull TextView titlePolaTanamText, @NonNull View viewJarak1, @NonNull View viewJarak2,
      @NonNull View viewLuasLahan) {
    this.rootView = rootView;
    this.ppmTable = ppmTable;
    this.npkContent = npkContent;
    this.jarak1Input = jarak1Input;
    this.jarak2Input = jarak2Input;
    this.luasLahanInput = luasLahanInput;
    this.cropFruitImage = cropFruitImage;
    this.cropLayout = cropLayout;
    this.noInternetLayout = noInternetLayout;
    this.jarak1Spinner = jarak1Spinner;
    this.jarak2Spinner = jarak2Spinner;
    this.polaTanamSpinner = polaTanamSpinner;
    this.calculatorScrollView = calculatorScrollView;
    this.hitungPupukText = hitungPupukText;
    this.jarak2Text = jarak2Text;
    this.cropNameText = cropNameText;
    this.plantNotChoosedText = plantNotChoosedText;
    this.selectPlantText = selectPlantText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, because inflate with true returns the parent instead of
    // the layout's root; the parent here only supplies LayoutParams, and attaching is done by hand
    // so bind always receives the real root.
    View root = inflater.inflate(R.layout.activity_kalkulator, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out to the throw below, skipping the return, and
    // leaves id holding the id that failed.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are missing the first
      // in that order is reported; with both etJarak2 and tvJarak1 absent, etJarak2 is named.
      id = R.id.content_calculator_ppm_table;
      View contentCalculatorPpmTable = ViewBindings.findChildViewById(rootView, id);
      if (contentCalculatorPpmTable == null) {
        break missingId;
      }
      // Only the included container is checked here; its inner views are resolved by
      // PremiumPromoCardBinding.bind rather than by this method.
      PremiumPromoCardBinding ppmTable = PremiumPromoCardBinding.bind(contentCalculatorPpmTable);

      id = R.id.content_kalkulator_npk;
      View contentKalkulatorNpk = ViewBindings.findChildViewById(rootView, id);
      if (contentKalkulatorNpk == null) {
        break missingId;
      }
      NutrientSpinnersBinding npkContent = NutrientSpinnersBinding.bind(contentKalkulatorNpk);

      id = R.id.etJarak1;
      EditText jarak1Input = ViewBindings.findChildViewById(rootView, id);
      if (jarak1Input == null) {
        break missingId;
      }

      id = R.id.etJarak2;
      EditText jarak2Input = ViewBindings.findChildViewById(rootView, id);
      if (jarak2Input == null) {
        break missingId;
      }

      id = R.id.etLuasLahan;
      EditText luasLahanInput = ViewBindings.findChildViewById(rootView, id);
      if (luasLahanInput == null) {
        break missingId;
      }

      id = R.id.ivCropFruit;
      ImageView cropFruitImage = ViewBindings.findChildViewById(rootView, id);
      if (cropFruitImage == null) {
        break missingId;
      }

      id = R.id.linlayCrop;
      LinearLayout cropLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropLayout == null) {
        break missingId;
      }

      // pickCropLayout, polaTanamLayout, luasLahanSpinner, toolbar, the title texts and the view*
      // entries have no public field, yet each must be present, so removing one from the layout
      // still makes bind throw.
      id = R.id.linlayPickCrop;
      LinearLayout pickCropLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickCropLayout == null) {
        break missingId;
      }

      id = R.id.rellaySpinnerPolaTanam;
      RelativeLayout polaTanamLayout = ViewBindings.findChildViewById(rootView, id);
      if (polaTanamLayout == null) {
        break missingId;
      }

      id = R.id.rl_content_no_internet;
      RelativeLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.spinnerJarak1;
      Spinner jarak1Spinner = ViewBindings.findChildViewById(rootView, id);
      if (jarak1Spinner == null) {
        break missingId;
      }

      id = R.id.spinnerJarak2;
      Spinner jarak2Spinner = ViewBindings.findChildViewById(rootView, id);
      if (jarak2Spinner == null) {
        break missingId;
      }

      id = R.id.spinnerLuasLahan;
      Spinner luasLahanSpinner = ViewBindings.findChildViewById(rootView, id);
      if (luasLahanSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerPolaTanam;
      Spinner polaTanamSpinner = ViewBindings.findChildViewById(rootView, id);
      if (polaTanamSpinner == null) {
        break missingId;
      }

      id = R.id.sv_calculator_content;
      ScrollView calculatorScrollView = ViewBindings.findChildViewById(rootView, id);
      if (calculatorScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHitungPupuk;
      TextView hitungPupukText = ViewBindings.findChildViewById(rootView, id);
      if (hitungPupukText == null) {
        break missingId;
      }

      id = R.id.tvJarak1;
      TextView jarak1Text = ViewBindings.findChildViewById(rootView, id);
      if (jarak1Text == null) {
        break missingId;
      }

      id = R.id.tvJarak2;
      TextView jarak2Text = ViewBindings.findChildViewById(rootView, id);
      if (jarak2Text == null) {
        break missingId;
      }

      id = R.id.tvNamaCropsFruit;
      TextView cropNameText = ViewBindings.findChildViewById(rootView, id);
      if (cropNameText == null) {
        break missingId;
      }

      id = R.id.tvPlantNotChoosed;
      TextView plantNotChoosedText = ViewBindings.findChildViewById(rootView, id);
      if (plantNotChoosedText == null) {
        break missingId;
      }

      id = R.id.tvSelectPlant;
      TextView selectPlantText = ViewBindings.findChildViewById(rootView, id);
      if (selectPlantText == null) {
        break missingId;
      }

      id = R.id.tvTitleLuasLahan;
      TextView titleLuasLahanText = ViewBindings.findChildViewById(rootView, id);
      if (titleLuasLahanText == null) {
        break missingId;
      }

      id = R.id.tvTitlePolaTanam;
      TextView titlePolaTanamText = ViewBindings.findChildViewById(rootView, id);
      if (titlePolaTanamText == null) {
        break missingId;
      }

      id = R.id.viewJarak1;
      View viewJarak1 = ViewBindings.findChildViewById(rootView, id);
      if (viewJarak1 == null) {
        break missingId;
      }

      id = R.id.viewJarak2;
      View viewJarak2 = ViewBindings.findChildViewById(rootView, id);
      if (viewJarak2 == null) {
        break missingId;
      }

      id = R.id.viewLuasLahan;
      View viewLuasLahan = ViewBindings.findChildViewById(rootView, id);
      if (viewLuasLahan == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another class fails here
      // with ClassCastException even though all lookups passed.
      return new CalculatorBinding((RelativeLayout) rootView, ppmTable, npkContent, jarak1Input,
          jarak2Input, luasLahanInput, cropFruitImage, cropLayout, pickCropLayout, polaTanamLayout,
          noInternetLayout, jarak1Spinner, jarak2Spinner, luasLahanSpinner, polaTanamSpinner,
          calculatorScrollView, toolbar, hitungPupukText, jarak1Text, jarak2Text, cropNameText,
          plantNotChoosedText, selectPlantText, titleLuasLahanText, titlePolaTanamText, viewJarak1,
          viewJarak2, viewLuasLahan);
    }
    // getResourceName gives the full package:type/entry form; a missing etJarak1 is reported as
    // com.welnovel.drtania:id/etJarak1.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time makes a mismatch between the layout and this class surface when the
    // screen is built, not on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
