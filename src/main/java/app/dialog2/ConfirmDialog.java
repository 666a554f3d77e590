/*
 * Presents a two-button confirmation DialogFragment with a title and subtitle. Labels, colors and
 * button visibility are gathered in a Builder and passed through the full constructor into the
 * fields. After the view is inflated into a CommonYesNoDialogBinding, onViewCreated writes the
 * fields into the views and makes each button call the ConfirmCallback and then dismiss(). Every
 * field except the callback goes into the saved-state Bundle, and onCreate restores it when the
 * framework rebuilds the dialog with the no-argument constructor.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.welnovel.drtania.R;

import java.util.Objects;

import app.binding.CommonYesNoDialogBinding;

import app.photo.ResourceUtils;

/**
 * Dialog konfirmasi dengan judul, subjudul, dan dua tombol yang teks, warna, dan visibilitasnya diatur lewat builder.
 */
public final class ConfirmDialog extends DialogFragment {
    /**
     * Notified of which button was pressed, just before the dialog dismisses itself; nothing is
     * called when no callback was set.
     */
    public interface ConfirmCallback {
        void onPositiveClick();
        void onNegativeClick();
    }

    public static final class Builder {
        private String title = "";
        private String subtitle = "";
        /**
         * Button labels used when the caller does not supply its own.
         */
        private String positiveTitle = "Ya";
        private String negativeTitle = "Batal";
        /**
         * The defaults mirror each other: secondaryColor text on a white positive button, white
         * text on a secondaryColor negative button. The values are color resource IDs, resolved
         * only when the view is set up.
         */
        private int positiveTextColor = R.color.secondaryColor;
        private int negativeTextColor = R.color.white;
        private int positiveBgColor = R.color.white;
        private int negativeBgColor = R.color.secondaryColor;
        private boolean showPositive = true;
        private boolean showNegative = true;
        private ConfirmCallback callback;

        public Builder withTitle(@NonNull String value) {
            this.title = value;
            return this;
        }

        public Builder withSubtitle(@NonNull String value) {
            this.subtitle = value;
            return this;
        }

        public Builder withPositiveTitle(@NonNull String value) {
            this.positiveTitle = value;
            return this;
        }

        public Builder withNegativeTitle(@NonNull String value) {
            this.negativeTitle = value;
            return this;
        }

        /**
         * Requires a non-null callback; setCallback is the way to clear it back to null.
         */
        public Builder withCallback(@NonNull ConfirmCallback value) {
            this.callback = value;
            return this;
        }

        /**
         * Produces a separate dialog on every call, so the same Builder can be reused.
         */
        public ConfirmDialog build() {
            return new ConfirmDialog(this);
        }

        public ConfirmCallback getCallback() {
            return callback;
        }

        public int getNegativeBgColor() {
            return negativeBgColor;
        }

        public int getNegativeTextColor() {
            return negativeTextColor;
        }

        public String getNegativeTitle() {
            return negativeTitle;
        }

        public int getPositiveBgColor() {
            return positiveBgColor;
        }

        public int getPositiveTextColor() {
            return positiveTextColor;
        }

        public String getPositiveTitle() {
            return positiveTitle;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public boolean getShowNegative() {
            return showNegative;
        }

        public boolean getShowPositive() {
            return showPositive;
        }

        /**
         * A null value makes the built dialog's buttons do nothing but dismiss.
         */
        public void setCallback(@Nullable ConfirmCallback value) {
            this.callback = value;
        }

        public void setNegativeTitle(@NonNull String value) {
            this.negativeTitle = value;
        }

        public void setPositiveTitle(@NonNull String value) {
            this.positiveTitle = value;
        }

        public void setSubtitle(@NonNull String value) {
            this.subtitle = value;
        }

        public void setTitle(@NonNull String value) {
            this.title = value;
        }
    }

    public static final class Companion {
        private Companion() {}
    }

    /**
     * Non-null only between onCreateView and onDestroyView; access it through getBinding().
     */
    private @Nullable CommonYesNoDialogBinding binding;

