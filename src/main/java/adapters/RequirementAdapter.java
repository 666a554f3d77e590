/*
 * Shows five fixed rows for one growing-requirement record: temperature, pH, elevation, growing
 * medium and miscellaneous notes, each with a localized title, Markdown-rendered content and an
 * icon. The row position alone picks the field, and the row count is fixed whatever the data
 * holds. Tapping a row opens a simple info dialog showing the same title and content.
 */
package adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PropagationRoomModel;

import app.binding.RequirementItemBinding;
import io.noties.markwon.Markwon;
import app.camera.viewfinder.ClickListener;
import logging.Logger;
import app.photo.ResourceUtils;

public final class RequirementAdapter extends RecyclerView.Adapter<RequirementAdapter.RequirementViewHolder> {
    private final Context context;
    private final PropagationRoomModel.Requirement requirement;
    /**
     * One Markwon instance is created per adapter and reused on every bind.
     */
    private final Markwon formatter;

    public RequirementAdapter(Context ctx, PropagationRoomModel.Requirement data) {
        this.context = ctx;
        this.requirement = data;
        this.formatter = Markwon.create(ctx);
    }

    @Override
    public void onBindViewHolder(RequirementViewHolder requirementViewHolder, final int position) {
        // Titles are looked up through the row's context, while the icon and the dialog use the
        // adapter's context.
        Context context = requirementViewHolder.getBinding().getRoot().getContext();
        // The whole requirement object is logged on every bind, once per visible row.
        Logger.log("Requirement2: " + this.requirement);
        int icon;
        String title;
        String content;
        // Positions 0 to 3 map to fixed fields. With a count of 5, the default branch only ever
        // gets position 4, the miscellaneous row.
        switch (position) {
            case 0:
                title = context.getString(R.string.temperature_title);
                content = this.requirement.getTemperature();
                icon = R.drawable.ic_catalog_temperature;
                break;
            case 1:
                title = context.getString(R.string.ph_title);
                content = this.requirement.getPH();
                icon = R.drawable.ic_catalog_ph;
                break;
            case 2:
                title = context.getString(R.string.elevation_title);
                content = this.requirement.getElevation();
                icon = R.drawable.ic_catalog_elevation;
                break;
            case 3:
                title = context.getString(R.string.medium_title);
                content = this.requirement.getMedium();
                icon = R.drawable.ic_catalog_medium;
                break;
            default:
                title = context.getString(R.string.misc_title);
                content = this.requirement.getMisc();
                icon = R.drawable.ic_catalog_misc;
                break;
        }
        // Both the title and the content pass through Markwon, so Markdown in either one is
        // rendered in the row.
        this.formatter.setMarkdown(requirementViewHolder.getBinding().requirementTitle, title);
        this.formatter.setMarkdown(requirementViewHolder.getBinding().requirementContent, content);
        requirementViewHolder.getBinding().ivImage.setImageDrawable(ResourceUtils.getDrawable$default(ResourceUtils.INSTANCE, this.context, icon, null, 2, null));
        // Copied into final locals so the anonymous click handler can hold the values chosen for
        // this row.
        final String requirementTitle = title;
        final String requirementContent = content;
        // The tap target is the binding's clickable view, not the row root.
        requirementViewHolder.getBinding().clickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRequirementClick(RequirementAdapter.this, requirementTitle, requirementContent, view);
            }
        });
    }

    private static final void onRequirementClick(RequirementAdapter requirementAdapter, String requirementTitle, String requirementContent, View view) {
        requirementAdapter.showInfoDialog(requirementTitle, requirementContent);
    }

    /**
     * A new dialog is built on each tap. Its title and content use plain setText, so Markdown is
     * not rendered in the dialog the way it is in the row.
     */
    private final void showInfoDialog(String title, String content) {
        Dialog dialog = new Dialog(this.context);
        dialog.setContentView(R.layout.dialog_simple_info);
        Window window = dialog.getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows
            // around the dialog content.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // These lookups expect btnPositive, tvTitle and tvSubtitle to exist in dialog_simple_info.
        // If one is missing, the setText or setOnClickListener call on it throws.
        Button button = (Button) dialog.findViewById(R.id.btnPositive);
        TextView titleView = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView subtitleView = (TextView) dialog.findViewById(R.id.tvSubtitle);
        titleView.setText(title);
        subtitleView.setText(content);
        button.setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }

    /**
     * Dismisses the dialog it was built with when onViewClicked runs. Each dialog gets its own
     * instance.
     */
    public static final class DialogDismissListener extends ClickListener {
        final Dialog dialogInformation;

        DialogDismissListener(Dialog dialog) {
            this.dialogInformation = dialog;
        }

        @Override
        public void onViewClicked(View view) {
            Dialog dialog = this.dialogInformation;
            dialog.dismiss();
        }
    }

    @Override
    public RequirementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RequirementItemBinding inflate = RequirementItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RequirementViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // Fixed at five to match the five branches of the switch in onBindViewHolder.
        return 5;
    }

    public static final class RequirementViewHolder extends RecyclerView.ViewHolder {
        private final RequirementItemBinding binding;

        public RequirementViewHolder(RequirementItemBinding _binding) {
            super(_binding.getRoot());
            this.binding = _binding;
        }

        public final RequirementItemBinding getBinding() {
            return this.binding;
        }
    }
}
