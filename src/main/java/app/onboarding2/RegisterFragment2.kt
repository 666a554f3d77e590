/*
 * Collects the personal-details page of registration (city, years of experience, spending and an
 * optional profile photo) and sends it through the shared AuthViewModel as a multipart form. The
 * activity-scoped view model holds the UserRequest that is filled in across pages and the
 * pageState that decides which page shows. This fragment copies its form values into that request
 * and builds the form body from it. Results come back through observed LiveData: a returned user
 * is stored in the session stores and moves pageState to ROLE, while the loading state shows or
 * hides a dialog. A photo path taken from the camera or gallery result is kept in profilePicPath,
 * and postRegistration attaches that file.
 */
package app.onboarding2

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.RegisterPageState
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel
import com.welnovel.drtania.mvvm.data.models.user.UserRequest
import app.binding.RegisterPersonalInfoBinding
import app.camera.viewfinder.SharedPrefManager
import app.camera.viewfinder.bind
import app.common.SpinnerAdapter
import app.common.SpinnerItem
import app.dialog3.LoadingDialog
import app.photo.GpsTracker
import app.photo.PhotoUtils
import app.photo.ResourceUtils
import app.photo.ToastHelper
import app.viewmodel.AuthViewModel
import base.BaseFragment
import logging.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import session.UserSessionStore
import utils.CircleTransform as ImageTransformation
import java.io.File
import java.io.IOException

class RegisterFragment2 : BaseFragment() {

    /**
     * Set in createContentView and cleared in onDestroyView. requireBinding throws outside that
     * window, so it must only be used while the view exists.
     */
    private var binding: RegisterPersonalInfoBinding? = null
    private var analytics: FirebaseAnalytics? = null
    private lateinit var userDataManager: UserSessionStore
    private var locationHelper: GpsTracker? = null
    private lateinit var adapterExperience: SpinnerAdapter<SpinnerItem<Int>>
    /**
     * Other classes can read the dialog, but only this fragment creates it.
     */
    var loadingDialog: LoadingDialog? = null
        private set

    private val requireViewModel: AuthViewModel by activityViewModels()

    /**
     * The profile picture part is always sent with this media type, whether the photo came from
     * the camera or the gallery.
     */
    private val imgMedFormat = "image/png".toMediaType()

    /**
     * An empty value means no photo was chosen. It is set only by a successful camera or gallery
     * result, and postRegistration attaches the file only when it is not empty.
     */
    private var profilePicPath: String = ""
    /**
     * Holds the camera's target file until the capture result arrives. The path then moves into
     * profilePicPath.
     */
    private var pendingPicPath: String = ""
    private val requireBinding get() = binding!!
    /**
     * The lazy wrapper delays requireContext() until first use, because it would throw while the
     * fragment is not yet attached.
     */
    private val sessionManagerLazy = lazy { SharedPrefManager(requireContext()) }
    private val requireSessionManager: SharedPrefManager by sessionManagerLazy



