/*
 * Row holder for a date header: it keeps the inflated header binding and writes the given date
 * string into its text view on each bind.
 */
package app.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemListHeaderDateBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DateViewHolder extends RecyclerView.ViewHolder {
    private final ItemListHeaderDateBinding binding;

    public DateViewHolder(ItemListHeaderDateBinding _binding) {
        super(_binding.getRoot());
        Intrinsics.checkNotNullParameter(_binding, "_binding");
        this.binding = _binding;
    }

    public final void bind(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        binding.tvDate.setText(date);
    }
}
