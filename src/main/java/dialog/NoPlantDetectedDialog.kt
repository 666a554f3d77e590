/*
 * Fills the shared yes/no dialog layout with the no-plant-detected texts and turns its two button
 * clicks into a single Boolean callback. The caller registers an OnButtonClickListener through
 * setButtonListener. _binding holds views only between onCreateView and onDestroyView.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welnovel.drtania.R
import app.binding.DialogCommonYesNoBinding

/**
 * Shown when the identification finds no plant in the photo. The positive button (take another
 * photo) reports true, the negative one (choose the plant by hand) reports false; either closes
 * the dialog.
 */
class NoPlantDetectedDialog : DialogFragment() {
    private var _binding: DialogCommonYesNoBinding? = null
    /**
     * Throws when _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Kept only in memory; if none is set, a click just dismisses the dialog.
     */
    private var listener: OnButtonClickListener? = null

    interface OnButtonClickListener {
        fun onButtonClicked(confirmed: Boolean)
    }

    fun setButtonListener(listener: OnButtonClickListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if called before the dialog is created, which is why it runs
        // in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogCommonYesNoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = getString(R.string.no_plant_detected_title)
        binding.tvSubtitle.text = getString(R.string.no_plant_detected_subtitle)
        binding.btnPositive.text = getString(R.string.no_plant_detected_retake)
        binding.btnNegative.text = getString(R.string.no_plant_detected_choose)
        binding.btnPositive.setOnClickListener { onClicked(true) }
        binding.btnNegative.setOnClickListener { onClicked(false) }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun onClicked(confirmed: Boolean) {
        // The dialog is dismissed before the listener runs, so anything the listener opens starts
        // with this dialog already closing.
        dismiss()
        listener?.onButtonClicked(confirmed)
    }
}
