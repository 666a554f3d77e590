/*
 * Builds the first registration screen and hands its entries to the activity-scoped AuthViewModel
 * for checking. The BaseFragment hooks it overrides create the view, the loading dialog, the
 * inputs and the observers. The Next button runs local checks, writes the values into the view
 * model's request in place and asks the view model to validate them. validationState then drives
 * the loading dialog, and validationError puts the answer on the matching field or in a snackbar.
 * The binding exists only between createContentView and onDestroyView.
 */
package app.onboarding2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding.RegisterStartPageBinding
import app.camera.viewfinder.KeyboardUtils
import app.camera.viewfinder.bind
import app.dialog3.LoadingDialog
import app.photo.ToastHelper
import app.viewmodel.AuthViewModel
import base.BaseFragment
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.State

/**
 * First registration step: name, username, email and phone number. The server checks that the
 * email, the username and the number are free before the number is verified on the OTP step.
 */
class RegisterFragment : BaseFragment() {

    /**
     * Set in createContentView and cleared in onDestroyView. requireBinding throws outside that
     * span, so onValidationError reads this nullable field instead.
     */
    private var binding: RegisterStartPageBinding? = null
    private val requireBinding get() = binding!!
    private var loadingDialog: LoadingDialog? = null

    /**
     * The instance is scoped to the activity, so every fragment of the host that uses
     * activityViewModels shares this request and these validation results.
     */
    private val viewModel: AuthViewModel by activityViewModels()

    companion object {
        // The arguments Bundle is empty, and readArguments reads nothing from it.
        fun newInstance(): Fragment {
            return RegisterFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RegisterStartPageBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun readArguments(arguments: Bundle?) {
        // The dialog can't be cancelled, so back or an outside tap won't close it while a check
        // runs. Only the state observer or onDestroyView dismisses it.
        loadingDialog = LoadingDialog(requireActivity()).apply {
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun initViews() {
        ToastHelper.setupWindow(requireActivity())
        ToastHelper.setupToolbar(requireBinding.toolbar, "", requireActivity() as AppCompatActivity)
        setHasOptionsMenu(true)

        // Registering the edit text lets ccp read the typed digits for isValidFullNumber and
        // fullNumberWithPlus. The default country is set after registration.
        requireBinding.ccp.registerCarrierNumberEditText(requireBinding.etInputCarriedNumber)
        requireBinding.ccp.setCountryForNameCode("id")

        // Coming back from a later step (to change the number) shows what was entered before.
        viewModel.userRequestLiveData.value?.let { request ->
            requireBinding.etInputName.setText(request.name)
            requireBinding.etInputUsername.setText(request.username)
            requireBinding.etInputEmail.setText(request.email)
            // An empty saved number is skipped, so the field and the default country chosen above
            // stay as they are.
            if (request.phoneNumber.isNotEmpty()) {
                requireBinding.ccp.fullNumber = request.phoneNumber
            }
        }

        requireBinding.btnLanjut.bind { onNextClicked() }
    }

    override fun observeViewModel() {
        // Observed with viewLifecycleOwner, so these observers end with the view and are added
        // again each time the view is recreated.
        viewModel.validationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                State.LOADING -> loadingDialog?.show()
                // DONE and ERROR both close the dialog. Any other state leaves it as it is.
                State.DONE, State.ERROR -> loadingDialog?.dismiss()
                else -> {}
            }
        }
        viewModel.validationError.observe(viewLifecycleOwner) { reason ->
            onValidationError(reason)
        }
    }

    private fun onNextClicked() {
        val binding = requireBinding
        // Messages from the previous tap or the server's last answer are cleared first, so only
        // the current problem shows.
        binding.tilInputName.error = null
        binding.tilInputUsername.error = null
        binding.tilInputEmail.error = null
        binding.errorPhone.visibility = View.GONE

        val name = binding.etInputName.text.toString().trim()
        val username = binding.etInputUsername.text.toString().trim()
        val email = binding.etInputEmail.text.toString().trim()
        // Every empty field gets this same message.
        val empty = getString(R.string.error_email)
        // The first failing check wins. For example, with an empty name and an invalid email, only
        // the name field shows an error.
        when {
            name.isEmpty() -> binding.tilInputName.error = empty
            username.isEmpty() -> binding.tilInputUsername.error = empty
            email.isEmpty() -> binding.tilInputEmail.error = empty
            !KeyboardUtils.isValidEmail(email) -> binding.tilInputEmail.error = getString(R.string.error_email_invalid)
            !binding.ccp.isValidFullNumber -> showPhoneError(getString(R.string.phone_number_invalid))
            else -> {
                val phone = binding.ccp.fullNumberWithPlus
                // The values go into the shared request in place before the server check, so
                // returning to this screen shows them again. If the request is null they aren't
                // kept, but the check still runs.
                viewModel.userRequestLiveData.value?.apply {
                    this.name = name
                    this.username = username
                    this.email = email
                    this.phoneNumber = phone
                }
                // The outcome arrives through the validationState and validationError observers,
                // not as a return value.
                viewModel.validateAccount(email, username, phone)
            }
        }
    }

    /** null means every check passed; otherwise the refused field, or the server's message. */
    private fun onValidationError(reason: String?) {
        // An answer can arrive after the view is destroyed; it is then dropped.
        val binding = binding ?: return
        when (reason) {
            null -> {}
            "email" -> binding.tilInputEmail.error = getString(R.string.error_email_taken)
            "username" -> binding.tilInputUsername.error = getString(R.string.error_username_taken)
            "phone" -> showPhoneError(getString(R.string.error_phone_taken))
            else -> ToastHelper.showSnackbar(binding.root, reason, binding.btnLanjut)
        }
    }

    private fun showPhoneError(message: String) {
        requireBinding.errorPhone.text = message
        requireBinding.errorPhone.visibility = View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The start page is the first step, so up leaves the registration.
            requireActivity().finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        // Dismissed so the dialog doesn't outlive its view. The binding is cleared before super so
        // no view reference survives the view's lifecycle.
        loadingDialog?.dismiss()
        binding = null
        super.onDestroyView()
    }
}
