/*
 * Shows the signed-in user's profile page, or register and login buttons for a guest.
 * readArguments sets up the preference manager, loading dialog and cached user before initViews
 * reads them, and initViews branches once on the logged-in flag. bindUserInfo copies the loaded
 * user into the views, and it runs again from onResume and updateProfile after the user is
 * reloaded from the session store. AccountViewModel's loading state, response and error reach
 * three observers, which drive the dialog, a screen change or an error toast. Logout signs out of
 * Firebase, Google and Facebook and then restarts the navigation task.
 */
package account.viewmodel

import adapter.TypeSpinnerAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProfilePageBinding
import app.camera.viewfinder.KeyboardUtils
import app.camera.viewfinder.SharedPrefManager
import app.camera.viewfinder.onClick
import app.dialog3.LoadingDialog
import app.dialog3.LogoutDialog
import app.photo.PhotoUtils
import app.photo.ResourceUtils
import app.photo.ToastHelper
import base.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.login.LoginManager
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.SimpleResponse
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel
import com.welnovel.drtania.mvvm.feature.NavigationActivity
import com.welnovel.drtania.mvvm.feature.emailverification.EmailVerificationManualActivity
import com.welnovel.drtania.mvvm.feature.login.LoginActivity
import com.welnovel.drtania.mvvm.feature.old.SettingsPage
import com.welnovel.drtania.mvvm.feature.premium.TaniaPremiumActivity
import com.welnovel.drtania.mvvm.feature.profile.EditPhonePage
import com.welnovel.drtania.mvvm.feature.profile.EditProfileActivity
import com.welnovel.drtania.mvvm.feature.register.RegisterActivity
import com.welnovel.drtania.mvvm.feature.taniapoint.TaniaPointActivity
import com.welnovel.drtania.mvvm.feature.webview.WebViewActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase
import interest.InterestAdapter
import java.util.Locale
import kotlin.math.absoluteValue
import logging.Logger
import session.UserSessionStore
import utils.CircleTransform

class ProfileFragment : BaseFragment() {
    /**
     * Holds the view binding only between createContentView and onDestroyView. The binding getter
     * dereferences it with !!, so any view access outside that window throws.
     */
    private var _binding: ProfilePageBinding? = null
    private val binding: ProfilePageBinding
        get() = _binding!!
    private lateinit var utilsManager: KeyboardUtils
    private lateinit var sharedPrefManager: SharedPrefManager
    private lateinit var userDataManager: UserSessionStore
    /**
     * Cached first value of the session store's loadUser pair. When it is null, every
     * user-specific step in bindUserInfo and setupInterestList is skipped.
     */
    private var userModel: UserJsonModel? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Created only when setupInterestList runs with a cached user. The refresh paths call it with
     * ?. and do nothing while it is null.
     */
    private var interestAdapter: InterestAdapter? = null
    /**
     * Created in readArguments and forced with !! in onLoadingStateChanged, so no loading state
     * may arrive before readArguments has run.
     */
    private var loadingDialog: LoadingDialog? = null

    private val viewModel: AccountViewModel by viewModels()

