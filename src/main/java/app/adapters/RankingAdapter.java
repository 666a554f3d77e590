/*
 * Builds a ranking list from one ItemRank with three row kinds. One podium row covers the top
 * three, one row follows per payload entry, and an optional last row shows the current user's own
 * rank. getItemCount and getItemViewType derive the row layout from the same ItemRank.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder picks its branch by
 * holder class. updateList replaces the whole ItemRank and rebinds all rows, which keeps count,
 * types and bound content in step.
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
import com.welnovel.drtania.mvvm.data.models.community.ItemRank;
import com.welnovel.drtania.mvvm.data.models.community.SelfRankResponse;
import com.welnovel.drtania.mvvm.data.models.community.listperingkat.PayloadListPeringkat;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import app.binding.CommunityRankItemBinding;
import app.binding.CommunityRankSelfBinding;
import app.binding.RankPodiumBinding;
import app.photo.TextFormatter;

public final class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; the three values must stay
     * distinct.
     */
    private static final int TYPE_PODIUM = 0;
    private static final int TYPE_RANK = 1;
    private static final int TYPE_SELF_RANK = 2;
    private final Context context;
    /**
     * Replaced as a whole by updateList; every count, type lookup and bind reads it afresh.
     */
    private ItemRank rankingData;

    public static final class PodiumViewHolder extends RecyclerView.ViewHolder {
        private final RankPodiumBinding binding;

        public PodiumViewHolder(RankPodiumBinding _binding) {
            super(_binding.getRoot());
            this.binding = _binding;
        }

        public final RankPodiumBinding getBinding() {
            return this.binding;
        }
    }

    public static final class SelfRankViewHolder extends RecyclerView.ViewHolder {
        private final CommunityRankSelfBinding binding;

        public SelfRankViewHolder(CommunityRankSelfBinding _binding) {
            super(_binding.getRoot());
            this.binding = _binding;
        }

        public final CommunityRankSelfBinding getBinding() {
            return this.binding;
        }
    }

    public static final class RankViewHolder extends RecyclerView.ViewHolder {
        private final CommunityRankItemBinding binding;

        public RankViewHolder(CommunityRankItemBinding _binding) {
            super(_binding.getRoot());
            this.binding = _binding;
        }

        public final CommunityRankItemBinding getBinding() {
            return this.binding;
        }
    }

    public RankingAdapter(Context context, ItemRank list) {
        super();
        this.context = context;
        this.rankingData = list;
    }

    /**
     * The rank and self branches leave the alias view and its text in these two locals, and the
     * shared last line applies them. The podium branch and the picture paths return before that
     * line.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView aliasView;
        String alias;
        if (holder instanceof RankingAdapter.RankViewHolder) {
            ArrayList<PayloadListPeringkat> payload = this.rankingData.getPayload();
            PayloadListPeringkat item;
            if (payload != null) {
                // Rank rows start after the podium row, so position minus one indexes the payload.
                // Example: position 1 reads payload[0] and is labelled 4; position 2 reads
                // payload[1] and is labelled 5.
                item = payload.get(position - 1);
            } else {
                item = null;
            }

            CommunityRankItemBinding binding = ((RankingAdapter.RankViewHolder) holder).getBinding();
            // The first three ranks are shown on the podium row.
            binding.tvRankUser.setText(String.valueOf(position + 3));
            binding.tvRankUserName.setText(item != null ? item.getName() : null);
            Integer points;
            if (item != null) {
                Integer point = item.getPoint();
                // A point of -1 means the total point is shown instead. Example: point -1 with
                // total point 250 displays 250, while point 40 displays 40.
                boolean usesTotalPoint = point != null && point == -1;

                if (usesTotalPoint) {
                    points = item.getTotalPoint();
                } else {
                    points = item.getPoint();
                }
            } else {
                points = null;
            }

            binding.tvRankUserPoint.setText(String.valueOf(points));
            // Returning here skips the shared alias assignment, so a row with a picture keeps
            // whatever hidden alias text it had.
            if (item != null && item.getProfilePictureUrl() != null && item.getProfilePictureUrl().length() > 0) {
                Glide.with(this.context).load(item.getProfilePictureUrl()).into(binding.ivRankUser);
                binding.tvRankUserAlias.setVisibility(View.GONE);
                return;
            }

            // With no picture, the placeholder color fills the image and the alias view shows the
            // name's initials.
            binding.ivRankUser.setImageDrawable(ContextCompat.getDrawable(this.context, R.color.background_silverblue));
            binding.tvRankUserAlias.setVisibility(View.VISIBLE);
            aliasView = binding.tvRankUserAlias;
            alias = null;
            if (item != null) {
                String name = item.getName();
                if (name != null) {
                    alias = TextFormatter.INSTANCE.getInitials(name);
                }
            }
        } else if (holder instanceof RankingAdapter.PodiumViewHolder) {
            RankPodiumBinding binding = ((RankingAdapter.PodiumViewHolder) holder).getBinding();
            // Glide resizes each podium image to 70 by 70 pixels.
            RequestOptions options = new RequestOptions().override(70, 70);
            int index = 0;

            // Runs for indexes 0, 1 and 2. A podium place with no entry shows no name.
            do {
                int current = index++;
                // Read again on each pass. A null podium or one with fewer than three entries
                // leaves the missing places with null name, points and picture.
                ArrayList<PayloadListPeringkat> podium = this.rankingData.getPodium();
                PayloadListPeringkat item;
                if (podium != null && current < podium.size()) {
                    item = podium.get(current);
                } else {
                    item = null;
                }

                String name = item == null ? null : item.getName();
                Integer points;
                if (item != null) {
                    Integer point = item.getPoint();
                    // Same -1 rule as the rank rows.
                    boolean usesTotalPoint = point != null && point == -1;

                    if (usesTotalPoint) {
                        points = item.getTotalPoint();
                    } else {
                        points = item.getPoint();
                    }
                } else {
                    points = null;
                }

                String pictureUrl = item == null ? null : item.getProfilePictureUrl();
                String initials = name == null ? null : TextFormatter.INSTANCE.getInitials(name);
                switch (current) {
                    case 0:
                        binding.firstNameText.setText(name);
                        binding.firstPointsText.setText(String.valueOf(points));
                        if (pictureUrl != null && pictureUrl.length() > 0) {
                            binding.firstAliasText.setVisibility(View.GONE);
                            // thumbnail(0.1F) shows a tenth-size version while the full image
                            // loads, and skipMemoryCache keeps the result out of Glide's memory
                            // cache. Glide.with on the view ties the request to that view's
                            // lifecycle.
                            Glide.with(binding.firstPodiumImage).load(pictureUrl).thumbnail(0.1F)
                                    .skipMemoryCache(true).apply(options).into(binding.firstPodiumImage);
                        } else {
                            binding.firstPodiumImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.color.background_silverblue));
                            binding.firstAliasText.setVisibility(View.VISIBLE);
                            binding.firstAliasText.setText(initials);
                        }
                        break;
                    case 1:
                        binding.secondNameText.setText(name);
                        binding.secondPointsText.setText(String.valueOf(points));
                        if (pictureUrl != null && pictureUrl.length() > 0) {
                            binding.secondAliasText.setVisibility(View.GONE);
                            Glide.with(binding.secondPodiumImage).load(pictureUrl).thumbnail(0.1F)
                                    .skipMemoryCache(true).apply(options).into(binding.secondPodiumImage);
                        } else {
                            binding.secondPodiumImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.color.background_silverblue));
                            binding.secondAliasText.setVisibility(View.VISIBLE);
                            binding.secondAliasText.setText(initials);
                        }
                        break;
                    case 2:
                        binding.thirdNameText.setText(name);
                        binding.thirdPointsText.setText(String.valueOf(points));
                        if (pictureUrl != null && pictureUrl.length() > 0) {
                            binding.thirdAliasText.setVisibility(View.GONE);
                            Glide.with(binding.thirdPodiumImage).load(pictureUrl).thumbnail(0.1F)
                                    .skipMemoryCache(true).apply(options).into(binding.thirdPodiumImage);
                        } else {
                            binding.thirdPodiumImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.color.background_silverblue));
                            binding.thirdAliasText.setVisibility(View.VISIBLE);
                            binding.thirdAliasText.setText(initials);
                        }
                }
            } while (index <= 2);
            // Returns here because each podium place already set its own alias text.
            return;
        } else if (holder instanceof RankingAdapter.SelfRankViewHolder) {
            CommunityRankSelfBinding binding = ((RankingAdapter.SelfRankViewHolder) holder).getBinding();
            // The self row shows the rank carried in the response, not one derived from its row
            // position.
            SelfRankResponse self = this.rankingData.getSelf();
            String name = self == null ? null : self.getName();
            Integer rank = self == null ? null : self.getRank();
            Integer points;
            if (self != null) {
                Integer point = self.getPoint();
                boolean usesTotalPoint = point != null && point == -1;

                if (usesTotalPoint) {
                    points = self.getTotalPoint();
                } else {
                    points = self.getPoint();
                }
            } else {
                points = null;
            }

            String pictureUrl = self == null ? null : self.getProfilePictureUrl();
            binding.tvRankUserName.setText(name);
            binding.tvRankUser.setText(String.valueOf(rank));
            binding.tvRankUserPoint.setText(String.valueOf(points));
            // Uses the same 70 by 70 resize and loading options as the podium images.
            RequestOptions options = new RequestOptions().override(70, 70);
            if (pictureUrl != null && pictureUrl.length() > 0) {
                binding.tvRankUserAlias.setVisibility(View.GONE);
                Glide.with(binding.ivRankUser).load(pictureUrl).thumbnail(0.1F)
                        .skipMemoryCache(true).apply(options).into(binding.ivRankUser);
                return;
            }

            binding.ivRankUser.setImageDrawable(ContextCompat.getDrawable(this.context, R.color.background_silverblue));
            binding.tvRankUserAlias.setVisibility(View.VISIBLE);
            alias = name == null ? null : TextFormatter.INSTANCE.getInitials(name);
            aliasView = binding.tvRankUserAlias;
        } else {
            // A holder of any other class binds nothing.
            return;
        }

        aliasView.setText(alias);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than podium or self falls through to the rank row layout.
        switch (viewType) {
            case TYPE_PODIUM:
                RankPodiumBinding podiumBinding = RankPodiumBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new RankingAdapter.PodiumViewHolder(podiumBinding);
                break;
            case TYPE_RANK:
            default:
                CommunityRankItemBinding rankBinding = CommunityRankItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new RankingAdapter.RankViewHolder(rankBinding);
                break;
            case TYPE_SELF_RANK:
                CommunityRankSelfBinding selfBinding = CommunityRankSelfBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new RankingAdapter.SelfRankViewHolder(selfBinding);
        }

        return viewHolder;
    }

    /**
     * Also changes the row count and the self row's position, which is why every row is notified,
     * not single items.
     */
    public final void updateList(ItemRank newList) {
        this.rankingData = newList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The whole podium takes a single row.
        // Example: a 3-entry podium, 7 payload entries and a self entry give 1 + 7 + 1 = 9 rows.
        int podiumCount = 1;
        // A null payload counts as zero rank rows, so the count is never below one, the podium
        // row.
        ArrayList<PayloadListPeringkat> payload = this.rankingData.getPayload();
        return (payload == null ? 0 : payload.size()) + podiumCount + (this.rankingData.getSelf() == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the podium. The last position is the self row only when self data
        // exists; otherwise it is a normal rank row. Example: with 9 rows and self data, the
        // podium is at 0, rank rows take 1 to 7 and the self row is at 8.
        int viewType = TYPE_RANK;
        if (position == 0) {
            viewType = TYPE_PODIUM;
        } else if (this.rankingData.getSelf() != null && position == this.getItemCount() - 1) {
            viewType = TYPE_SELF_RANK;
        }

        return viewType;
    }
}
