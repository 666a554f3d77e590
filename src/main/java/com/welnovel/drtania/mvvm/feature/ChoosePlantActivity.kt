/*
 * Lets the user pick one plant from a searchable grid and hands the choice back to the calling
 * screen. onCreate builds the plant models, either from a caller-supplied list of keys in the
 * available_plants extra or from every PlantType. It then wires the grid adapter and the search
 * box. Each search edit recomputes filteredPlants and pushes that list to the adapter. A grid tap
 * reads its model from filteredPlants and returns it under selectedPlant with RESULT_OK.
 */
package com.welnovel.drtania.mvvm.feature

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.binding.ActivityChoosePlantBinding
import app.plants.PlantAdapter
import com.welnovel.drtania.R
import com.welnovel.drtania.control.PlantType
import com.welnovel.drtania.mvvm.data.models.chooseplant.ChoosePlantModel
import java.util.Locale

class ChoosePlantActivity : AppCompatActivity() {

    companion object {
        /**
         * Set to the newest instance in onCreate so other code can reach the running screen; being
         * lateinit, reading it before any onCreate throws.
         */
        lateinit var thisActivity: ChoosePlantActivity
    }

    private lateinit var binding: ActivityChoosePlantBinding

    private lateinit var adapter: PlantAdapter

    /**
     * Every plant offered on this screen, filled in onCreate and rebuilt by each non-empty search
     * when the caller passed a key list.
     */
    private var allPlants   : ArrayList<ChoosePlantModel> = ArrayList()
    /**
     * What the grid currently shows; tap positions index into this list, so it has to match what
     * the adapter was last given.
     */
    private var  filteredPlants     : ArrayList<ChoosePlantModel> = ArrayList()

    private fun setupSearch() {


        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(et: Editable) {
                val query = binding.etSearch.text.toString()

                // A non-empty query gives a fresh list of plants whose label contains the query,
                // ignoring case in the default locale, e.g. query "OS" keeps "Rose" because "rose"
                // contains "os"; an empty query shows allPlants and makes filteredPlants that same
                // list.
                val filteredList = if (query != "") {
                    filteredPlants = ArrayList()

                    // With a caller-supplied list, the keys are resolved again on every search; a
                    // key unknown to PlantType.lookup still makes a model, with a null drawable
                    // and the model's default id and name.
                    if (intent.hasExtra("available_plants")) {

                        allPlants = ArrayList()
                        val list = intent.getStringArrayListExtra("available_plants")

                        for (k in list!!) {
                            val p = PlantType.lookup.findPlant(k)

                            val model = ChoosePlantModel().apply {
                                if (p != null) idPlant = p.key
                                if (p != null) plantName = p.label
                                idDrawable= p?.iconRes
                            }

                            allPlants.add(model)
                            if (model.plantName.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) filteredPlants.add(model)

                        }

                    } else {
                        // Without that extra, every PlantType label is matched against the query.
                        PlantType.values().forEach {
                            if (it.label.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) {
                                val model = ChoosePlantModel().apply {
                                    idPlant =  it.key
                                    plantName = it.label
                                    idDrawable= it.iconRes
                                }
                                filteredPlants.add(model)
                            }
                        }
                    }

                    filteredPlants

                } else {
                    filteredPlants = allPlants
                    allPlants
                }

                adapter.updatePlants(filteredList)
            }
        })
    }
    private fun setupGrid() {
        adapter = PlantAdapter(this, allPlants)
        binding.gridView.adapter = adapter


        // The tapped position is looked up in filteredPlants, the list last handed to the adapter.
        binding.gridView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val clickedItem = filteredPlants[position]


                val resultIntent = Intent()
                // The chosen model goes back to the caller under selectedPlant, then the screen
                // closes.
                resultIntent.putExtra("selectedPlant", clickedItem)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()

            }


    }
    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        binding = ActivityChoosePlantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        thisActivity = this


        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = resources.getString(R.string.choose_plant_false_pil_tan_da)
        setSupportActionBar(toolbar)

        // API 21–22 get a silverstrong status bar; from API 23 the light-status-bar flag turns the
        // icons dark so they stay visible on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < 23) {
                window.statusBarColor = ContextCompat.getColor(
                    this,
                    R.color.silverstrong
                )
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                window.statusBarColor = ContextCompat.getColor(
                    this,
                    R.color.white
                )
            }
        }


        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        if (intent.hasExtra("available_plants")) {

            val list = intent.getStringArrayListExtra("available_plants")

            list!!.forEach {
                Log.i("HEHE", it!!)
                val p = PlantType.lookup.findPlant(it)

                val model = ChoosePlantModel().apply {
                    if (p != null) idPlant = p.key
                    if (p != null) plantName = p.label
                    idDrawable= p?.iconRes
                }

                allPlants.add(model)
                filteredPlants.add(model)

            }

        } else {
            PlantType.values().forEach {

                // Types with an empty label are left out of the full list.
                if (it.label.length > 0) {
                    val model = ChoosePlantModel().apply {
                        idPlant =  it.key
                       plantName = it.label
                       idDrawable= it.iconRes
                    }

                    allPlants.add(model)
                    filteredPlants.add(model)
                }
            }
        }


        // The lists must be filled before the grid takes them, and the adapter must exist before
        // the search listener can call updatePlants.
        setupGrid()
        setupSearch()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen without setting a result.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }



}
