/*
 * Shows the recommendation list of one plant model as rows of icon, activity name and
 * recommendation text, using the activity that each recommendation type maps to. It reads the
 * model's list on every count and bind, so after that list is replaced the owner must notify this
 * adapter for the rows to update.
 */
package app.torviria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.mvvm.data.models.torviria.response.LandRecommendationResponse;

import app.binding.ImageTextSubtitleBinding;

import app.adapter2.TextSubTextViewHolder;

import app.bravelix.ActivityItem;
import app.bravelix.ActivityTypeMapper;

public final class RecommendationAdapter extends RecyclerView.Adapter<TextSubTextViewHolder> {

    private final PlantRecommendation data;
    private final Context context;

    public RecommendationAdapter(Context ctx, PlantRecommendation rec) {
        context = ctx;
        data = rec;
    }

    @Override
    public void onBindViewHolder(@NonNull TextSubTextViewHolder holder, int position) {
        LandRecommendationResponse.Recommendation item = data.getRecommendations().get(position);

        ActivityItem activity = ActivityTypeMapper.INSTANCE.map(item.getRecommendationType());

        // Recommendation types that map to no activity skip binding and hide the holder's
        // previous content.
        if (activity != null) {
            holder.itemView.setVisibility(View.VISIBLE);
            // Visibility is set again on this path because a recycled holder may have been hidden
            // by an earlier bind.
            holder.bind(context, activity.getIconRes(), activity.getName(), item.getRecommendation());
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public TextSubTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageTextSubtitleBinding viewBinding = ImageTextSubtitleBinding.inflate(LayoutInflater.from(context), parent, false);

        return new TextSubTextViewHolder(viewBinding);
    }

    @Override
    public int getItemCount() {
        // Counts every recommendation, including types with no mapped activity, which still get a
        // row but are hidden.
        return data.getRecommendations().size();
    }

}
