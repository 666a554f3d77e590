/*
 * Holds the subscription list from the last setData, the selected index and an optional callback.
 * setData and every tap both end in reportSelection, which sends the selected plan's period and
 * converted time unit to the callback. Callers can also read the whole plan through
 * getSelectedItem. A tap redraws only the previously selected card and the newly selected one.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPremiumSubscriptionBinding
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.billing.SubscriptionAndPaymentMethodModel
import com.welnovel.drtania.mvvm.utils.DurationUnit

/**
 * The subscription plans of the premium payment sheet, one card each, of which one is selected
 * (the first, until the user taps another). Each selection reports the plan's period count and
 * unit through the callback.
 */
class SubscriptionAdapter : RecyclerView.Adapter<SubscriptionAdapter.ViewHolder>() {

    private var items: List<SubscriptionAndPaymentMethodModel.SubscriptionModel> = emptyList()
    /**
     * Kept across setData and reset to 0 only when it lies past the end of the new list.
     */
    private var selectedPosition = 0
    /**
     * Must be set before setData for the first report to reach the caller; a report made while it
     * is null is lost.
     */
    private var callback: Callback? = null

    interface Callback {
        fun onResult(pair: Pair<Int, DurationUnit>)
    }

    class ViewHolder(val binding: ItemPremiumSubscriptionBinding) : RecyclerView.ViewHolder(binding.rootView)

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: SubscriptionAndPaymentMethodModel) {
        // A null list from the model counts as no plans.
        items = data.subscriptions.orEmpty()
        if (selectedPosition >= items.size) selectedPosition = 0
        notifyDataSetChanged()
        // Reports right after loading, so the caller learns the default plan without any tap.
        reportSelection()
    }

    // With no plans there is nothing to buy: an item without an index, which the sheet does not
    // hand on.
    fun getSelectedItem(): SubscriptionAndPaymentMethodModel.SubscriptionModel =
        items.getOrElse(selectedPosition) { SubscriptionAndPaymentMethodModel.SubscriptionModel(index = null) }

    private fun reportSelection() {
        // When no plan exists at the index, as with an empty list, nothing is reported.
        val item = items.getOrNull(selectedPosition) ?: return
        // DurationUnit.fromValue turns the plan's timeFrame into the unit that is paired with its
        // period.
        callback?.onResult(Pair(item.period, DurationUnit.fromValue(item.timeFrame)))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemPremiumSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val selected = position == selectedPosition
        holder.binding.duration.text = item.title
        holder.binding.price.text = item.price
        holder.binding.priceSave.text = item.savePercent
        // The savings text is hidden when it is null or empty, so only plans that carry one show
        // it.
        holder.binding.priceSave.visibility = if (item.savePercent.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.binding.selectionIcon.setImageResource(if (selected) R.drawable.circle_green else R.drawable.circle_white)
        holder.binding.subscriptionItem.isSelected = selected
        holder.binding.subscriptionItem.setOnClickListener {
            val previous = selectedPosition
            selectedPosition = holder.bindingAdapterPosition
            notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            // Tapping the card that is already selected reports the same plan again.
            reportSelection()
        }
    }
}
