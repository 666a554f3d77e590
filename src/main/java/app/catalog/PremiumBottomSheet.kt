/*
 * Runs a four-step purchase flow inside one bottom sheet. A BehaviorSubject carries the current
 * step number, and one subscription made in onViewCreated rebuilds the shared views each time a
 * step is emitted. Click handlers set up by each step emit the next or previous step, linking plan
 * pick, payment method pick, bill summary and the promo-adjusted summary. A promo returns from
 * RedeemCodeActivity through onActivityResult, which stores it and jumps to the last step. The
 * host is told the outcome through SubscriptionListener, which setListener must supply for any
 * selection to be reported.
 */
package app.catalog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.PaymentMethodAdapter;
import adapter.SubscriptionAdapter;

import app.photo.TextFormatter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.billing.PromoCode;
import com.welnovel.drtania.mvvm.data.models.billing.SubscriptionAndPaymentMethodModel;
import com.welnovel.drtania.mvvm.feature.premium.RedeemCodeActivity;
import com.welnovel.drtania.mvvm.utils.DurationUnit;

import app.binding.PremiumPaymentSheetBinding;

import logging.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Arguments are expected from newInstance; the fragment reads them back only in onViewCreated.
 */
class PremiumBottomSheet : BottomSheetDialogFragment() {

    /**
     * Read from the is_trial argument. It picks the trial subtitle template and the text of the
     * first step's button.
     */
    private var isTrial = false
    /**
     * Mirrors the last step pushed by a click or a promo result. Rendering reads stepSubject, not
     * this field.
     */
    private var currentStep = PURCHASE_SUBSCRIPTION_ITEM_PICK
    private var binding: PremiumPaymentSheetBinding? = null
    private val subscriptionAdapter by lazy { SubscriptionAdapter() }
    private val paymentAdapter by lazy { PaymentMethodAdapter() }
    /**
     * Starts at step 0. A BehaviorSubject replays its latest value to a new subscriber, so
     * subscribing in onViewCreated renders the current step at once.
     */
    private val stepSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(PURCHASE_SUBSCRIPTION_ITEM_PICK)
    /**
     * lateinit: if the arguments lack subs_and_payment it stays unset, and reading it in step 0
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var data: SubscriptionAndPaymentMethodModel
    /**
     * Holds the step subscription so onDestroyView can end it before the binding is cleared.
     */
    private var disposable: Disposable? = null
    /**
     * Taken from the payment adapter when leaving step 1 and compared with "playstore" and
     * "linkaja" at checkout. Any other value reports nothing before the sheet dismisses. It is
     * cleared on going back to step 0.
     */
    private var selectedPaymentMethod: String = ""
    private var listener: SubscriptionListener? = null
    /**
     * Set only by a successful redeem result. Step 3 reads its discount to price the bill.
     */
    private var appliedPromo: PromoCode.Promo? = null
    /**
     * Decides whether step 2's next button moves to step 3 or finishes the purchase. Step 2 resets
     * it to false each time it renders, and a returned promo sets it to true.
     */
    private var isPromoApplied: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The binding exists only between onCreateView and onDestroyView. Every access uses !!, so
        // nothing may touch it after the view is destroyed.
        this.binding = PremiumPaymentSheetBinding.inflate(inflater, group, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Disposing first keeps late step emissions from reaching a binding that is about to be
        // nulled.
        disposable?.dispose()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val parcelable = it.getParcelable<SubscriptionAndPaymentMethodModel>("subs_and_payment")
            if (parcelable != null) {
                // A missing parcelable leaves data as it was instead of replacing it.
                data = parcelable
            }
            isTrial = it.getBoolean("is_trial")
        }