    companion object {
        /**
         * The bundle is empty, because readArguments reads nothing from it.
         */
        fun newInstance(): Fragment {
            return RegisterFragment2().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so it stays up until the registration state reaches ERROR or
     * DONE. Tracking starts here so coordinates may be ready by the time the form is submitted.
     */
    override fun readArguments(arguments: Bundle?) {
        // Initialize loading dialog
        loadingDialog = LoadingDialog(requireActivity()).apply {
            setCancelable(false)
        }
        loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Get location tracker instance
        locationHelper = GpsTracker.getInstance()
        locationHelper?.startTracking(requireActivity())

        userDataManager = UserSessionStore.getInstance()
        analytics = FirebaseAnalytics.getInstance(requireContext())
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false lets the fragment framework attach the view itself.
        binding = RegisterPersonalInfoBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun observeViewModel() {

        // Observers tied to viewLifecycleOwner stop when the view is destroyed, so their callbacks
        // never reach a cleared binding.
        requireViewModel.userLiveData.observe(viewLifecycleOwner) { user ->
            onUserLoaded(user)
        }

         // Add state observation
        requireViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            onRegisterStateChanged(state)
        }

        requireViewModel.messageLiveData.observe(viewLifecycleOwner) { message ->
            logMessage(message)
        }


    }

    override fun initViews() {

        // The 8 dp margin is converted to pixels for the current screen density before it goes to
        // the adapter.
        val margin = ResourceUtils.dpToPx(8)

        // Initialize adapter
        adapterExperience = SpinnerAdapter<SpinnerItem<Int>>(
            margin,
            requireContext(),
            android.R.layout.simple_spinner_item,
            listOf(
                SpinnerItem(1, "0 - 1 tahun"),
                SpinnerItem(2, "1 - 2 tahun"),
                SpinnerItem(3, "3 - 5 tahun"),
                SpinnerItem(4, "5 - 10 tahun"),
                SpinnerItem(5, "Lebih dari 10 tahun")
            )
        )

        // Set up toolbar
        val activity = requireActivity()
        ToastHelper.setupWindow(activity)

        ToastHelper.setupToolbar(requireBinding.toolbar, "", activity as androidx.appcompat.app.AppCompatActivity)
        // Without this call the toolbar's home button would not reach onOptionsItemSelected.
        setHasOptionsMenu(true)


        // Set up spinner
        requireBinding.spinnerExperience.apply{
            adapter = adapterExperience
        }

        // Pre-fill city
        requireBinding.etInputCity.setText(requireSessionManager.getCity())

        // Next always submits with isSkipped false, so city, experience, spending and any photo
        // are included.
        requireBinding.btnNext.bind {
            prepareRegistration(false)
        }
        ToastHelper.setupEditText(requireBinding.etInputSpending)

        requireBinding.layoutAddProfilePic.setOnClickListener {
            onPhotoButtonClicked(it)
        }

    }


    /**
     * A null user is ignored. A non-null one is saved, the session is marked registered and logged
     * in, and the flow moves to the role page.
     */
    private fun onUserLoaded(user: UserJsonModel?) {
        user?.let {

            userDataManager.saveUser(requireContext(), it)
            requireSessionManager.setRegistered(true)
            // The new account is signed in, so the app opens on it after the last step.
            requireSessionManager.setLoggedIn(true)

            // The server-assigned id is copied into the pending request so later pages send it
            // with the same request object.
            requireViewModel.userRequestLiveData.value?.id = it.userInfo.id

            Logger.debug("isFromOnboarding: ${requireViewModel.isFromOnboarding}")

            // The analytics event is logged only when registration started from onboarding, and it
            // carries the onboarding flow name and the new user's contact fields.
            if (requireViewModel.isFromOnboarding) {
                Logger.debug("isFromOnboarding")
                Bundle().apply {
                    putString("onboarding_flow", requireSessionManager.getOnboardingFlow())

                    putString("userId", it.userInfo.id)
                    putString("email", it.userInfo.email)
                    putString("phone_number", it.userInfo.phone)

                }.also{
                    analytics?.logEvent("register_from_onboarding", it)
                }
            }

            // Proceed to role selection
            requireViewModel.pageState.value = RegisterPageState.ROLE
        }
    }


    /**
     * LOADING shows the dialog, while ERROR and DONE hide it. A null state or any other value
     * leaves the dialog as it is.
     */
    private fun onRegisterStateChanged(state: State?) {
        when (state) {
            State.LOADING -> loadingDialog?.show()
            State.ERROR -> loadingDialog?.dismiss()
            State.DONE -> loadingDialog?.dismiss()
            else -> {} // Do nothing for other states
        }
    }


    private fun logMessage(message: String) {
        Logger.info(message)
    }

    /**
     * The camera is launched only if an app can handle the capture intent and the image file was
     * created. An IOException leaves file null, so nothing is launched.
     */
    private fun showPhotoPicker(activity: Activity) {
        PhotoUtils.showImagePickerDialog(
            context = activity,
            onCapture = {
                Logger.log("capture")
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
                    var file: File? = null

                    try {
                        file = PhotoUtils.createImageFile(activity)
                        file?.let {
                            // The path is stored before the camera starts so the result handler
                            // can find the file. It is only used once the capture succeeds.
                            pendingPicPath = it.absolutePath
                        }
                        Logger.log("pictPath: ${file?.absolutePath}")
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    }

                    if (file != null) {
                        // The authority must match a FileProvider declared for the app, or
                        // getUriForFile throws.
                        val photoURI: Uri = FileProvider.getUriForFile(
                            activity,
                            "com.welnovel.drtania.fileprovider",
                            file
                        )
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        // Request code 1 is matched in onActivityResult, and the gallery uses 100.
                        startActivityForResult(takePictureIntent, 1)
                    }
                }
            },
            onGallery = {
                Logger.log("gallery")
                val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(pickPhoto, 100)
            }
        )
    }

    /**
     * Copies the current form values into the shared request and then submits it.
     */
    private fun prepareRegistration(isSkipped: Boolean) {
        // Update ViewModel with form data
        requireViewModel.userRequestLiveData.value?.addressCity = requireBinding.etInputCity.text.toString()

        // The coordinates are whatever the tracker reports at click time. They are written only if
        // a tracker was obtained.
        locationHelper?.let { location ->
            requireViewModel.userRequestLiveData.value?.lon = location.getLongitude()
            requireViewModel.userRequestLiveData.value?.lat = location.getLatitude()
        }

        // This is the selected item's id, 1 to 5, from the list built in initViews. A null value
        // is stored as 0.
        val experience =
            (requireBinding.spinnerExperience.selectedItem as SpinnerItem<Int>).value

        requireViewModel.userRequestLiveData.value?.experience = experience ?: 0
        // Dots are stripped as thousands separators, so "1.500.000" becomes 1500000. An empty or
        // non-numeric field gives 0.
        requireViewModel.userRequestLiveData.value?.spending = requireBinding.etInputSpending.text.toString().replace(".","").toLongOrNull() ?: 0L

        // Submit the request as it stands, once per click
        requireViewModel.userRequestLiveData.value?.let { request ->
            postRegistration(isSkipped, request)
        }
    }

    /**
     * The phone number is reformatted and the fields are copied into a form body. The city,
     * experience, spending and photo parts are added only when the step is not skipped.
     */
    private fun postRegistration(isSkipped: Boolean, request: UserRequest) {

        //format phone number
        val phone = StringBuilder(request.phoneNumber)
        // Inserting at 3, 7 and 12 in turn needs at least 10 digits, so a shorter number is sent
        // as it is. Each index counts the characters already inserted, so "081234567890" becomes
        // "081 234-5678-90".
        if (phone.length >= 10) {
            phone.insert(3, " ")
            phone.insert(7, "-")
            phone.insert(12, "-")
        }

        // Create multipart request body
        val reqBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)

        // These parts come from the shared request, filled by earlier pages and by
        // prepareRegistration.
        reqBody.addFormDataPart("name", request.name)
        reqBody.addFormDataPart("username", request.username)
        reqBody.addFormDataPart("email", request.email)
        reqBody.addFormDataPart("phone_number", phone.toString())
        reqBody.addFormDataPart("lon", request.lon.toString())
        reqBody.addFormDataPart("lat", request.lat.toString())


        // Both fields are always sent as empty strings from this page.
        reqBody.addFormDataPart("purpose", "")
        reqBody.addFormDataPart("type_of_farmer", "")

        if (!isSkipped) {
            // The city is read from the text field again rather than from request.addressCity, and
            // both hold the same value at submit time.
            reqBody.addFormDataPart("address_city", requireBinding.etInputCity.text.toString())
            reqBody.addFormDataPart("experience", request.experience.toString())
            reqBody.addFormDataPart("spending", request.spending.toString())

            if (profilePicPath.isNotEmpty()) {
                // Keeps only the text after the last slash, so "/data/pics/IMG_1.jpg" gives
                // "IMG_1.jpg". A path with no slash is kept whole, since lastIndexOf returns -1.
                val profilePictFileName =
                    profilePicPath.substring(profilePicPath.lastIndexOf("/") + 1)
                reqBody.addFormDataPart(
                    "profpic",
                    profilePictFileName,
                    RequestBody.create(imgMedFormat, File(profilePicPath))
                )
            }
        }

        // Submit registration
        requireViewModel.submitRegistration(reqBody.build())
    }

