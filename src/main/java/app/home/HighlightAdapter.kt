/*
 * Feeds the home carousel: setHighlights replaces the whole list and redraws, each card loads its
 * highlight's first image with Glide, and a tap passes that highlight to the callback given at
 * construction. HomePageFragment filters and orders the list before handing it over.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HighlightItemBinding
import com.bumptech.glide.Glide
import com.welnovel.drtania.mvvm.data.models.home.HomeHighlightModel

/**
 * The home highlight carousel: one card a highlight, showing its first image. A tap hands the
 * highlight to [onClick].
 */
class HighlightAdapter(private val onClick: (HomeHighlightModel) -> Unit) :
  RecyclerView.Adapter<HighlightAdapter.HighlightViewHolder>() {
  private val highlights = ArrayList<HomeHighlightModel>()

  /**
   * Copies the items into its own list, so later changes to the caller's list don't show until
   * setHighlights runs again; every card is redrawn because the lists are not compared.
   */
  fun setHighlights(items: List<HomeHighlightModel>) {
    highlights.clear()
    highlights.addAll(items)
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = highlights.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightViewHolder =
    HighlightViewHolder(HighlightItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

  override fun onBindViewHolder(holder: HighlightViewHolder, position: Int) {
    val highlight = highlights[position]
    // A highlight without an image keeps the card empty.
    highlight.image.firstOrNull()?.let {
      Glide.with(holder.binding.ivImage).load(it.url).into(holder.binding.ivImage)
    } ?: holder.binding.ivImage.let {
      Glide.with(it).clear(it)
      it.setImageDrawable(null)
    }
    // The listener captures this highlight, so rebinding a recycled holder replaces it with the
    // new one.
    holder.binding.root.setOnClickListener { onClick(highlight) }
  }

  class HighlightViewHolder(val binding: HighlightItemBinding) : RecyclerView.ViewHolder(binding.root)
}