    /**
     * Sets the lateinit fields that initViews, updateProfile and onResume read. If it has not run
     * before them, they throw UninitializedPropertyAccessException.
     */
    override fun readArguments(bundle: Bundle?) {
        firebaseAnalytics = Firebase.analytics
        sharedPrefManager = SharedPrefManager(context)

        loadingDialog =
            LoadingDialog(activity).apply {
                // The dialog is not cancelable, so back press or an outside tap cannot close it.
                // Only a DONE or ERROR state from the view model dismisses it.
                setCancelable(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

        userDataManager = UserSessionStore.getInstance()
        // loadUser returns a pair, and only its first value, the user, is kept here. onResume is
        // the only place that inspects the second value.
        userModel = userDataManager.loadUser(requireContext()).first
        utilsManager = KeyboardUtils()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ProfilePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Tying the observers to viewLifecycleOwner stops them when the view is destroyed, so no
     * callback reaches the binding while it is null.
     */
    override fun observeViewModel() {
        viewModel.emailState.observe(viewLifecycleOwner) { state ->
            onLoadingStateChanged(state)
        }

        viewModel.emailResponse.observe(viewLifecycleOwner) { response ->
            onVerificationEmailSent(response)
        }

        viewModel.emailError.observe(viewLifecycleOwner) { error ->
            onEmailRequestError(error)
        }
    }

    override fun initViews() {
        // Setup toolbar
        binding.toolbar.apply {
            ToastHelper.setupToolbar(
                this,
                getString(R.string.profil),
                requireActivity() as AppCompatActivity,
            )
        }

        // Logged-out users get only the register and login buttons. The interest list, menu clicks
        // and user info are never set up, which is why updateProfile checks the same flag.
        if (!sharedPrefManager.isLoggedIn()) {
            binding.contentNotLogin.root.visibility = View.VISIBLE
            binding.contentProfile.root.visibility = View.GONE

            binding.contentNotLogin.apply {
                btnRegister.setOnClickListener { onRegisterClicked(it) }
                btnLogin.setOnClickListener { onLoginClicked(it) }
            }
        } else {
            binding.contentProfile.apply {
                // The points row, feedback card and interest list exist only in the logged-in
                // layout, so they are wired only on this branch.
                profilePointLayout.setOnClickListener { onTaniaPointClicked(it) }
                decorativeSuggestion.apply {
                    tvTitle.text = "Bantu Sempurnakan Dokter Tania"
                    tvSubtitle.text =
                        "Luangkan waktu sebentar untuk memberikan kritik dan saran untuk meningkatkan layanan"
                    root.setOnClickListener { onFeedbackClicked(it) }
                }
            }

            setupInterestList()
            setupMenuClicks()
            bindUserInfo()
        }
    }

    /**
     * Draws the text centred on a light gray square in gray, 96-pixel, anti-aliased sans-serif.
     * The baseline sits half the text height below the middle. For a 250 by 250 bitmap with text
     * bounds 70 pixels tall, y is 125 + 35 = 160, which puts the glyphs across the centre. Text
     * wider than the bitmap is clipped at its edges, not scaled.
     */
    private fun createInitialAvatar(
        name: String,
        width: Int,
        height: Int,
    ): Bitmap {
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.LTGRAY)

        val paint =
            Paint().apply {
                style = Paint.Style.FILL
                color = Color.GRAY
                isAntiAlias = true
                textSize = 96f
                textAlign = Paint.Align.CENTER
                typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
            }

        val bounds = Rect()
        paint.getTextBounds(name, 0, name.length, bounds)

        val x = canvas.width / 2f
        val y = canvas.height / 2 + bounds.height().absoluteValue / 2f

        canvas.drawText(name, x, y, paint)

        return bmp
    }

    /**
     * Attaches a horizontal list of the user's interests. With no cached user, the adapter stays
     * null and the list is empty. Later refreshes keep it that way, because they only update an
     * adapter that already exists.
     */
    private fun setupInterestList() {
        // Setup interest adapter
        binding.contentProfile.torviRiaWidget.rvCrops.apply {
            layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )

            userModel?.let {
                interestAdapter = InterestAdapter(requireContext(), it.userInfo.interest)
            }

            adapter = interestAdapter
        }
    }

    private fun setupMenuClicks() {
        // Most rows open their own screen. The help-center row only shows an under-construction
        // message. The premium row opens the same screen as the premium activation banner.
        binding.contentProfile.apply {
            // Logout
            logoutText.onClick {
                LogoutDialog(activity).apply {
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    show()
                    // The listener gets the dialog's confirmation flag, and logoutUser acts only
                    // when that flag is true.
                    setListener { onConfirm ->
                        logoutUser(onConfirm)
                    }
                }
            }

            // Phone number
            phoneLayout.onClick {
                startActivity(
                    Intent(
                        context,
                        EditPhonePage::class.java,
                    ),
                )
            }

            // Settings
            settingsLayout.onClick {
                startActivity(
                    Intent(
                        context,
                        SettingsPage::class.java,
                    ),
                )
            }

            // Edit profile
            editProfileLayout.onClick {
                startActivity(
                    Intent(
                        context,
                        EditProfileActivity::class.java,
                    ),
                )
            }

            // Help center
            helpCenterLayout.onClick {
                utilsManager.showMessage(
                    context,
                    resources.getString(R.string.underconstruction),
                )
            }

            verificationEmailText.onClick {
                // Does nothing when the user or the email is null. Otherwise the view model's
                // emailState drives the loading dialog, and an emailResponse opens the manual
                // email verification screen.
                userModel?.userInfo?.email?.let { viewModel.requestPasswordReset(it) }
            }

            premiumText.onClick {
                startActivity(
                    Intent(
                        context,
                        TaniaPremiumActivity::class.java,
                    ),
                )
            }
        }
    }

    // Logout function
    private fun logoutUser(success: Boolean) {
        // A false confirmation changes nothing. The identity providers are signed out first. The
        // local logged-in flag is cleared next, so any later initViews or onResume treats the user
        // as a guest.
        if (success) {
            // Firebase authentication
            // Sign out from Firebase
            FirebaseAuth.getInstance().signOut()
            // Sign out from Google
            GoogleSignIn
                .getClient(
                    requireContext(),
                    GoogleSignInOptions
                        .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.google_client_id))
                        .requestEmail()
                        .build(),
                ).signOut()
            // Sign out from Facebook
            LoginManager.getInstance().logOut()
            sharedPrefManager.setLoggedIn(false)

            KeyboardUtils().clear(context)

            val intent = Intent(context, NavigationActivity::class.java)
            // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so Back
            // cannot return to the logged-in profile after logout.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    private fun onLoadingStateChanged(state: State?) {
        // DONE and ERROR both close the dialog, so a failed request does not leave it on screen.
        // Null and any other state are ignored.
        when (state) {
            State.DONE, State.ERROR -> loadingDialog!!.dismiss()
            State.LOADING -> loadingDialog!!.show()
            else -> {}
        }
    }

