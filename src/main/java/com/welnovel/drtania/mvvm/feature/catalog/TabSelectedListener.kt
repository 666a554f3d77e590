/*
 * Switches the disease detail screen between its control list and its preventive layout as tabs
 * are selected, and collapses the preventives text once that layout is shown.
 */
package com.welnovel.drtania.mvvm.feature.catalog

import android.text.TextUtils
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.welnovel.drtania.R
import app.binding.CatalogDiseaseDetailBinding

/**
 * Reads preventivesListString from the activity, so the activity must have bound a disease before
 * a non-zero tab is picked.
 */
class TabSelectedListener(
    private val binding: CatalogDiseaseDetailBinding,
    private val activity: CatalogDiseaseDetailActivity
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The list of controls is shown only for the selected tab at position 0. Every other case shows
        // the preventive layout.
        if (tab!!.getPosition() == 0 && tab.isSelected()) {
            binding.controlsRecyclerView.visibility = View.VISIBLE
            binding.preventiveLayout.root.visibility = View.GONE
        } else {
            binding.controlsRecyclerView.visibility = View.GONE
            binding.preventiveLayout.root.visibility = View.VISIBLE

            // Posted so lineCount is measured first. maxLines != 3 skips text already collapsed: a
            // 5-line text at full height is cut to 3, and on a later visit 3 lines at maxLines 3
            // keep the cut and the more control.
            binding.preventiveLayout.preventivesText.post {
                if (binding.preventiveLayout.preventivesText.lineCount <= 3 &&
                    binding.preventiveLayout.preventivesText.maxLines != 3
                ) {
                    binding.preventiveLayout.preventivesMore.visibility = View.INVISIBLE
                    when (binding.preventiveLayout.preventivesText.lineCount) {
                        1 -> binding.preventiveLayout.preventivesText.text =
                            if (activity.preventivesListString
                                    .isEmpty()
                            ) activity.getString(R.string.unavailable) else activity.preventivesListString
                                .toString()
                    }
                } else {
                    binding.preventiveLayout.preventivesText.ellipsize = TextUtils.TruncateAt.END
                    binding.preventiveLayout.preventivesText.maxLines = 3
                }
            }
        }
    }

    /**
     * Reselecting or leaving a tab changes nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
