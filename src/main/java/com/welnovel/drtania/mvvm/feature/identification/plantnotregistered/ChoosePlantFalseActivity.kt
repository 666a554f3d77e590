/*
 * Shows a searchable grid of plant types built from PlantType and receives an image path and a
 * JSON-encoded IdentificationResponse through the intent. Tapping a plant forwards the image path,
 * the response and the chosen plant to IdentifikasiNotFoundActivity under request code 102. The
 * search watcher swaps the adapter's list between a freshly filtered list and the full plantList.
 * Backing out, or a RESULT_OK reply from the next screen, finishes this screen with RESULT_OK.
 */
package com.welnovel.drtania.mvvm.feature.identification.plantnotregistered

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import app.binding.ChoosePlantBinding2
import app.photo.ToastHelper
import app.plants.PlantAdapter
import base.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnovel.drtania.R
import com.welnovel.drtania.control.PlantType
import com.welnovel.drtania.mvvm.data.models.chooseplant.ChoosePlantModel
import com.welnovel.drtania.mvvm.data.models.identification.IdentificationResponse
import com.welnovel.drtania.mvvm.feature.identification.errornotfound.IdentifikasiNotFoundActivity
import logging.Logger
import java.util.Locale

class ChoosePlantFalseActivity : BaseActivity() {

    private lateinit var binding: ChoosePlantBinding2
    private lateinit var adapter: PlantAdapter
    /**
     * Full unfiltered list. It is rebuilt in setupGridView and handed back to the adapter when the
     * search text is cleared.
     */
    private var plantList = ArrayList<ChoosePlantModel>()

    // ðŸ”¹ Diterima dari intent
    private var imagePath: String = ""
    /**
     * Set only when the "model" extra is present, so that extra must arrive before any grid tap
     * serializes it.
     */
    private lateinit var model: IdentificationResponse

    override fun initViews() {
        intent.getStringExtra("imagepath")?.let { imagePath = it }
        intent.getStringExtra("model")?.let {
            // The TypeToken gives Gson the target type. The object is turned back into JSON
            // unchanged when forwarding.
            model = Gson().fromJson(it, object : TypeToken<IdentificationResponse>() {}.type)
        }
    }

    override fun initBinding() {
        binding = ChoosePlantBinding2.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun loadInitialData() {
    }

    override fun observeViewModel() {
        ToastHelper.setupWindow(this)
        ToastHelper.setupToolbar(
            binding.toolbar,
            resources.getString(R.string.choose_plant_false_pil_tan_da),
            this
        )

        setupGridView()
        setupSearchListener()
    }

    private fun setupGridView() {
        // isi plantList dari enum PlantType
        plantList = ArrayList()
        for (plant in PlantType.values()) {
            // Entries with an empty label are left out of the grid.
            if (plant.label.isEmpty()) continue
            val m = ChoosePlantModel()
            m.idPlant = plant.key
            m.plantName = plant.label
            m.idDrawable = plant.iconRes
            plantList.add(m)
        }

        adapter = PlantAdapter(this, plantList)
        binding.gridView.adapter = adapter
        // The item is read from the adapter, not from plantList, so a tap after filtering takes
        // the entry from the list currently shown.
        binding.gridView.setOnItemClickListener { _, _, position, _ ->
            val intent = Intent(this@ChoosePlantFalseActivity, IdentifikasiNotFoundActivity::class.java)
            val gson = Gson()
            intent.putExtra("model", gson.toJson(model))
            intent.putExtra("imagepath", imagePath)
            intent.putExtra("selectedplant", adapter.getItem(position) as ChoosePlantModel)
            // 102 is matched again in onActivityResult.
            startActivityForResult(intent, 102)
        }
    }

    private fun setupSearchListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val text = binding.etSearch.text.toString()
                // Each keystroke rebuilds the list from PlantType using a case-insensitive
                // substring test in the default locale, so typing "MAN" matches any label
                // containing "man". Entries with an empty label never match, because the text here
                // is non-empty.
                if (text != "") {
                    val filtered = ArrayList<ChoosePlantModel>()
                    for (plant in PlantType.values()) {
                        if (plant.label.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                            val m = ChoosePlantModel()
                            m.idPlant = plant.key
                            m.plantName = plant.label
                            m.idDrawable = plant.iconRes
                            filtered.add(m)
                        }
                    }
                    adapter.updatePlants(filtered)
                } else {
                    // An empty search restores the full list.
                    adapter.updatePlants(plantList)
                }
            }
        })
    }

    override fun onBackPressed() {
        // Going back always reports RESULT_OK to the caller.
        finishWithResult()
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like back.
        if (item.itemId == android.R.id.home) {
            finishWithResult()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log("req code : $requestCode result code : $resultCode")
        // Only a RESULT_OK reply to request 102 closes this screen. Any other result leaves it
        // open for another choice.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * The result Intent carries no extras.
     */
    private fun finishWithResult() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }
}
