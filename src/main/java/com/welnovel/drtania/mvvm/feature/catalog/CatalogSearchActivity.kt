/*
 * Runs a catalog search screen. Each keystroke in the search field goes into a PublishSubject,
 * which is debounced and passed to the view model's search. The view model's LiveData then picks
 * which of the empty text, progress bar and result list is shown, and fills the adapter. Picking a
 * plant opens its detail screen at once. Picking a disease first stores it and asks the view model
 * for a suggestion for the plant name; the disease detail screen opens only when that suggestion
 * arrives. observeViewModel uses both binding and adapterSearch, so initBinding and initViews must
 * run before it.
 */
package com.welnovel.drtania.mvvm.feature.catalog

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.CatalogSearchAdapter
import base.BaseActivity
import com.google.gson.Gson
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.catalog.CatalogSearchModel
import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantWithDiseases
import app.binding.CatalogSearchBinding
import factory.CropViewModelFactory as CatalogSearchViewModelFactory
import logging.Logger
import app.photo.ToastHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import catalog.fragment.CatalogSearchViewModel
import java.util.concurrent.TimeUnit

class CatalogSearchActivity : BaseActivity() {

    /**
     * Set in initBinding. Any use before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CatalogSearchBinding
    private lateinit var adapterSearch: CatalogSearchAdapter
    /**
     * Holds the tapped disease while the suggestion request is pending. openDiseaseDetail reads it
     * and then clears it.
     */
    private var selectedDisease: DiseaseRoomModel? = null
    /**
     * Created lazily on first use, through the factory, with the application context rather than
     * the activity.
     */
    private val viewModel: CatalogSearchViewModel by viewModels() { CatalogSearchViewModelFactory(this.applicationContext) }
    /**
     * A PublishSubject delivers only to current subscribers, so text emitted before initViews
     * subscribes is dropped.
     */
    private val searchSubject: PublishSubject<String> = PublishSubject.create()
    private val disposables = CompositeDisposable()


    override fun initViews() {
        adapterSearch = CatalogSearchAdapter(CatalogSearchModel())
        adapterSearch.setListener(object : CatalogSearchAdapter.SelectionListener {
            override fun onPlantSelected(data: PlantWithDiseases) {
                val intent = Intent(this@CatalogSearchActivity, CatalogPlantDetailActivity::class.java)
                intent.putExtra("TAG_PLANT_WITH_DISEASE", Gson().toJson(data))
                startActivity(intent)
            }

            // Nothing opens here; the disease detail screen opens later, when suggestionResults
            // emits for this plant name.
            override fun onDiseaseSelected(plantName: String, disease: DiseaseRoomModel) {
                viewModel.suggestCatalog(plantName)
                selectedDisease = disease
            }
        })

        // Typed text is debounced before a search is started
        disposables.add(
            searchSubject.debounce(400, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { searchStr -> onSearchTextChanged(searchStr) })
    }

    override fun initBinding() {
        binding = CatalogSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun loadInitialData() {
        // The observers are bound to this activity's lifecycle, so they stop being called once it
        // is destroyed.
        viewModel.searchState.observe(this) { state -> onSearchStateChanged(state) }
        // Values from searchTerm are only logged as errors; the screen does not change.
        viewModel.searchTerm.observe(this) { search -> onSearchError(search) }
        viewModel.searchResults.observe(this) { result -> showSearchResults(result) }
        viewModel.suggestionResults.observe(this) {result -> openDiseaseDetail(result)}
    }

    override fun observeViewModel() {
        ToastHelper.setupWindow(this)
        ToastHelper.setupToolbar(binding.toolbar,"",this)

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // The whole current text is pushed on each change, not just the changed range.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                searchSubject.onNext(binding.etSearch.text.toString())
            }
        })

        binding.catalogList.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.catalogList.adapter = adapterSearch

        binding.etSearch.requestFocus()
        // Focuses the field and forces the soft keyboard open, so the user can type straight away.
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

    }

    override fun onDestroy() {
        // Ends the debounce subscription so that no search runs after the activity is gone.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onSearchTextChanged(searchTerm: String) {
        Logger.log("Search $searchTerm")
        // Clearing the field starts no search. The empty text is shown directly instead, and the
        // old list is hidden.
        if (searchTerm.isNotEmpty()) {
            viewModel.searchCatalog(searchTerm)
        }else{
            binding.noChatFoundText.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.catalogList.visibility = View.GONE
        }
    }

    /**
     * A null state is ignored. Any state other than these three leaves visibility as it is.
     */
    private fun onSearchStateChanged(state: State?) {
        state?.let {
            when (it) {
                State.EMPTY -> {
                    binding.noChatFoundText.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    binding.catalogList.visibility = View.GONE
                }
                State.LOADING -> {
                    binding.noChatFoundText.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.catalogList.visibility = View.GONE
                }
                State.DONE -> {
                    binding.noChatFoundText.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.catalogList.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    private fun onSearchError(error: String?) {
        Logger.logError("Error: $error")
    }

    private fun showSearchResults(result: CatalogSearchModel) {
        adapterSearch.updateResult(result)
    }

    /**
     * A null result is skipped. This method also posts null itself afterwards, so that reset
     * cannot reopen the screen.
     */
    private fun openDiseaseDetail(result: CatalogSearchModel?) {
            result?.let {
                val intent = Intent(this, CatalogDiseaseDetailActivity::class.java)
                Logger.log("SearchDiseaseClicked")
                intent.putExtra("TAG_DISEASE", Gson().toJson(selectedDisease))
                // The disease detail screen gets the first plant from the suggestion along with
                // the stored disease.
                intent.putExtra("TAG_PLANT_WITH_DISEASE", Gson().toJson(it.plants.first()))
                startActivity(intent)
                // Both values are cleared because LiveData sends its last value to new observers,
                // for example after the activity is recreated; without the reset, the detail
                // screen would open again.
                selectedDisease = null
                viewModel.suggestionResults.setValue(null)
            }
    }
}
