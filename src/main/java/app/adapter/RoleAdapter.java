/*
 * Lists RegisterRole entries with an icon and a label and marks the chosen one with a check icon.
 * The chosen index lives in selectedIndex. It changes either on a tap, through onItemClick, or
 * when the caller uses selectRoleById. In both cases the old row is rebound so bind hides its
 * check. Taps also notify the optional OnRoleSelectedListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.RoleItemBinding;

import com.welnovel.drtania.mvvm.feature.register.RegisterRole;

import app.photo.ResourceUtils;

import logging.Logger;

public final class RoleAdapter extends RecyclerView.Adapter<RoleAdapter.RoleViewHolder> {
    private final Context context;
    private final ArrayList<RegisterRole> roles;
    private RoleAdapter.OnRoleSelectedListener roleSelectedListener;
    /**
     * -1 means no role is chosen; bind shows the check only on the row whose position equals this
     * index.
     */
    private int selectedIndex;

    public RoleAdapter(Context ctx, ArrayList<RegisterRole> list) {
        super();
        this.context = ctx;
        this.roles = list;
        this.selectedIndex = -1;
    }

    public final class RoleViewHolder extends RecyclerView.ViewHolder {
        private final RoleItemBinding binding;

        public RoleViewHolder(RoleItemBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
        }

        /**
         * The clicked row's check is shown directly, not through a rebind. Example: with row 1
         * chosen, tapping row 3 rebinds row 1, which hides its check, and sets selectedIndex to 3.
         * Tapping row 3 again skips the rebind but still calls the listener.
         */
        private static final void onItemClick(
                int position,
                RoleItemBinding binding,
                RoleAdapter adapter,
                RegisterRole item,
                View view
        ) {
            Logger.log("Clicked " + position);
            binding.checkedIcon.setVisibility(View.VISIBLE);

            if (adapter.selectedIndex != position) {
                adapter.notifyItemChanged(adapter.selectedIndex);
                adapter.selectedIndex = position;
            }
            OnRoleSelectedListener listener = adapter.roleSelectedListener;
            if (listener != null) {
                listener.onRoleSelected(item);
            }
        }

        public final void bind(RegisterRole item, int position) {
            RoleItemBinding binding = this.binding;
            RoleAdapter adapter = RoleAdapter.this;

            binding.checkedIcon.setVisibility(
                    (adapter.selectedIndex == -1 || adapter.selectedIndex != position)
                            ? View.GONE : View.VISIBLE
            );

            binding.roleText.setText(item.getLabel());
            // The icon is loaded from the role's resource id through ResourceUtils with the
            // adapter's context.
            binding.image.setImageDrawable(
                    ResourceUtils.getDrawable$default(
                            ResourceUtils.instance,
                            adapter.context,
                            item.getIconRes(),
                            null,
                            2,
                            null
                    )
            );
            // The click listener captures this bind's position and item and is replaced on every
            // rebind.
            binding.getRootView().setOnClickListener((View v) -> onItemClick(
                    position,
                    binding,
                    adapter,
                    item,
                    v
            ));
        }
    }

    @Override
    public void onBindViewHolder(RoleViewHolder holder, int position) {
        Object item = roles.get(position);
        holder.bind((RegisterRole) item, position);
    }

    @Override
    public RoleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RoleItemBinding binding = RoleItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
        );
        return new RoleViewHolder(binding);
    }

    /**
     * Unlike a tap, this does not call the listener. An id that RegisterRole does not resolve
     * leaves the selection unchanged; indexOf matches the role with equals against this list.
     */
    public final void selectRoleById(String roleId) {
        RegisterRole role = RegisterRole.Companion.getRoleById(roleId);
        if (role != null) {
            int index = roles.indexOf(role);
            notifyItemChanged(selectedIndex);
            selectedIndex = index;
            notifyItemChanged(index);
        }
    }

    public final void setOnRoleSelectedListener(RoleAdapter.OnRoleSelectedListener callback) {
        this.roleSelectedListener = callback;
    }

    @Override
    public int getItemCount() {
        return roles.size();
    }

    public interface OnRoleSelectedListener {
        void onRoleSelected(RegisterRole item);
    }
}