    private @NonNull String title;
    private @NonNull String subtitle;
    private @NonNull String positiveTitle;
    private @NonNull String negativeTitle;
    private @ColorRes int positiveTextColor;
    private @ColorRes int negativeTextColor;
    private @ColorRes int positiveBgColor;
    private @ColorRes int negativeBgColor;
    private boolean showPositive;
    private boolean showNegative;
    /**
     * Not part of the saved state, so it is null after the framework recreates the dialog and the
     * buttons then only dismiss.
     */
    private @Nullable ConfirmCallback callback;

    /**
     * The same keys are used for writing in onSaveInstanceState and reading in onCreate; both
     * sides must change together or restored values fall back to the constructor values.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_SUBTITLE = "subtitle";
    private static final String KEY_POSITIVE_TITLE = "positiveTitle";
    private static final String KEY_NEGATIVE_TITLE = "negativeTitle";
    private static final String KEY_SHOW_POSITIVE = "showPositive";
    private static final String KEY_SHOW_NEGATIVE = "showNegative";
    private static final String KEY_POSITIVE_TEXT_COLOR = "positiveTextColor";
    private static final String KEY_NEGATIVE_TEXT_COLOR = "negativeTextColor";
    private static final String KEY_POSITIVE_BG_COLOR = "positiveBgColor";
    private static final String KEY_NEGATIVE_BG_COLOR = "negativeBgColor";

    /**
     * Used by the framework when the dialog is recreated. The saved values are restored in onCreate.
     */
    public ConfirmDialog() {
        // Routes through a fresh Builder so a framework-created instance starts from the Builder
        // defaults.
        this(new Builder());
    }

    /**
     * Assigns every argument unchecked. The colors stay as resource IDs until onViewCreated
     * resolves them.
     */
    public ConfirmDialog(@NonNull String title,
                         @NonNull String subtitle,
                         @NonNull String positiveTitle,
                         @NonNull String negativeTitle,
                         boolean showPositive,
                         boolean showNegative,
                         @ColorRes int positiveTextColor,
                         @ColorRes int negativeTextColor,
                         @ColorRes int positiveBgColor,
                         @ColorRes int negativeBgColor,
                         @Nullable ConfirmCallback callback) {
        this.title = title;
        this.subtitle = subtitle;
        this.positiveTitle = positiveTitle;
        this.negativeTitle = negativeTitle;
        this.showPositive = showPositive;
        this.showNegative = showNegative;
        this.positiveTextColor = positiveTextColor;
        this.negativeTextColor = negativeTextColor;
        this.positiveBgColor = positiveBgColor;
        this.negativeBgColor = negativeBgColor;
        this.callback = callback;
    }

    /**
     * Used by Builder.build() and the no-argument constructor; it reads the Builder's private
     * fields directly.
     */
    private ConfirmDialog(Builder builder) {
        this(builder.title,
                builder.subtitle,
                builder.positiveTitle,
                builder.negativeTitle,
                builder.showPositive,
                builder.showNegative,
                builder.positiveTextColor,
                builder.negativeTextColor,
                builder.positiveBgColor,
                builder.negativeBgColor,
                builder.callback);
    }

