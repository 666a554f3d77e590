/*
 * Shows the home's article sections as a vertical list of topic rows, each holding a horizontal
 * strip of article cards. setSliders replaces the whole list and redraws it. onBindViewHolder
 * fills a row from its slider's parent and hands the slider's children to a fresh ArticleAdapter.
 * Each card opens the article page with the article's title, url and id as extras.
 */
package app.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeSliderContentBinding
import app.binding.WelrariaHomeSliderBinding
import com.bumptech.glide.Glide
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.welraria.WelraRiaHomeSlider
import com.welnovel.drtania.mvvm.feature.welraria.ListWelraRiaByTopicActivity
import com.welnovel.drtania.mvvm.feature.welraria.WelraRiaWebViewActivity

/**
 * The home's Info Tania articles: one row a topic, with its articles in a horizontal strip. "See
 * all" opens the topic's list, and an article opens in the article page.
 */
class WelraRiaSliderAdapter : RecyclerView.Adapter<WelraRiaSliderAdapter.SliderViewHolder>() {
  /**
   * This list belongs to the adapter: setSliders copies the items into it, so later changes to the
   * caller's list don't show until the next call.
   */
  private val sliders = ArrayList<WelraRiaHomeSlider>()

  fun setSliders(items: List<WelraRiaHomeSlider>) {
    sliders.clear()
    sliders.addAll(items)
    // The whole data set changes at once, so every row is rebound; an empty list leaves no rows.
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = sliders.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
    val binding = WelrariaHomeSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    // The layout manager is set once per created row, while the strip's adapter is swapped on
    // every bind, because recycled rows move to other topics.
    binding.articles.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
    return SliderViewHolder(binding)
  }

  override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
    val slider = sliders[position]
    holder.binding.apply {
      title.text = slider.parent.title
      subtitle.text = slider.parent.subtitle
      seeAll.setText(R.string.home_see_all)
      // The extra keys are the ones ListWelraRiaByTopicActivity reads.
      seeAll.setOnClickListener {
        val intent = Intent(it.context, ListWelraRiaByTopicActivity::class.java)
        intent.putExtra("topic_id", slider.parent.categoryId)
        intent.putExtra("topic_name", slider.parent.category)
        it.context.startActivity(intent)
      }
      // Each bind gets a new adapter, so a recycled row now showing another topic lists that
      // topic's children. An empty children list leaves the strip blank.
      articles.adapter = ArticleAdapter(slider.children)
    }
  }

  class SliderViewHolder(val binding: WelrariaHomeSliderBinding) : RecyclerView.ViewHolder(binding.root)

  private class ArticleAdapter(private val children: List<WelraRiaHomeSlider.Child>) :
    RecyclerView.Adapter<ArticleViewHolder>() {
    override fun getItemCount(): Int = children.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder =
      ArticleViewHolder(HomeSliderContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
      val article = children[position]
      holder.binding.apply {
        tvTitle.text = article.title
        tvSubtitle.text = article.date
        // Glide ties the load to ivImage, so a card recycled before its load ends shows its new
        // article's image.
        Glide.with(ivImage).load(article.image).into(ivImage)
        // The url is the article's path, articleCategory/category/slug, as the article page takes it.
        root.setOnClickListener {
          val intent = Intent(it.context, WelraRiaWebViewActivity::class.java)
          intent.putExtra("info_tania_title", article.title)
          intent.putExtra("info_tania_url", article.url)
          intent.putExtra("info_tania_article_id", article.articleId)
          it.context.startActivity(intent)
        }
      }
    }
  }

  private class ArticleViewHolder(val binding: HomeSliderContentBinding) : RecyclerView.ViewHolder(binding.root)
}
