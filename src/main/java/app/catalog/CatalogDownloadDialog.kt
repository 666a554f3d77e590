/*
 * Shows a dialog that either sends the user to the store page or loads the catalog through the
 * fragment's view model, then reports the outcome. The version numbers and the immediate-start
 * flag come in through the arguments bundle that newInstance fills, and onViewCreated reads them
 * back to pick one of three layouts. When the remote version is the higher one, only the store
 * link and a close button are offered. Otherwise loadSymptoms starts either at once or when the
 * download button is clicked. observeViewModel then updates the progress bar, forwards errors to
 * the callback and dismisses the dialog on completion or failure.
 */
package app.catalog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.viewModels;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.State;

import app.camera.viewfinder.SharedPrefManager;

import app.binding.DownloadCatalogDialogBinding;

import catalog.fragment.DiseaseViewModel;

import factory.CropViewModelFactory;

import logging.Logger;

/**
 * The default callback gives the no-argument constructor that the framework uses when it recreates
 * the dialog. A recreated dialog has no callback.
 */
class CatalogDownloadDialog(private var callback: DownloadCallback? = null) : DialogFragment() {
    private var _binding: DownloadCatalogDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * span and the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * The factory is built with the application context rather than the activity, and the view
     * model is scoped to this fragment.
     */
    private val viewModel: DiseaseViewModel by viewModels {
        CropViewModelFactory(requireActivity().applicationContext)
    }
    private var isLayout: Boolean = false
    /**
     * Both versions default to 0, so missing arguments compare equal and lead to the download
     * path. For example, 3 and 4 lead to the update prompt, while 4 and 4 lead to the download.
     */
    private var roomVersion: Int = 0
    private var remoteRoomVersion: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DownloadCatalogDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the view reference once the view is destroyed, so later binding access throws
        // instead of touching a dead layout.
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Clears the window background so only the inflated layout is drawn. The !! throws if
        // there is no dialog or window.
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, every field keeps its default and the dialog shows the manual
        // download layout.
        arguments?.let {
            isLayout = it.getBoolean("IS_LAYOUT", false)
        }

        arguments?.let {
            roomVersion = it.getInt("currentRoomVersion", 0)
        }

        arguments?.let {
            remoteRoomVersion = it.getInt("currentRemoteRoomVersion", 0)
        }

        val sharedPrefsManager = SharedPrefManager(requireContext())

        // The remote catalog needs a newer app version: offer the store page instead of downloading
        if (roomVersion < remoteRoomVersion) {
            binding.apply {
                loadingProgressBar.visibility = View.GONE
                titleText.text = "Perbarui Aplikasimu"
                subtitleText.text = "Perbarui aplikasimu agar bisa mengunduh dan menggunakan katalog."
                downloadButton.text = "Perbarui Sekarang"
                downloadButton.setOnClickListener {
                    val uri = "market://details?id=${requireContext().packageName}"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    startActivity(intent)
                }
                negativeButton.setOnClickListener {
                    dismiss()
                }
            }
        } else {
            // Starts the load right away and hides both buttons, so this layout cannot be closed
            // by the user and only leaves on DONE or ERROR.
            if (isLayout) {
                binding.apply {
                    titleText.setText(R.string.unduh_katalog_mengambil_data)
                    subtitleText.setText(R.string.unduh_katalog_tunggu_sebentar)
                    viewModel.loadSymptoms()
                    loadingProgressBar.visibility = View.VISIBLE
                    downloadButton.visibility = View.GONE
                    negativeButton.visibility = View.GONE
                }
            } else {
                binding.apply {
                    loadingProgressBar.visibility = View.GONE
                    // Here the load begins only on click. The negative button gets a new label,
                    // but it still just dismisses.
                    downloadButton.setOnClickListener {
                        titleText.setText(R.string.unduh_katalog_mengambil_data)
                        subtitleText.setText(R.string.unduh_katalog_tunggu_sebentar)
                        negativeButton.setText(R.string.unduh_katalog_batalkan)
                        loadingProgressBar.visibility = View.VISIBLE
                        downloadButton.visibility = View.GONE
                        viewModel.loadSymptoms()
                    }
                    negativeButton.setOnClickListener {
                        dismiss()
                    }
                }
            }
        }

        // Runs after any immediate loadSymptoms call. LiveData hands a new observer its latest
        // value, so a state that was already set is still delivered.
        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog)
    }

    fun observeViewModel() {
        // DONE notifies the callback and then dismisses. ERROR only dismisses, and every other
        // state is ignored.
        viewModel.symptomsState.observe(viewLifecycleOwner) { state ->
            when (state) {
                State.DONE -> {
                    callback?.onDownloadComplete()
                    dismiss()
                }
                State.ERROR -> {
                    dismiss()
                }
                else -> {}
            }
        }

        // Each emitted value is logged and forwarded as the error text.
        viewModel.symptomsTerm.observe(viewLifecycleOwner) {
            Logger.log("catalogPlantRemoteError: $it")
            callback?.onDownloadError(it)
        }

        viewModel.symptomsQuery.observe(viewLifecycleOwner) {
            binding.loadingProgressBar.progress = it.progress
        }
    }

    interface DownloadCallback {
        fun onDownloadComplete()
        fun onDownloadError(exception: String)
    }

    companion object {
        /**
         * The versions and the flag go into arguments so they survive recreation, while the
         * callback lives only in the constructor.
         */
        fun newInstance(callback: DownloadCallback?, currentRoomVersion: Int = 0, currentRemoteVersion: Int = 0, isLayout: Boolean = false): CatalogDownloadDialog {
            val dialog = CatalogDownloadDialog(callback)
            val bundle = Bundle()
            bundle.putBoolean("IS_LAYOUT", isLayout)
            bundle.putInt("currentRoomVersion", currentRoomVersion)
            bundle.putInt("currentRemoteRoomVersion", currentRemoteVersion)
            dialog.arguments = bundle
            return dialog
        }
    }
}
