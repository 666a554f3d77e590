/*
 * Holds the payment method names from the last setData and the index of the selected one. Each
 * bind shows a display name and a selected or unselected circle, and a tap moves the index and
 * redraws only the old and new rows. Callers read the current choice through
 * getSelectedPaymentMethod, since there is no callback.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PaymentMethodItemBinding
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.billing.SubscriptionAndPaymentMethodModel

/**
 * The payment methods of the premium payment sheet, as remote config names them ("playstore",
 * "linkaja"), one card each, of which one is selected (the first, until the user taps another).
 */
class PaymentMethodAdapter : RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder>() {

    private var methods: List<String> = emptyList()
    /**
     * Kept across setData and reset to 0 only when it falls outside the new list: a selection of 2
     * becomes 0 with two new methods but stays 2 with three.
     */
    private var selectedPosition = 0

    class ViewHolder(val binding: PaymentMethodItemBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: SubscriptionAndPaymentMethodModel) {
        /**
         * A null list from the model is treated as no methods.
         */
        methods = data.paymentMethods.orEmpty()
        if (selectedPosition >= methods.size) selectedPosition = 0
        notifyDataSetChanged()
    }

    /**
     * Returns an empty string when there are no methods.
     */
    fun getSelectedPaymentMethod(): String = methods.getOrElse(selectedPosition) { "" }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(PaymentMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = methods.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val selected = position == selectedPosition
        // Known keys get their brand names, and any other key is shown as it is.
        holder.binding.tvTitle.text = when (methods[position]) {
            "playstore" -> "Google Play"
            "linkaja" -> "LinkAja"
            else -> methods[position]
        }
        holder.binding.ivSelection.setImageResource(if (selected) R.drawable.circle_green else R.drawable.circle_white)
        holder.binding.llPaymentItem.isSelected = selected
        holder.binding.llPaymentItem.setOnClickListener {
            val previous = selectedPosition
            // Read at tap time, so the index matches the row even after the list has changed.
            selectedPosition = holder.bindingAdapterPosition
            notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
        }
    }
}
