/*
 * Fills community ranking rows from PayloadListPeringkat entries. Each row shows the points and
 * the name cut to its first word. It also shows either the profile picture through Glide or a
 * colored placeholder with the name's initials. updateEntries swaps the list reference and rebinds
 * every row. onCreateViewHolder inflates the row binding against its parent, so the item's layout
 * attributes apply.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.community.listperingkat.PayloadListPeringkat;

import java.util.ArrayList;

import app.binding.ItemCommunityRankBinding;
import app.photo.TextFormatter;
import logging.Logger;

public final class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.LeaderboardViewHolder> {
    private final Context context;
    private ArrayList<PayloadListPeringkat> entries;

    /**
     * Wraps the generated row binding; getBinding gives onBindViewHolder direct access to the
     * named child views.
     */
    public static final class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        private final ItemCommunityRankBinding rowBinding;
        private final ItemCommunityRankBinding binding;

        public LeaderboardViewHolder(ItemCommunityRankBinding _binding) {
            super(_binding.getRoot());
            this.binding = _binding;
            this.rowBinding = _binding;
        }

        public final ItemCommunityRankBinding getBinding() {
            return this.rowBinding;
        }
    }

    public LeaderboardAdapter(ArrayList<PayloadListPeringkat> data, Context context) {
        super();
        this.entries = data;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(LeaderboardAdapter.LeaderboardViewHolder holder, int position) {
        TextView pointsView = holder.getBinding().points;
        pointsView.setText(String.valueOf(this.entries.get(position).getPoint()));
        Logger.log("data[position]: " + this.entries.get(position).getProfilePictureUrl());
        CharSequence pictureUrl = this.entries.get(position).getProfilePictureUrl();
        // Null and empty URLs are treated alike, so both take the placeholder path.
        boolean noPicture = pictureUrl == null || pictureUrl.length() == 0;

        // Both branches set the avatar name visibility, because a recycled row may still carry the
        // state from an earlier entry.
        if (noPicture) {
            holder.getBinding().profilePicture.setImageDrawable(ContextCompat.getDrawable(this.context, R.color.background_silverblue));
            holder.getBinding().avatarName.setVisibility(View.VISIBLE);
        } else {
            Glide.with(this.context).load(this.entries.get(position).getProfilePictureUrl()).into(holder.getBinding().profilePicture);
            holder.getBinding().avatarName.setVisibility(View.GONE);
        }

        String name = this.entries.get(position).getName();
        // The name and initials are set on every bind, whichever picture branch ran. A null name
        // leaves both texts null.
        holder.getBinding().name.setText(name != null ? TextFormatter.INSTANCE.truncateFirstWord(name) : null);
        TextView avatarName = holder.getBinding().avatarName;
        String avatarSource = this.entries.get(position).getName();
        avatarName.setText(avatarSource != null ? TextFormatter.INSTANCE.getInitials(avatarSource) : null);
    }

    @Override
    public LeaderboardAdapter.LeaderboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCommunityRankBinding binding = ItemCommunityRankBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LeaderboardViewHolder(binding);
    }

    public final void updateEntries(ArrayList<PayloadListPeringkat> data) {
        this.entries = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.entries.size();
    }
}
