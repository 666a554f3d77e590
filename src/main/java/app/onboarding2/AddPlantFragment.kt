/*
 * Shows a searchable grid of plant types during onboarding and lets the user select up to five of
 * them. onViewCreated builds the list from the PlantType values minus the last one, wires a search
 * box that swaps in a new grid adapter on every text change, then attaches the click handlers and
 * the view-model observers. Selections are tracked in two lists: the fragment's selectedNames and
 * the static PlantSelectAdapter.selectedNames, and both are reset each time the view is created.
 * The loading dialog that view-model state shows and hides is built in onCreateView, so it exists
 * before the observers are attached.
 */
package app.onboarding2

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding.CropPickerBinding
import app.camera.viewfinder.ClickListener
import app.camera.viewfinder.SharedPrefManager
import app.dialog3.LoadingDialog
import app.otp.CropItemView
import com.google.firebase.analytics.FirebaseAnalytics
import com.welnovel.drtania.R
import com.welnovel.drtania.control.PlantType
import com.welnovel.drtania.mvvm.data.models.RegisterPageState
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel
import adapter.PlantSelectAdapter
import session.UserSessionStore
import utils.LocationTracker
import app.viewmodel.AuthViewModel
import java.util.Locale

class AddPlantFragment : Fragment() {

    companion object {
        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = AddPlantFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: CropPickerBinding? = null
    /**
     * Throws if used before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private var items: ArrayList<PlantType>? = null
    private var selectedNames: ArrayList<String>? = null
    private var adapter: PlantSelectAdapter? = null
    private var loadingDialog: LoadingDialog? = null

    /**
     * Scoped to the host activity, so the same AuthViewModel is shared with it and its other
     * fragments, and navigation values set here are visible to them.
     */
    private val viewModel: AuthViewModel by activityViewModels()

    private fun observeViewModel() {
        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is registered again on the next onViewCreated.
        viewModel.user().observe(
            viewLifecycleOwner
        ) { userJsonModel: UserJsonModel? ->
            onUserChanged(
                userJsonModel
            )
        }
        viewModel.state()
            .observe(viewLifecycleOwner) { state: State? ->
                handleState(
                    state
                )
            }
        viewModel.error().observe(viewLifecycleOwner) { s: String? ->
            logError(
                s
            )
        }
    }

    private fun onUserChanged(userJsonModel: UserJsonModel?) {}
    /**
     * LOADING shows the dialog, while ERROR and DONE dismiss it. Null or any other state leaves
     * the dialog as it is.
     */
    private fun handleState(state: State?) {
        when (state) {
            State.LOADING -> loadingDialog?.show()
            State.ERROR, State.DONE -> loadingDialog?.dismiss()
            else -> {}
        }
    }

    private fun logError(s: String?) {
        Log.e(tag, s!!)
    }

    private fun setupListeners() {
        binding.cropGrid.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            onItemClick(
                parent = parent,
                view = view,
                position = position,
                id = id
            )
        }
        binding.readyButton.setOnClickListener(EmptyClickListener())
    }

    /**
     * Toggles one grid item. With five items already selected, tapping a sixth unselected item
     * does nothing. Tapping a selected item removes it and frees a slot.
     */
    private fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The position indexes the adapter's current list, which is the filtered list while a
        // search is active.
        val blah_name = adapter!!.items[position].key
        if (PlantSelectAdapter.selectedNames.indexOf(blah_name) > -1) {
            PlantSelectAdapter.selectedNames.remove(blah_name)
            (view as CropItemView).highlight(false)
            selectedNames!!.remove(parent.getItemAtPosition(position))
        } else {
            // at most five crops can be selected
            if (selectedNames!!.size < 5) {
                PlantSelectAdapter.selectedNames.add(blah_name)
                val cropItem = view as CropItemView
                cropItem.highlight(true)
                selectedNames!!.add(parent.getItemAtPosition(position) as String)
            }
        }
    }

    @Override
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_register_onboarding, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Handles readyButton taps without doing anything.
     */
    private class EmptyClickListener : ClickListener() {
        override fun onClick(v: View) {
            // no action
        }
    }


    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = CropPickerBinding.inflate(inflater, container, false)

        // session store
        UserSessionStore.getInstance()
        SharedPrefManager(requireContext())

        // loading dialog
        loadingDialog = LoadingDialog(requireActivity())
        loadingDialog!!.setCancelable(false)
        // A transparent window background means only the dialog's own layout is drawn.
        loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return binding.root
    }


    @Override
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    @Override
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up button sets the shared navigation value to PRODUCTION_TYPE, and the event
            // still passes on to super.
            viewModel.navigation().value = RegisterPageState.PRODUCTION_TYPE
        }
        return super.onOptionsItemSelected(item)
    }


    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding


        // set toolbar
        (requireActivity() as AppCompatActivity).setTitle(getString(R.string.community_post_add_post_add_plant))
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (requireActivity() as AppCompatActivity).getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity).getSupportActionBar()?.setDisplayShowHomeEnabled(true)
        setHasOptionsMenu(true)
        items = ArrayList<PlantType>()
        items!!.addAll(listOf(*PlantType.values()))
        // Drops the last PlantType value, so it never appears in the grid or in search results.
        items?.removeAt(items!!.size - 1)
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
                val key: String = str.toString().lowercase(Locale.ROOT)
                // An empty or whitespace-only query restores the full list. The trim removes every
                // character up to and including a space.
                if (key.trim { it <= ' ' } == "") {
                    adapter = PlantSelectAdapter(requireContext(), items)
                    adapter?.notifyDataSetChanged()
                } else {
                    val matchList = ArrayList<PlantType>()
                    for (i in items!!.indices) {
                        // This is a case-insensitive substring match. For example, the key "tom"
                        // matches a label "Tomato" because the label is compared as "tomato".
                        if (items!![i].label.lowercase(Locale.ROOT).contains(key)) {
                            matchList.add(items!![i])
                        }
                    }
                    adapter = PlantSelectAdapter(requireContext(), matchList)
                    adapter?.notifyDataSetChanged()
                }
                // The grid receives the newly built adapter on every text change.
                binding.cropGrid.adapter = adapter
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        selectedNames = ArrayList()
        adapter = PlantSelectAdapter(requireContext(), items)
        // Clears the static selection list so that highlights from an earlier view do not carry
        // into this one.
        PlantSelectAdapter.selectedNames = ArrayList()
        LocationTracker(requireContext())
        binding.cropGrid.adapter = adapter

        FirebaseAnalytics.getInstance(requireContext())
        // Listeners and observers are attached last, after the adapter and the selection lists
        // exist.
        setupListeners()
        observeViewModel()
    }
}