    /**
     * Fails with NullPointerException when no view exists, that is before onCreateView or after
     * onDestroyView.
     */
    @NonNull
    private CommonYesNoDialogBinding getBinding() {
        return Objects.requireNonNull(binding);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the framework creates the Dialog, for the style to apply.
        // STYLE_NO_TITLE drops the platform title bar because the layout shows its own title.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog);
        // Without a saved Bundle this is a first creation and the constructor values are kept.
        if (savedInstanceState != null) {
            // The current field is the fallback for each read, so a key missing from the Bundle
            // leaves that field unchanged. For example, a Bundle without "negativeBgColor" keeps
            // the secondaryColor ID.
            title = savedInstanceState.getString(KEY_TITLE, title);
            subtitle = savedInstanceState.getString(KEY_SUBTITLE, subtitle);
            positiveTitle = savedInstanceState.getString(KEY_POSITIVE_TITLE, positiveTitle);
            negativeTitle = savedInstanceState.getString(KEY_NEGATIVE_TITLE, negativeTitle);
            showPositive = savedInstanceState.getBoolean(KEY_SHOW_POSITIVE, showPositive);
            showNegative = savedInstanceState.getBoolean(KEY_SHOW_NEGATIVE, showNegative);
            positiveTextColor = savedInstanceState.getInt(KEY_POSITIVE_TEXT_COLOR, positiveTextColor);
            negativeTextColor = savedInstanceState.getInt(KEY_NEGATIVE_TEXT_COLOR, negativeTextColor);
            positiveBgColor = savedInstanceState.getInt(KEY_POSITIVE_BG_COLOR, positiveBgColor);
            negativeBgColor = savedInstanceState.getInt(KEY_NEGATIVE_BG_COLOR, negativeBgColor);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Runs super first so the framework stores its own dialog state as well as these keys.
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TITLE, title);
        outState.putString(KEY_SUBTITLE, subtitle);
        outState.putString(KEY_POSITIVE_TITLE, positiveTitle);
        outState.putString(KEY_NEGATIVE_TITLE, negativeTitle);
        outState.putBoolean(KEY_SHOW_POSITIVE, showPositive);
        outState.putBoolean(KEY_SHOW_NEGATIVE, showNegative);
        outState.putInt(KEY_POSITIVE_TEXT_COLOR, positiveTextColor);
        outState.putInt(KEY_NEGATIVE_TEXT_COLOR, negativeTextColor);
        outState.putInt(KEY_POSITIVE_BG_COLOR, positiveBgColor);
        outState.putInt(KEY_NEGATIVE_BG_COLOR, negativeBgColor);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passes false for attaching, since the DialogFragment adds the returned root view itself.
        binding = CommonYesNoDialogBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // Nulled before calling super so the destroyed view tree cannot be reached through
        // getBinding() afterwards.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CommonYesNoDialogBinding dialogBinding = getBinding();
        // Runs after onCreate, so on recreation these are the restored values rather than the
        // defaults.
        dialogBinding.tvTitle.setText(title);
        dialogBinding.tvSubtitle.setText(subtitle);
        dialogBinding.btnPositive.setText(positiveTitle);
        dialogBinding.btnNegative.setText(negativeTitle);

        // A GONE button takes no space, so the remaining button can use the freed room.
        dialogBinding.btnPositive.setVisibility(showPositive ? View.VISIBLE : View.GONE);
        dialogBinding.btnNegative.setVisibility(showNegative ? View.VISIBLE : View.GONE);

        // Resolves each stored resource ID into a color using the activity. requireActivity()
        // throws when the fragment is detached.
        dialogBinding.btnPositive.setTextColor(ResourceUtils.resolveColor(ResourceUtils.INSTANCE, requireActivity(), positiveTextColor, null, 2, null));
        dialogBinding.btnNegative.setTextColor(ResourceUtils.resolveColor(ResourceUtils.INSTANCE, requireActivity(), negativeTextColor, null, 2, null));
        // Tints the button's existing background with the chosen color instead of replacing the
        // drawable.
        dialogBinding.btnPositive.setBackgroundTintList(ResourceUtils.resolveTintList(ResourceUtils.INSTANCE, requireActivity(), positiveBgColor, null, 2, null));
        dialogBinding.btnNegative.setBackgroundTintList(ResourceUtils.resolveTintList(ResourceUtils.INSTANCE, requireActivity(), negativeBgColor, null, 2, null));

        // Calls the callback first and then dismisses; if callback is null the press only closes
        // the dialog.
        dialogBinding.btnPositive.setOnClickListener(v -> {
            if (callback != null) {
                callback.onPositiveClick();
            }
            dismiss();
        });
        // Same order as the positive handler, but calling onNegativeClick.
        dialogBinding.btnNegative.setOnClickListener(v -> {
            if (callback != null) {
                callback.onNegativeClick();
            }
            dismiss();
        });
    }
}
