package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.binding.ArticleItemBinding
import com.bumptech.glide.Glide

/**
 * The related articles under an article of the old reader, one row each from parallel lists (the
 * same index is the same article): picture, category, title and date. The subtitles are held with
 * them but not shown.
 */
class RelatedArticleAdapter(
    private val context: Context,
    private val titles: List<String>,
    private val categories: List<String>,
    private val subtitles: List<String>,
    private val dates: List<String>,
    private val imageUrls: List<String>
) : BaseAdapter() {

    override fun getCount(): Int = titles.size

    override fun getItem(position: Int): Any = titles[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = (convertView?.tag as? ArticleItemBinding)
            ?: ArticleItemBinding.inflate(LayoutInflater.from(context), parent, false).also { it.root.tag = it }
        binding.topicText.text = categories[position]
        binding.relatedTitleText.text = titles[position]
        binding.dateText.text = dates[position]
        Glide.with(context).load(imageUrls[position]).into(binding.relatedImage)
        return binding.root
    }
}
