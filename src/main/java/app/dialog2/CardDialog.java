/*
 * Shows a yes/no confirmation as a DialogFragment whose title, subtitle, two button labels, button
 * text and background colors and button visibility come from a Builder. The Builder's values are
 * copied into the dialog's fields through the full constructor. onViewCreated then pushes them
 * into the inflated DialogCommonYesNoBinding views and wires each button to the CardCallback
 * followed by dismiss(). onSaveInstanceState writes every field except the callback to the Bundle,
 * and onCreate reads them back when the framework rebuilds the dialog through the no-argument
 * constructor.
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

import app.binding.DialogCommonYesNoBinding;

import app.photo.ResourceUtils;

/**
 * Dialog konfirmasi berbentuk kartu; teks, warna, dan visibilitas tombol diatur lewat builder.
 */
public final class CardDialog extends DialogFragment {
    /**
     * Receives the button press; the matching method runs just before the dialog dismisses itself,
     * and neither runs if no callback was set.
     */
    public interface CardCallback {
        void onPositiveClick();
        void onNegativeClick();
    }

    public static final class Builder {
        private String title = "";
        private String subtitle = "";
        /**
         * Default button labels, used when withPositiveTitle or withNegativeTitle is not called.
         */
        private String positiveTitle = "Ya";
        private String negativeTitle = "Batal";
        /**
         * The default colors swap between the buttons: positive gets secondaryColor text on white,
         * negative gets white text on secondaryColor. These are color resource IDs, not ARGB
         * values.
         */
        private int positiveTextColor = R.color.secondaryColor;
        private int negativeTextColor = R.color.white;
        private int positiveBgColor = R.color.white;
        private int negativeBgColor = R.color.secondaryColor;
        private boolean showPositive = true;
        private boolean showNegative = true;
        private CardCallback callback;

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
         * Takes a non-null callback; only setCallback lets a caller clear it to null.
         */
        public Builder withCallback(@NonNull CardCallback value) {
            this.callback = value;
            return this;
        }

        /**
         * Each call creates a new, independent dialog from the current Builder state, so one
         * Builder can produce several dialogs.
         */
        public CardDialog build() {
            return new CardDialog(this);
        }

        public CardCallback getCallback() {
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
         * Accepts null, in which case the built dialog's buttons only dismiss it.
         */
        public void setCallback(@Nullable CardCallback value) {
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
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no views outside
     * their lifetime; read it through getBinding().
     */
    private @Nullable DialogCommonYesNoBinding binding;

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
     * Kept only in memory and never written in onSaveInstanceState. After the framework recreates
     * the dialog this is null, so the buttons just dismiss.
     */
    private @Nullable CardCallback callback;

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate. Renaming a key on one side only
     * would make restoration fall back to the constructor values.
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
    public CardDialog() {
        // Starts from a fresh Builder so every field begins at the Builder defaults before any
        // saved values are applied.
        this(new Builder());
    }

    /**
     * Stores every value as given, without checks. The color arguments are resource IDs that are
     * resolved only later, in onViewCreated.
     */
    public CardDialog(@NonNull String title,
                      @NonNull String subtitle,
                      @NonNull String positiveTitle,
                      @NonNull String negativeTitle,
                      boolean showPositive,
                      boolean showNegative,
                      @ColorRes int positiveTextColor,
                      @ColorRes int negativeTextColor,
                      @ColorRes int positiveBgColor,
                      @ColorRes int negativeBgColor,
                      @Nullable CardCallback callback) {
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
     * Reached only from Builder.build(). It reads the Builder's private fields directly rather
     * than through its getters.
     */
    private CardDialog(Builder builder) {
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
     * Throws NullPointerException if called before onCreateView or after onDestroyView, the only
     * span in which the binding is set.
     */
    @NonNull
    private DialogCommonYesNoBinding getBinding() {
        return Objects.requireNonNull(binding);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style is set before the framework builds the underlying
        // Dialog. STYLE_NO_TITLE removes the platform title bar, and the layout supplies its own
        // title view.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog);
        // A null Bundle means a first creation, where the constructor values stand unchanged.
        if (savedInstanceState != null) {
            // Each read passes the current field as the default, so a missing key keeps the
            // constructor value. For example, a Bundle without "showPositive" leaves showPositive
            // at true.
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
        // Calls super first so the framework saves its own dialog state alongside these keys.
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
        // Passes false for attaching because the DialogFragment places the returned root view
        // itself.
        binding = DialogCommonYesNoBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView() so no later code reaches the destroyed views
        // through getBinding().
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DialogCommonYesNoBinding dialogBinding = getBinding();
        // Fields are applied here, after onCreate has restored them, so a recreated dialog shows
        // the saved texts.
        dialogBinding.tvTitle.setText(title);
        dialogBinding.tvSubtitle.setText(subtitle);
        dialogBinding.btnPositive.setText(positiveTitle);
        dialogBinding.btnNegative.setText(negativeTitle);

        // Uses GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
        dialogBinding.btnPositive.setVisibility(showPositive ? View.VISIBLE : View.GONE);
        dialogBinding.btnNegative.setVisibility(showNegative ? View.VISIBLE : View.GONE);

        // The color fields hold resource IDs, so they are turned into actual colors against the
        // activity here. requireActivity() throws if the fragment is not attached.
        dialogBinding.btnPositive.setTextColor(ResourceUtils.resolveColor(ResourceUtils.INSTANCE, requireActivity(), positiveTextColor, null, 2, null));
        dialogBinding.btnNegative.setTextColor(ResourceUtils.resolveColor(ResourceUtils.INSTANCE, requireActivity(), negativeTextColor, null, 2, null));
        // Applies the background color as a tint list over the button's existing background
        // instead of replacing its drawable.
        dialogBinding.btnPositive.setBackgroundTintList(ResourceUtils.resolveTintList(ResourceUtils.INSTANCE, requireActivity(), positiveBgColor, null, 2, null));
        dialogBinding.btnNegative.setBackgroundTintList(ResourceUtils.resolveTintList(ResourceUtils.INSTANCE, requireActivity(), negativeBgColor, null, 2, null));

        // The callback runs before dismiss(), while the dialog is still showing; with a null
        // callback the click only dismisses.
        dialogBinding.btnPositive.setOnClickListener(v -> {
            if (callback != null) {
                callback.onPositiveClick();
            }
            dismiss();
        });
        // Same order as the positive handler: onNegativeClick first, then dismiss().
        dialogBinding.btnNegative.setOnClickListener(v -> {
            if (callback != null) {
                callback.onNegativeClick();
            }
            dismiss();
        });
    }
}