    /**
     * The three callbacks handle three cases: the first opens the picker, the second shows the
     * permission message, and the third asks for storage permission.
     */
    private fun onPhotoButtonClicked(view: View) {
        val activity = requireActivity()

        PhotoUtils.checkPermissionsAndRationale(
            activity,
            {
                showPhotoPicker(activity)
            },
            {
                ToastHelper.showToast(this, getString(R.string.permission_identification))
            },
            {
                PhotoUtils.requestStoragePermission(requireActivity())
            }
        )
    }


    /**
     * The binding is cleared because the fragment can outlive its view, and holding it would keep
     * the old views in memory.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Home sends the flow back to START but still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            requireViewModel.pageState.value = RegisterPageState.START
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                // Any single granted permission is enough to open the picker.
                if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                    showPhotoPicker(requireActivity())
                } else {
                    ToastHelper.showToast(
                        this,
                        getString(R.string.permission_identification)
                    )
                }
            }
        }
    }

    /**
     * Gallery results (100) and camera results (1) both set profilePicPath and show the photo in a
     * circle transform. Cancelled results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 100 && resultCode == Activity.RESULT_OK -> {
                // The file path is read from the picked item's DATA column. If the row or the
                // column is missing, profilePicPath keeps its previous value, but the chosen image
                // is still displayed from its URI.
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                val cursor = data?.data?.let {
                    requireContext().contentResolver.query(it, projection, null, null, null)
                }
                cursor?.use {
                    val index = it.getColumnIndex(projection[0])
                    if (it.moveToFirst() && index >= 0) {
                        it.getString(index)?.let { path -> profilePicPath = path }
                    }
                }

                Glide.with(requireContext())
                    .load(data?.data)
                    .apply(RequestOptions().transform(ImageTransformation(requireContext())))
                    .into(requireBinding.ivProfilePicture)
            }

            // Request code 1 must match the camera launch. EXTRA_OUTPUT was set, so the photo sits
            // at the path chosen before launch, not in the result intent.
            requestCode == 1 && resultCode == Activity.RESULT_OK -> {
                // The pending path becomes the real one only on success, so a cancelled capture
                // never replaces an earlier photo.
                profilePicPath = pendingPicPath
                // The broadcast asks the media scanner to index the new file so it appears in the
                // device gallery.
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val contentUri = Uri.fromFile(File(profilePicPath))
                mediaScanIntent.data = contentUri
                requireActivity().sendBroadcast(mediaScanIntent)

                Glide.with(requireContext())
                    .load(contentUri)
                    .apply(RequestOptions().transform(ImageTransformation(requireContext())))
                    .into(requireBinding.ivProfilePicture)
            }
        }
    }


}
