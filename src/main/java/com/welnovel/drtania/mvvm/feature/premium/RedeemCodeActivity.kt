/*
 * Takes a typed code and sends it to PromoViewModel, either as a purchase promo check or as a
 * premium redemption; the launching intent picks which one, once. Each of the two requests has its
 * own result, state and message LiveData, and both state streams drive the same blocking loading
 * dialog. A promo result finishes the screen with the code as its result. A premium result
 * restarts the app at the navigation screen. A refused code of either kind shows an inline error
 * under the field, which is hidden again on each new attempt or when the field is cleared.
 */
package com.welnovel.drtania.mvvm.feature.premium

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.billing.PromoCode
import com.welnovel.drtania.mvvm.feature.NavigationActivity
import app.binding.RedeemCodeBinding
import app.camera.viewfinder.ClickListener
import app.dialog3.LoadingDialog
import app.photo.TextFormatter
import app.photo.ToastHelper
import base.AppActivity
import billing.PromoViewModel
import session.UserSessionStore

/**
 * Code entry, opened for one of two purposes. With IS_PAYMENT_PROMO true it checks a promo code
 * against the purchase amount (PURCHASE_AMOUNT, in whole Rupiah) and returns the promo as
 * PROMO_CODE. Otherwise it redeems a premium code for the signed-in user; on success the task is
 * restarted with the "redeem_code" success dialog, and the home reads the new premium state from
 * the server.
 */
class RedeemCodeActivity : AppActivity()
{
    private lateinit var binding: RedeemCodeBinding
    private val promoViewModel by viewModels<PromoViewModel>()
    private var loadingDialog: LoadingDialog? = null
    private var isPaymentPromo = false
    private var purchaseAmount = 0L

    override fun onCreate(bundle: Bundle?)
    {
        super.onCreate(bundle)
        binding = RedeemCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Not cancelable, so the user cannot dismiss it while a request is running; the
        // transparent window background leaves only the dialog's own content visible.
        loadingDialog = LoadingDialog(this)
        loadingDialog!!.setCancelable(false)
        loadingDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        isPaymentPromo = intent.getBooleanExtra("IS_PAYMENT_PROMO", false)
        // Defaults to 0 when the caller passes no amount; only the promo branch reads it.
        purchaseAmount = intent.getLongExtra("PURCHASE_AMOUNT", 0L)

        ToastHelper.setupToolbar(
            binding.toolbar,
            getString(if (isPaymentPromo) R.string.redeem_code_title_promo else R.string.redeem_code_title),
            this
        )
        binding.tvCodeInvalid.visibility = View.GONE

        binding.btnValidateCode.setOnClickListener(object : ClickListener()
        {
            override fun onSingleClick(v: View)
            {
                validateCode()
            }
        })
        binding.ivClose.setOnClickListener {
            binding.etPromoCode.text.clear()
            binding.tvCodeInvalid.visibility = View.GONE
        }

        observeViewModel()
    }

    private fun validateCode()
    {
        // Trimmed so spaces around a pasted code are not sent; an empty field is still sent, as an
        // empty string.
        val code = binding.etPromoCode.text.toString().trim()
        binding.tvCodeInvalid.visibility = View.GONE
        if (isPaymentPromo)
        {
            promoViewModel.applyPromo(code, purchaseAmount.toInt())
        } else
        {
            // Without a signed-in user id the method returns before any request, and the screen
            // stays as it is.
            val userId = UserSessionStore.getInstance().loadUser(this).first?.userInfo?.id ?: return
            promoViewModel.redeemPremium(userId, code)
        }
    }

    private fun observeViewModel()
    {
        promoViewModel.getPromoCode().observe(this) { onPromoChecked(it) }
        promoViewModel.getPromoState().observe(this) { handleLoadingDialog(it) }
        promoViewModel.getPromoMessage().observe(this) { showPromoRefused(it) }

        // The delivered value is ignored; any premium response counts as a successful redemption.
        promoViewModel.getPremiumResponse().observe(this) { onRedeemed() }
        promoViewModel.getPremiumState().observe(this) { handleLoadingDialog(it) }
        promoViewModel.getPremiumMessage().observe(this) { showInvalid(it) }
    }

    private fun handleLoadingDialog(state: State?)
    {
        // Any state other than LOADING, null included, closes the dialog, so both success and
        // error end it.
        if (state == State.LOADING) loadingDialog?.show() else loadingDialog?.dismiss()
    }

    private fun onPromoChecked(promoCode: PromoCode)
    {
        setResult(RESULT_OK, Intent().putExtra("PROMO_CODE", promoCode.promo))
        finish()
    }

    // The repository reports a refused promo as "message|minimum_purchase"; the minimum is shown
    // when the server names one.
    private fun showPromoRefused(message: String?)
    {
        // Example: "Code expired|50000" splits into two parts; 50000 parses and is positive, so
        // the minimum-purchase text is shown with <price> replaced by the formatted number. "Wrong
        // code" alone gives one part, getOrNull(1) is null, and parts[0] is shown as it is. A null
        // message becomes an empty string and falls back to the generic invalid text in
        // showInvalid.
        val parts = message.orEmpty().split('|')
        val minimumPurchase = parts.getOrNull(1)?.toLongOrNull()
        if (minimumPurchase != null && minimumPurchase > 0)
        {
            showInvalid(
                getString(R.string.redeem_code_minimum_purchase)
                    .replace("<price>", with(TextFormatter) { minimumPurchase.formatLongAsNumber() })
            )
        } else
        {
            showInvalid(parts[0])
        }
    }

    private fun showInvalid(message: String?)
    {
        binding.tvCodeInvalid.text = if (message.isNullOrEmpty()) getString(R.string.redeem_code_invalid) else message
        binding.tvCodeInvalid.visibility = View.VISIBLE
    }

    private fun onRedeemed()
    {
        val intent = Intent(this, NavigationActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so back
        // cannot return to this screen or to those beneath it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("success", "redeem_code")
        startActivity(intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        if (item.itemId == android.R.id.home)
        {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
