/*
 * Binds one chip per name from two index-aligned lists, ids and names. The row count comes from
 * names, so ids must be at least as long. Tapping a chip calls openTopic, with that row's id and
 * name, on the activity given at construction.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.mvvm.feature.welraria.PortalWelraRiaActivity;

import java.util.List;

import app.binding.WelrariaCategoryBinding;

/**
 * The topic chips of the Info Tania portal, from two parallel lists (ids and names). A tap opens
 * the topic's articles through the portal, which must be the activity given.
 */
public final class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {
    private final AppCompatActivity activity;
    private final List<String> ids;
    private final List<String> names;

    public TagAdapter(AppCompatActivity activity, List<String> ids, List<String> names) {
        this.activity = activity;
        this.ids = ids;
        this.names = names;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is used for inflating because the adapter keeps none of its own.
        return new TagViewHolder(WelrariaCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        holder.binding.tvTag.setText(names.get(position));
        // The cast runs only on tap, so an activity of another type fails with ClassCastException
        // at that moment, not when the adapter is built. The id and name are read at the position
        // captured when the row was bound.
        holder.binding.getRoot().setOnClickListener(v ->
                ((PortalWelraRiaActivity) activity).openTopic(ids.get(position), names.get(position)));
    }

    public static final class TagViewHolder extends RecyclerView.ViewHolder {
        private final WelrariaCategoryBinding binding;

        public TagViewHolder(WelrariaCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