    /**
     * The response body is not read. Any emission opens the manual verification screen.
     */
    private fun onVerificationEmailSent(response: SimpleResponse?) {
        startActivity(Intent(requireContext(), EmailVerificationManualActivity::class.java))
    }

    /**
     * Public refresh for callers outside the fragment. Guests are skipped because their layout
     * never set up the profile views. It reaches binding, so call it only while the view exists.
     */
    fun updateProfile() {
        if (sharedPrefManager.isLoggedIn()) {
            userModel = userDataManager.loadUser(requireContext()).first
            bindUserInfo()
            userModel?.let { interestAdapter?.updateData(it.userInfo.interest) }
        }
    }

    /**
     * Writes the message to the log under the fragment's tag and also shows it to the user as an
     * error toast.
     */
    private fun onEmailRequestError(errorMessage: String) {
        Log.e(tag, "Email Request Error " + errorMessage)
        ToastHelper.showError(this, errorMessage)
    }

    /**
     * Copies the user's state into the profile views. Premium visibility is set even without a
     * user, but every other field needs userInfo. The listeners at the end are set again on each
     * call, and setOnClickListener replaces the old listener rather than adding another.
     */
    private fun bindUserInfo() {
        binding
            .apply {
                // Exactly one of the two premium views is visible: the badge for premium users and
                // the activation prompt for everyone else.
                if (sharedPrefManager.isPremium(sharedPrefManager.doctorType)) {
                    contentProfile.premiumText.visibility = View.VISIBLE
                    contentProfile.premiumActivateText.visibility = View.GONE
                } else {
                    contentProfile.premiumText.visibility = View.GONE
                    contentProfile.premiumActivateText.visibility = View.VISIBLE
                }

                userModel?.userInfo?.let { userInfo ->
                    contentProfile.apply {
                        pointText.text = userInfo.point.toString()

                        val farmer = userInfo.purpose
                        // Null, an empty string or the literal "skip" shows the skip label in
                        // normal weight. Any other value goes through
                        // TypeSpinnerAdapter.getTypeLabel and is shown bold.
                        if (farmer.isNullOrEmpty() || farmer == "skip") {
                            farmerTypeAndPurpose.purposeValueText.text =
                                getString(R.string.type_skip)
                            farmerTypeAndPurpose.purposeValueText.setTypeface(
                                Typeface.DEFAULT,
                                Typeface.NORMAL,
                            )
                        } else {
                            farmerTypeAndPurpose.purposeValueText.text =
                                TypeSpinnerAdapter.getTypeLabel(farmer, requireContext())
                            farmerTypeAndPurpose.purposeValueText.setTypeface(
                                Typeface.DEFAULT,
                                Typeface.BOLD,
                            )
                        }

                        // Follows the same rule as purpose, applied here to the farmer type value.
                        val crop = userInfo.typeOfFarmer
                        if (crop.isNullOrEmpty() || crop == "skip") {
                            farmerTypeAndPurpose.typeValueText.text =
                                getString(R.string.type_skip)
                            farmerTypeAndPurpose.typeValueText.setTypeface(
                                Typeface.DEFAULT,
                                Typeface.NORMAL,
                            )
                        } else {
                            farmerTypeAndPurpose.typeValueText.text =
                                TypeSpinnerAdapter.getTypeLabel(crop, requireContext())
                            farmerTypeAndPurpose.typeValueText.setTypeface(
                                Typeface.DEFAULT,
                                Typeface.BOLD,
                            )
                        }

                        // Verified users see only the icon. Unverified users see the warning text
                        // and the layout that holds the verification action.
                        if (userInfo.isEmailVerified) {
                            verifiedIcon.visibility = View.VISIBLE
                            notVerifiedText.visibility = View.GONE
                            verifyEmailLayout.visibility = View.GONE
                        } else {
                            verifiedIcon.visibility = View.GONE
                            notVerifiedText.visibility = View.VISIBLE
                            verifyEmailLayout.visibility = View.VISIBLE
                        }

                        Logger.d("urlPhoto : " + userInfo.profilePictureUrl)

                        // Initials: first two letters of a single name, else first letters of the first two words
                        val parts: List<String> = userInfo.name.trim().split("\\s+".toRegex())
                        // Initials take the first two letters of a single-word name and the first
                        // letter of each of the first two words otherwise. "Budi Santoso" gives
                        // "BS", and "Budi" gives "BU". A shorter one-word name gives only the
                        // letters it has. Trimming before splitting on runs of whitespace keeps
                        // leading and repeated spaces from producing empty parts.
                        val firstInitial =
                            if (parts.size < 2) {
                                // A blank name trims to an empty string, and splitting that yields
                                // one empty part. This branch then gives an empty string, and the
                                // avatar is a plain gray square.
                                parts[0].take(2).uppercase(Locale.getDefault())
                            } else {
                                parts[0].substring(0, 1).uppercase(Locale.getDefault()) +
                                    parts[1].substring(0, 1).uppercase(Locale.getDefault())
                            }

                        // The initials bitmap serves as both the placeholder and the error image.
                        // The photo slot therefore shows initials while loading and whenever the
                        // picture cannot be loaded, a null URL included.
                        val placeholderDrawable =
                            BitmapDrawable(createInitialAvatar(firstInitial, 250, 250))

                        // The chained calls return the base options type, so a cast is needed. ALL
                        // caches both the downloaded data and the transformed result. HIGH asks
                        // Glide to run this request ahead of lower-priority ones.
                        val requestOptions =
                            RequestOptions()
                                .circleCrop()
                                .placeholder(placeholderDrawable)
                                .error(placeholderDrawable)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .priority(Priority.HIGH) as RequestOptions

                        Glide
                            .with(requireContext())
                            .load(userInfo.profilePictureUrl)
                            .apply(requestOptions)
                            .apply(
                                RequestOptions()
                                    .transform(CircleTransform(context)),
                            ).into(contentProfile.profilePhoto)

                        // The username gets a leading @. Name, city, email and phone are copied as
                        // they are, and phoneText feeds the country flag lookup below.
                        usernameText.text = "@" + userInfo.username
                        nameText.text = userInfo.name
                        cityText.text = userInfo.farmerAddress.city
                        emailText.text = userInfo.email
                        phoneText.text = userInfo.phone

                        val tvLandArea = contentProfile.torviRiaWidget.tvLandArea
                        // Double.toString uses a period, which is swapped for a comma before the
                        // unit from landAreaFormat is added. So 1.5 becomes "1,5" followed by a
                        // space and the unit, and a whole 3.0 still shows as "3,0".
                        var landArea = userInfo.landArea.toString()
                        landArea =
                            if (landArea.contains(".")) {
                                landArea.replace(".", ",")
                            } else {
                                landArea
                            }
                        landArea = "$landArea ${userInfo.landAreaFormat}"
                        // Only exactly zero counts as having no land. It shows the fallback text
                        // and gray styling, hides the crops list and shows the no-data view. Any
                        // nonzero value shows the formatted area in green and keeps the crops list
                        // visible.
                        if (userInfo.landArea != 0.0) {
                            tvLandArea.text = landArea
                            tvLandArea.backgroundTintList = ResourceUtils.getColorStateList(
                                requireActivity(),
                                R.color.green_premium_background,
                            )
                            tvLandArea.setTextColor(
                                ResourceUtils.getColor(
                                    requireActivity(),
                                    R.color.secondaryColor,
                                ),
                            )
                            contentProfile.torviRiaWidget.rvCrops.visibility =
                                View.VISIBLE
                            contentProfile.torviRiaWidget.tvNoData.visibility = View.GONE
                        } else {
                            tvLandArea.text = "Tidak ada"
                            tvLandArea.backgroundTintList = ResourceUtils.getColorStateList(
                                requireActivity(),
                                R.color.background_silverblue,
                            )
                            tvLandArea.setTextColor(
                                ResourceUtils.getColor(requireActivity(), R.color.silver),
                            )
                            contentProfile.torviRiaWidget.rvCrops.visibility =
                                View.GONE
                            contentProfile.torviRiaWidget.tvNoData.visibility =
                                View.VISIBLE
                        }
                    }
                }
            }.also {
                // This runs after the apply block, so phoneText holds the bound phone. It
                // stays empty when there is no user info or no phone. Feeding the full number to
                // countryCodePicker lets it resolve the country, whose flag is then copied into
                // flagImage.
                if (binding.contentProfile.phoneText.text != "") {
                    binding.contentProfile.countryCodePicker.fullNumber =
                        binding.contentProfile.phoneText.text
                            .toString()
                    binding.contentProfile.flagImage
                        .setImageDrawable(
                            binding.contentProfile.countryCodePicker.imageViewFlag
                                .drawable,
                        )
                }

                // These listeners are set here rather than in setupMenuClicks, so they are
                // attached again on every bind, including the repeat binds from onResume.
                binding.contentProfile.premiumActivateText.setOnClickListener { onPremiumBannerClicked(it) }

                // Both land links switch the host's bottom navigation to index 1. The cast in
                // their handlers throws ClassCastException if the host activity is not
                // NavigationActivity.
                binding.contentProfile.torviRiaWidget.cropsClickable.setOnClickListener { onHomeTabClicked(it) }

                binding.contentProfile.torviRiaWidget.tvManageLand.setOnClickListener { onHomeTabBackClicked(it) }
            }
    }

