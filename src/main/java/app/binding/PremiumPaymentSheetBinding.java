/*
 * Binds the premium-payment bottom sheet layout, whose root is a CoordinatorLayout, to typed
 * fields for its buttons, promo-code views, plan list and texts. inflate creates the layout, and
 * bind walks the required ids in order. One id refers to a block that is bound again through
 * PriceSummaryBinding, so the sheet exposes that nested binding in place of a raw view. Every
 * other looked-up view is stored, and the first missing id stops binding with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class PremiumPaymentSheetBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton promoCodeAddButton;

  /**
   * Nested binding built by PriceSummaryBinding.bind from the view found under
   * content_subscription_bill_detail.
   */
  @NonNull
  public final PriceSummaryBinding subscriptionBillDetail;

  @NonNull
  public final CardView promoUsedCard;

  @NonNull
  public final LinearLayout promoCodeLayout;

  @NonNull
  public final RecyclerView premiumList;

  @NonNull
  public final TextView paymentDesc;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView promoCodeTitle;

  @NonNull
  public final TextView savingText;

  @NonNull
  public final TextView tosText;

  private PremiumPaymentSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull MaterialButton nextButton,
      @NonNull MaterialButton promoCodeAddButton,
      @NonNull PriceSummaryBinding subscriptionBillDetail, @NonNull CardView promoUsedCard,
      @NonNull LinearLayout promoCodeLayout, @NonNull RecyclerView premiumList,
      @NonNull TextView paymentDesc, @NonNull TextView paymentTitle,
      @NonNull TextView promoCodeTitle, @NonNull TextView savingText, @NonNull TextView tosText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.promoCodeAddButton = promoCodeAddButton;
    this.subscriptionBillDetail = subscriptionBillDetail;
    this.promoUsedCard = promoUsedCard;
    this.promoCodeLayout = promoCodeLayout;
    this.premiumList = premiumList;
    this.paymentDesc = paymentDesc;
    this.paymentTitle = paymentTitle;
    this.promoCodeTitle = promoCodeTitle;
    this.savingText = savingText;
    this.tosText = tosText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumPaymentSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates layout_bottom_sheet_dialog_premium_payment with attachToRoot false, so the returned
    // view is the sheet's root. Attaching, when requested, is done by the addView below, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_dialog_premium_payment, parent, false
    );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id, including the nested block's, must be found below rootView. Lookups run in the order
   * written, and id is set before each, so a break leaves the failing one for the error message.
   */
  @NonNull
  public static PremiumPaymentSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btn_promo_code_add;
      MaterialButton promoCodeAddButton = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeAddButton == null) {
        break missingId;
      }

      // This lookup only checks that a view exists under this id; typed access comes from binding
      // it again as a PriceSummaryBinding.
      id = R.id.content_subscription_bill_detail;
      View subscriptionBillDetail = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBillDetail == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested bind has already happened even if a later
      // id such as cv_promo_used turns out to be missing and this method throws.
      PriceSummaryBinding binding_subscriptionBillDetail = PriceSummaryBinding.bind(subscriptionBillDetail);

      id = R.id.cv_promo_used;
      CardView promoUsedCard = ViewBindings.findChildViewById(rootView, id);
      if (promoUsedCard == null) {
        break missingId;
      }

      id = R.id.ll_promo_code;
      LinearLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.rv_premium;
      RecyclerView premiumList = ViewBindings.findChildViewById(rootView, id);
      if (premiumList == null) {
        break missingId;
      }

      id = R.id.tv_payment_desc;
      TextView paymentDesc = ViewBindings.findChildViewById(rootView, id);
      if (paymentDesc == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_promo_code_title;
      TextView promoCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_saving;
      TextView savingText = ViewBindings.findChildViewById(rootView, id);
      if (savingText == null) {
        break missingId;
      }

      id = R.id.tv_tos;
      TextView tosText = ViewBindings.findChildViewById(rootView, id);
      if (tosText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root is then cast to CoordinatorLayout,
      // and the nested binding, not the raw view, goes to the constructor.
      return new PremiumPaymentSheetBinding((CoordinatorLayout) rootView, backButton, nextButton,
          promoCodeAddButton, binding_subscriptionBillDetail, promoUsedCard, promoCodeLayout,
          premiumList, paymentDesc, paymentTitle, promoCodeTitle, savingText, tosText);
    }
    // Only a failed lookup in this method reaches here; id holds that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