        binding!!.run {
            // The adapter reports a period count and a DurationUnit for the chosen plan. Both
            // placeholders are replaced, so a pair of 3 and a unit puts "3" where -period- was and
            // the unit's label where -timeFrame- was.
            subscriptionAdapter.setCallback(object : SubscriptionAdapter.Callback {
                override fun onResult(
                    pair: Pair<Int, DurationUnit>
                ) {
                    (if (isTrial) {
                        paymentDesc.text =
                            getString(
                                R.string.premium_subtitle_trial
                            ).replace("-period-", pair.first.toString())
                                .replace("-timeFrame-", pair.second.getLabel())
                    } else {
                        paymentDesc.text =
                            this@PremiumBottomSheet.getString(
                                R.string.premium_subtitle
                            ).replace("-period-", pair.first.toString())
                                .replace("-timeFrame-", pair.second.getLabel())
                    })
                }
            })

            // ORing keeps the existing paint flags and adds strike-through once, so every later
            // text on this view is drawn crossed out.
            subscriptionBillDetail.strikePrice.paintFlags =
                subscriptionBillDetail.strikePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            premiumList.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Emitting step 0 before subscribing makes the subscriber below start on the plan
            // picker rather than on a step left from an earlier view.
            stepSubject.onNext(PURCHASE_SUBSCRIPTION_ITEM_PICK)
            // Flag 0 is HtmlCompat's legacy mode. The LinkMovementMethod set next makes the parsed
            // links clickable.
            tosText.text =
                HtmlCompat.fromHtml(
                    getString(
                        R.string.common_tos_subscription
                    ),
                    0
                )
            tosText.movementMethod = LinkMovementMethod.getInstance()

            // Each emitted step reconfigures the sheet for that stage of the purchase flow
            disposable = stepSubject.subscribe { step ->
                when (step) {
                    // Step 0 shows the plan list and hides every extra panel. The subscription
                    // adapter keeps the selection, which later steps read back through
                    // getSelectedItem.
                    PURCHASE_SUBSCRIPTION_ITEM_PICK -> {
                        paymentTitle.text =
                            getString(
                                R.string.premium_title_pick_subs
                            )

                        backButton.visibility = View.GONE

                        subscriptionAdapter.setData(
                            data
                        )
                        premiumList.adapter = subscriptionAdapter

                        tosText.visibility = View.GONE
                        savingText.visibility = View.GONE
                        promoCodeLayout.visibility = View.GONE
                        promoUsedCard.visibility = View.GONE
                        subscriptionBillDetail.root.visibility = View.GONE

                        nextButton.text = if (isTrial) "Coba Gratis 7 Hari" else "Pilih Paket Langganan"

                        // Each render replaces the click listeners, so the button always acts for
                        // the step now visible.
                        nextButton.setOnClickListener {
                            currentStep = PURCHASE_PAYMENT_ITEM_PICK
                            stepSubject.onNext(PURCHASE_PAYMENT_ITEM_PICK)
                        }
                    }

                    // premiumList is made visible again here because steps 2 and 3 hide it.
                    PURCHASE_PAYMENT_ITEM_PICK -> {
                        paymentTitle.text =
                            getString(
                                R.string.premium_title_pick_payment_method
                            )
                        backButton.visibility = View.VISIBLE

                        paymentAdapter.setData(
                            data
                        )

                        premiumList.adapter = paymentAdapter

                        tosText.visibility = View.VISIBLE
                        savingText.visibility = View.GONE

                        nextButton.text = "Mulai Langganan Sekarang"
                        premiumList.visibility = View.VISIBLE
                        promoCodeLayout.visibility = View.GONE
                        promoUsedCard.visibility = View.GONE

                        subscriptionBillDetail.root.visibility = View.GONE
                        // The payment choice is captured on leaving this step, so steps 2 and 3
                        // act on the method selected at that moment.
                        nextButton.setOnClickListener {
                            selectedPaymentMethod = paymentAdapter.getSelectedPaymentMethod()
                            currentStep = PURCHASE_BILLING_SUMMARY_ITEM_PICK
                            stepSubject.onNext(PURCHASE_BILLING_SUMMARY_ITEM_PICK)
                        }

                        backButton.setOnClickListener {
                            selectedPaymentMethod = ""
                            currentStep = PURCHASE_SUBSCRIPTION_ITEM_PICK
                            stepSubject.onNext(PURCHASE_SUBSCRIPTION_ITEM_PICK)
                        }
                    }

                    PURCHASE_BILLING_SUMMARY_ITEM_PICK -> {
                        paymentTitle.text =
                            getString(
                                R.string.premium_title_bill_summary
                            )
                        // Read once per render. The click handlers below close over this item, so
                        // later changes in the adapter reach them only when the step renders
                        // again.
                        val selectedItem = subscriptionAdapter.getSelectedItem()

                        premiumList.visibility = View.GONE
                        promoCodeLayout.visibility = View.VISIBLE
                        promoUsedCard.visibility = View.GONE
                        savingText.visibility = View.GONE

                        subscriptionBillDetail.root.visibility = View.VISIBLE
                        subscriptionBillDetail.discountAmount.visibility = View.GONE
                        subscriptionBillDetail.discountLabel.visibility = View.GONE


                        // The strike line shows only when the two price strings differ. Equal
                        // strings hide it.
                        if (selectedItem.originalPrice != selectedItem.price) {
                            subscriptionBillDetail.strikePrice.visibility = View.VISIBLE
                            subscriptionBillDetail.strikePrice.text = selectedItem.price
                        } else {
                            subscriptionBillDetail.strikePrice.visibility = View.GONE
                        }

                        subscriptionBillDetail.originalPrice.text = selectedItem.originalPrice
                        subscriptionBillDetail.totalPrice.text = selectedItem.price

                        nextButton.setOnClickListener {
                            // With a promo applied, next moves to the repriced summary instead of
                            // reporting the purchase.
                            if (isPromoApplied) {
                                currentStep =
                                    PURCHASE_PAYMENT_FINAL_PRICE_IS_UPDATED
                                stepSubject.onNext(
                                    PURCHASE_PAYMENT_FINAL_PRICE_IS_UPDATED
                                )
                            } else {
                                // Only the two known method keys call the listener, and only when
                                // the item has an index. The sheet dismisses in every case.
                                when (selectedPaymentMethod) {
                                    "playstore" -> selectedItem.index?.let { index ->
                                        listener?.onPlayStoreItemSelected(index)
                                    }

                                    "linkaja" -> selectedItem.index?.let { index ->
                                        listener?.onLinkAjaItemSelected(index)
                                    }
                                }
                                dismiss()
                            }
                        }

                        backButton.setOnClickListener {
                            currentStep = PURCHASE_PAYMENT_ITEM_PICK
                            stepSubject.onNext(PURCHASE_PAYMENT_ITEM_PICK)
                        }
                        promoCodeAddButton.setOnClickListener {
                            val intent = Intent(requireContext(), RedeemCodeActivity::class.java)
                            intent.putExtra("IS_PAYMENT_PROMO", true)
                            // Integer division by 1000000, or null when originalPriceLong is null.
                            // For example, 250000000 gives 250.
                            intent.putExtra(
                                "PURCHASE_AMOUNT",
                                selectedItem.originalPriceLong?.div(1000000)
                            )
                            // Request code 210 must match the check in onActivityResult for the
                            // promo to be picked up.
                            startActivityForResult(intent, 210)
                        }

                        // Each time the summary step is shown, no promo is in effect until one is
                        // entered again.
                        isPromoApplied = false
                        // The host is told the promo is cleared as well, so its state matches
                        // isPromoApplied.
                        listener?.onPromoApplied(
                            null
                        )
                    }

                    // Step 3 shows the promo card and the saving line and prices the bill with
                    // appliedPromo.
                    PURCHASE_PAYMENT_FINAL_PRICE_IS_UPDATED -> {
                        paymentTitle.text =
                            getString(
                                R.string.premium_title_bill_summary
                            )

                        val selectedItem = subscriptionAdapter.getSelectedItem()

                        premiumList.visibility = View.GONE
                        promoCodeLayout.visibility = View.GONE
                        promoUsedCard.visibility = View.VISIBLE
                        savingText.visibility = View.VISIBLE


                        promoCodeTitle.text =
                            "Diskon %" + appliedPromo?.discount + " terpasang"

                        subscriptionBillDetail.discountAmount.visibility = View.VISIBLE
                        subscriptionBillDetail.discountLabel.visibility = View.VISIBLE


                        // save is divided by 1000000 before it is multiplied by the discount, in
                        // integer math. For example, save 60000000 and discount 25 give 60 * 25 =
                        // 1500.
                        val perMonthDiscount =
                            selectedItem.save?.let {
                                (it / 1000000) * (appliedPromo?.discount!!)
                            }

                        // The next division truncates: 1500 gives 15, and 60 * 33 = 1980 gives 19,
                        // not 19.8.
                        val discount = perMonthDiscount!! / 100

                        subscriptionBillDetail.discountAmount.text =
                            "- Rp ${with(TextFormatter) { discount.formatLongAsNumber() }}"

                        val savingTextValue =
                            getString(
                                R.string.premium_saving_after_promo
                            ).replace("<price>", "Rp. ${with(TextFormatter) { discount.formatLongAsNumber() }}")

                        // The total is the same scaled save minus the discount, so the example
                        // gives 60 - 15 = 45 before formatting.
                        subscriptionBillDetail.totalPrice.text =
                            "Rp ${with(TextFormatter) { (selectedItem.save!! / 1000000 - discount).formatLongAsNumber() }}"

                        savingText.text = HtmlCompat.fromHtml(
                                savingTextValue,
                                0
                            )
                        // This step does not check isPromoApplied. It always reports the selection
                        // and closes.
                        nextButton.setOnClickListener {
                            when (selectedPaymentMethod) {
                                "playstore" -> selectedItem.index?.let { index ->
                                    listener?.onPlayStoreItemSelected(index)
                                }

                                "linkaja" -> selectedItem.index?.let { index ->
                                    listener?.onLinkAjaItemSelected(index)
                                }
                            }
                            dismiss()
                        }
                        // Going back re-renders step 2, which resets isPromoApplied and sends null
                        // to the listener.
                        backButton.setOnClickListener {
                            currentStep = PURCHASE_BILLING_SUMMARY_ITEM_PICK
                            stepSubject.onNext(PURCHASE_BILLING_SUMMARY_ITEM_PICK)
                        }
                        // Tapping the used-promo card swaps back to the code entry panel and sends
                        // null to the listener. This step's button handlers stay in place.
                        promoUsedCard.setOnClickListener {
                            promoUsedCard.visibility = View.GONE
                            promoCodeLayout.visibility = View.VISIBLE
                            listener?.onPromoApplied(
                                null
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * onCreateDialog also passes this theme to BottomSheetDialog.
     */
    override fun getTheme() = R.style.AppTheme_BottomSheetDialogRounded

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    /**
     * Host callbacks. The two selection calls receive the plan's index from the subscription
     * adapter, and onPromoApplied receives a promo, or null when one is cleared.
     */
    interface SubscriptionListener {
        fun onPlayStoreItemSelected(it: Int)
        fun onLinkAjaItemSelected(it: Int)
        fun onPromoApplied(promo: PromoCode.Promo?)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.debug("RequestCode: $requestCode")
        // Only the redeem request is handled. A success with no promo leaves the current step
        // unchanged.
        if (requestCode == 210) {
            if (resultCode == Activity.RESULT_OK) {
                val promo = data?.getParcelableExtra<PromoCode.Promo>("PROMO_CODE")
                Logger.debug("PromoActivityResult: $promo")
                binding!!.promoUsedCard.visibility = View.VISIBLE
                if (promo != null) {
                    this.appliedPromo = promo
                    listener?.onPromoApplied(
                        promo
                    )
                    this.isPromoApplied = true
                    currentStep = PURCHASE_PAYMENT_FINAL_PRICE_IS_UPDATED
                    // Emitting re-renders through the subject, so step 3 reads the promo stored
                    // just above.
                    stepSubject.onNext(PURCHASE_PAYMENT_FINAL_PRICE_IS_UPDATED)
                }
            }
        }
    }

    /**
     * The listener is a plain field, not an argument, so a recreated fragment has none until this
     * is called again.
     */
    fun setListener(callback: SubscriptionListener) {
        listener = callback
    }

    companion object {
        /**
         * These are the step numbers emitted on stepSubject, and the when in onViewCreated has a
         * branch for each.
         */
        private const val PURCHASE_SUBSCRIPTION_ITEM_PICK = 0
        private const val PURCHASE_PAYMENT_ITEM_PICK = 1
        private const val PURCHASE_BILLING_SUMMARY_ITEM_PICK = 2
        private const val PURCHASE_PAYMENT_FINAL_PRICE_IS_UPDATED = 3

        /**
         * These keys must match the ones read in onViewCreated.
         */
        fun newInstance(data: SubscriptionAndPaymentMethodModel, isTrial: Boolean) =
            PremiumBottomSheet().apply {
                arguments = Bundle().apply {
                    putBoolean("is_trial", isTrial)
                    putParcelable("subs_and_payment", data)
                }
            }
    }
}