    private fun onPremiumBannerClicked(view: View) {
        startActivity(
            Intent(
                context,
                TaniaPremiumActivity::class.java,
            ),
        )
    }

    private fun onHomeTabBackClicked(view: View) {
        (requireActivity() as NavigationActivity).selectBottomNavItem(1)
    }

    private fun onHomeTabClicked(view: View) {
        (requireActivity() as NavigationActivity).selectBottomNavItem(1)
    }

    private fun onRegisterClicked(view: View) {
        startActivity(Intent(context, RegisterActivity::class.java))
    }

    private fun onLoginClicked(view: View) {
        startActivity(Intent(context, LoginActivity::class.java))
    }

    private fun onTaniaPointClicked(view: View) {
        startActivity(
            TaniaPointActivity.Companion.createIntent(requireContext()),
        )
    }

    private fun onFeedbackClicked(view: View) {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        // The feature extra and its numeric value are the only data this intent passes to
        // WebViewActivity.
        intent.putExtra("webview_feature", 108)

        startActivity(intent)
    }

    override fun onDestroyView() {
        // Clearing the binding before calling super releases its reference to the view hierarchy.
        // From here until the next createContentView, the binding getter throws.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each time the page returns to the foreground, it reloads the user, rebinds the views and
     * logs a screen_opened event. The user parameter is the user's id only when a user loads. It
     * is GUEST when logged out, when loading reports an error, and when neither a user nor an
     * error comes back.
     */
    override fun onResume() {
        super.onResume()

        Logger.d("onResume: resume profile page")

        // Logging in analytics
        val userId: String =
            if (sharedPrefManager.isLoggedIn()) {
                val userResult = userDataManager.loadUser(requireContext())
                userModel = userResult.first

                // A null user together with a non-null second value is treated as a load failure
                // and passed to handleUserDataError on the host activity.
                if (userModel == null && userResult.second != null) {
                    with(PhotoUtils) { requireActivity().handleUserDataError(userResult) }
                    "GUEST"
                } else {
                    // Rebinding here picks up any change stored in the session while another
                    // screen, such as edit profile or edit phone, was in front.
                    userModel?.let { user ->
                        interestAdapter?.updateData(user.userInfo.interest)
                        bindUserInfo()

                        return@let user.userInfo.id
                    } ?: "GUEST"
                }
            } else {
                "GUEST"
            }

        firebaseAnalytics.logEvent("screen_opened") {
            param("user", userId)
            param("screen_name", "Profile Page")
        }
    }
}
