/*
 * Exposes selected views of the profile screen, whose root is a RelativeLayout, as final fields,
 * including three nested bindings built from included sub-layouts. bind is the entry point: it
 * looks up every required child by id through ViewFinder.findView in a fixed order. It binds each
 * included layout as soon as its container view is found, and it stops at the first null lookup.
 * That stop leads to a NullPointerException carrying the absent view's resource name. Only a full
 * pass reaches the constructor, which keeps a subset of the found views as fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewFinder;

import com.hbb20.CountryCodePicker;
import com.welnovel.drtania.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileBinding {
    private final RelativeLayout rootView;

    /**
     * Found under the id ccp. It is the first lookup, so a layout lacking it reports ccp whatever
     * else is also absent.
     */
    public final CountryCodePicker countryCodePicker;


    /**
     * Built by ItemArrowListBinding.bind from the view with id layout_decorative_suggestion,
     * rather than looked up as a widget directly.
     */
    public final ItemArrowListBinding decorativeSuggestion;


    /**
     * Built by FarmerInfoBinding.bind from the view with id
     * layout_profile_farmer_type_and_purpose.
     */
    public final FarmerInfoBinding farmerTypeAndPurpose;


    /**
     * Built by TorviRiaBinding.bindLandWidget from the view with id
     * layout_profile_land_management_widget, so the field name and the id differ.
     */
    public final TorviRiaBinding torviRiaWidget;


    /**
     * Bound to cl_help_center.
     */
    public final ConstraintLayout helpCenterLayout;


    /**
     * Bound to clPhone, the one id in this binding written in camel case.
     */
    public final ConstraintLayout phoneLayout;


    /**
     * Bound to cl_settings.
     */
    public final ConstraintLayout settingsLayout;




    /**
     * Bound to iv_flag.
     */
    public final ImageView flagImage;


    /**
     * Bound to iv_verified.
     */
    public final ImageView verifiedIcon;


    /**
     * Bound to iv_profile_photo and typed as CircleImageView from the circleimageview library.
     */
    public final CircleImageView profilePhoto;




    /**
     * Bound to tv_city, not to the tv_city_title label next to it in the lookup order.
     */
    public final TextView cityText;


    /**
     * Bound to tv_email, not to tv_email_title.
     */
    public final TextView emailText;


    public final TextView logoutText;


    public final TextView nameText;


    /**
     * Bound to tv_not_verified, separate from the verifiedIcon image.
     */
    public final TextView notVerifiedText;


    /**
     * Bound to tv_phone, not to tv_phone_title.
     */
    public final TextView phoneText;


    public final TextView pointText;


    public final TextView premiumText;


    /**
     * Bound to tv_premium_activate, separate from premiumText under tv_premium.
     */
    public final TextView premiumActivateText;


    public final TextView usernameText;


    /**
     * Bound to tv_verification_email.
     */
    public final TextView verificationEmailText;




    /**
     * Bound to ll_edit_profile.
     */
    public final LinearLayout editProfileLayout;


    /**
     * Bound to ll_profile_point.
     */
    public final LinearLayout profilePointLayout;


    /**
     * Bound to ll_verify_email.
     */
    public final LinearLayout verifyEmailLayout;

    /**
     * Receives every view bind found, in lookup order, and copies the ones exposed as fields. bind
     * is its only caller and passes each value after its null check, so no stored field is null
     * and a partially bound instance cannot be built.
     */
    private ProfileBinding(RelativeLayout rootView,
            CountryCodePicker ccp,
            ConstraintLayout clCity,
            ConstraintLayout clEmail,
            ConstraintLayout clHelpCenter,
            ConstraintLayout clPhone,
            ConstraintLayout clSettings,
            RelativeLayout content,
            CardView cvAccountInfo,
            CardView cvAppsInfo,
            ImageView ivCity,
            ImageView ivEmail,
            ImageView ivFlag,
            ImageView ivHelpArrow,
            ImageView ivHelpCenter,
            ImageView ivPhone,
            ImageView ivPhoneArrow,
            CircleImageView ivProfilePhoto,
            ImageView ivSettings,
            ImageView ivSettingsArrow,
            ImageView ivVerified,
            ItemArrowListBinding layoutDecorativeSuggestion,
            FarmerInfoBinding layoutProfileFarmerTypeAndPurpose,
            TorviRiaBinding layoutProfileTorviRiaWidget,
            LinearLayout llEditProfile,
            LinearLayout llProfilePoint,
            LinearLayout llVerified,
            LinearLayout llVerifyEmail,
            RelativeLayout rlContainerProfile,
            TextView tvCity,
            TextView tvCityTitle,
            TextView tvEditProfile,
            TextView tvEmail,
            TextView tvEmailTitle,
            TextView tvHelpCenter,
            TextView tvHelpCenterTitle,
            TextView tvLogout,
            TextView tvName,
            TextView tvNotVerified,
            TextView tvPhone,
            TextView tvPhoneTitle,
            TextView tvPoint,
            TextView tvPremium,
            TextView tvPremiumActivate,
            TextView tvSettings,
            TextView tvSettingsTitle,
            TextView tvUsername,
            TextView tvVerificationEmail) {
        this.rootView = rootView;
        this.countryCodePicker = ccp;
        this.helpCenterLayout = clHelpCenter;
        this.phoneLayout = clPhone;
        this.settingsLayout = clSettings;

        this.flagImage = ivFlag;
        this.profilePhoto = ivProfilePhoto;
        this.verifiedIcon = ivVerified;

        // These three arrive already bound by bind, so this class never looks inside them itself.
        this.decorativeSuggestion = layoutDecorativeSuggestion;
        this.farmerTypeAndPurpose = layoutProfileFarmerTypeAndPurpose;
        this.torviRiaWidget = layoutProfileTorviRiaWidget;

        this.cityText = tvCity;
        this.emailText = tvEmail;
        this.logoutText = tvLogout;
        this.nameText = tvName;
        this.notVerifiedText = tvNotVerified;
        this.phoneText = tvPhone;
        this.pointText = tvPoint;
        this.premiumText = tvPremium;
        this.premiumActivateText = tvPremiumActivate;
        this.usernameText = tvUsername;
        this.verificationEmailText = tvVerificationEmail;

        this.editProfileLayout = llEditProfile;
        this.profilePointLayout = llProfilePoint;
        this.verifyEmailLayout = llVerifyEmail;
    }

    /**
     * Returns the same RelativeLayout that was passed to bind. The accessor is named getRoot in
     * this binding.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException rather than returning null when a view is absent, so callers get
     * either a complete binding or an exception. rootView is both the search root for every lookup
     * and the object cast to RelativeLayout, so it must be the profile layout's own root.
     */
    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // Every break leaves id set to the view that could not be found.
        int id;
        // Each step sets id before its lookup, and a null result breaks out of this labeled block;
        // the only other exit is the return at its end. The code after the block therefore runs
        // only on failure, with id naming the view that failed.
        missingId: {
            // Lookups stop at the first null, so when several views are absent only the earliest
            // in this order is reported. A layout with several gaps surfaces them one run at a
            // time.
            id = R.id.ccp;
            CountryCodePicker ccp = ViewFinder.findView(rootView, R.id.ccp);
            if (ccp == null) {
                break missingId;
            }

            id = R.id.cl_city;
            ConstraintLayout clCity = ViewFinder.findView(rootView, R.id.cl_city);
            if (clCity == null) {
                break missingId;
            }

            id = R.id.cl_email;
            ConstraintLayout clEmail = ViewFinder.findView(rootView, R.id.cl_email);
            if (clEmail == null) {
                break missingId;
            }

            id = R.id.cl_help_center;
            ConstraintLayout clHelpCenter = ViewFinder.findView(rootView, R.id.cl_help_center);
            if (clHelpCenter == null) {
                break missingId;
            }

            // The layout id is clPhone in camel case. Renaming it in the layout without changing
            // R.id.clPhone on this line and the next one stops the build.
            id = R.id.clPhone;
            ConstraintLayout clPhone = ViewFinder.findView(rootView, R.id.clPhone);
            if (clPhone == null) {
                break missingId;
            }

            id = R.id.cl_settings;
            ConstraintLayout clSettings = ViewFinder.findView(rootView, R.id.cl_settings);
            if (clSettings == null) {
                break missingId;
            }

            // The root is cast here, partway through the lookups. A root that is not a
            // RelativeLayout therefore throws ClassCastException at this point, before the card
            // lookups, instead of the NullPointerException used for absent views.
            RelativeLayout content = (RelativeLayout) rootView;

            // Both cards are required; an absent card stops binding with that card's own id.
            id = R.id.cv_account_info;
            CardView cvAccountInfo = ViewFinder.findView(rootView, R.id.cv_account_info);
            if (cvAccountInfo == null) {
                break missingId;
            }

            id = R.id.cv_apps_info;
            CardView cvAppsInfo = ViewFinder.findView(rootView, R.id.cv_apps_info);
            if (cvAppsInfo == null) {
                break missingId;
            }

            id = R.id.iv_city;
            ImageView ivCity = ViewFinder.findView(rootView, R.id.iv_city);
            if (ivCity == null) {
                break missingId;
            }

            id = R.id.iv_email;
            ImageView ivEmail = ViewFinder.findView(rootView, R.id.iv_email);
            if (ivEmail == null) {
                break missingId;
            }

            id = R.id.iv_flag;
            ImageView ivFlag = ViewFinder.findView(rootView, R.id.iv_flag);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.iv_help_arrow;
            ImageView ivHelpArrow = ViewFinder.findView(rootView, R.id.iv_help_arrow);
            if (ivHelpArrow == null) {
                break missingId;
            }

            id = R.id.iv_help_center;
            ImageView ivHelpCenter = ViewFinder.findView(rootView, R.id.iv_help_center);
            if (ivHelpCenter == null) {
                break missingId;
            }

            id = R.id.iv_phone;
            ImageView ivPhone = ViewFinder.findView(rootView, R.id.iv_phone);
            if (ivPhone == null) {
                break missingId;
            }

            id = R.id.iv_phone_arrow;
            ImageView ivPhoneArrow = ViewFinder.findView(rootView, R.id.iv_phone_arrow);
            if (ivPhoneArrow == null) {
                break missingId;
            }

            id = R.id.iv_profile_photo;
            CircleImageView ivProfilePhoto = ViewFinder.findView(rootView, R.id.iv_profile_photo);
            if (ivProfilePhoto == null) {
                break missingId;
            }

            id = R.id.iv_settings;
            ImageView ivSettings = ViewFinder.findView(rootView, R.id.iv_settings);
            if (ivSettings == null) {
                break missingId;
            }

            id = R.id.iv_settings_arrow;
            ImageView ivSettingsArrow = ViewFinder.findView(rootView, R.id.iv_settings_arrow);
            if (ivSettingsArrow == null) {
                break missingId;
            }

            id = R.id.iv_verified;
            ImageView ivVerified = ViewFinder.findView(rootView, R.id.iv_verified);
            if (ivVerified == null) {
                break missingId;
            }

            // Included sub-layouts are first found as a plain View and then handed at once to
            // their own binding class, before the next lookup. It is the nested binding object,
            // not this View, that reaches the constructor.
            id = R.id.layout_decorative_suggestion;
            View layoutDecorativeSuggestion = ViewFinder.findView(rootView, R.id.layout_decorative_suggestion);
            if (layoutDecorativeSuggestion == null) {
                break missingId;
            }
            // Runs only after the null check above, so ItemArrowListBinding.bind always receives a
            // found view.
            ItemArrowListBinding bindingDecorativeSuggestion = ItemArrowListBinding.bind(layoutDecorativeSuggestion);

            id = R.id.layout_profile_farmer_type_and_purpose;
            View layoutProfileFarmerTypeAndPurpose = ViewFinder.findView(rootView, R.id.layout_profile_farmer_type_and_purpose);
            if (layoutProfileFarmerTypeAndPurpose == null) {
                break missingId;
            }
            // As above, FarmerInfoBinding.bind receives only a view that the lookup actually
            // found.
            FarmerInfoBinding bindingProfileFarmerTypeAndPurpose = FarmerInfoBinding.bind(layoutProfileFarmerTypeAndPurpose);

            // The id layout_profile_land_management_widget feeds TorviRiaBinding.bindLandWidget,
            // and its result becomes the torviRiaWidget field.
            id = R.id.layout_profile_land_management_widget;
            View layoutProfileTorviRiaWidget = ViewFinder.findView(rootView, R.id.layout_profile_land_management_widget);
            if (layoutProfileTorviRiaWidget == null) {
                break missingId;
            }
            TorviRiaBinding bindingProfileTorviRiaWidget = TorviRiaBinding.bindLandWidget(layoutProfileTorviRiaWidget);

            id = R.id.ll_edit_profile;
            LinearLayout llEditProfile = ViewFinder.findView(rootView, R.id.ll_edit_profile);
            if (llEditProfile == null) {
                break missingId;
            }

            id = R.id.ll_profile_point;
            LinearLayout llProfilePoint = ViewFinder.findView(rootView, R.id.ll_profile_point);
            if (llProfilePoint == null) {
                break missingId;
            }

            id = R.id.ll_verified;
            LinearLayout llVerified = ViewFinder.findView(rootView, R.id.ll_verified);
            if (llVerified == null) {
                break missingId;
            }

            id = R.id.ll_verify_email;
            LinearLayout llVerifyEmail = ViewFinder.findView(rootView, R.id.ll_verify_email);
            if (llVerifyEmail == null) {
                break missingId;
            }

            // rl_container_profile is a child found by id, distinct from the RelativeLayout root
            // cast earlier.
            id = R.id.rl_container_profile;
            RelativeLayout rlContainerProfile = ViewFinder.findView(rootView, R.id.rl_container_profile);
            if (rlContainerProfile == null) {
                break missingId;
            }

            // The text views are checked last, so an absent text view is reported only after every
            // layout, card, image and nested binding above has been found.
            id = R.id.tv_city;
            TextView tvCity = ViewFinder.findView(rootView, R.id.tv_city);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_city_title;
            TextView tvCityTitle = ViewFinder.findView(rootView, R.id.tv_city_title);
            if (tvCityTitle == null) {
                break missingId;
            }

            id = R.id.tv_edit_profile;
            TextView tvEditProfile = ViewFinder.findView(rootView, R.id.tv_edit_profile);
            if (tvEditProfile == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = ViewFinder.findView(rootView, R.id.tv_email);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_email_title;
            TextView tvEmailTitle = ViewFinder.findView(rootView, R.id.tv_email_title);
            if (tvEmailTitle == null) {
                break missingId;
            }

            id = R.id.tv_help_center;
            TextView tvHelpCenter = ViewFinder.findView(rootView, R.id.tv_help_center);
            if (tvHelpCenter == null) {
                break missingId;
            }

            id = R.id.tv_help_center_title;
            TextView tvHelpCenterTitle = ViewFinder.findView(rootView, R.id.tv_help_center_title);
            if (tvHelpCenterTitle == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = ViewFinder.findView(rootView, R.id.tv_logout);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewFinder.findView(rootView, R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_not_verified;
            TextView tvNotVerified = ViewFinder.findView(rootView, R.id.tv_not_verified);
            if (tvNotVerified == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewFinder.findView(rootView, R.id.tv_phone);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_phone_title;
            TextView tvPhoneTitle = ViewFinder.findView(rootView, R.id.tv_phone_title);
            if (tvPhoneTitle == null) {
                break missingId;
            }

            id = R.id.tv_point;
            TextView tvPoint = ViewFinder.findView(rootView, R.id.tv_point);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tv_premium;
            TextView tvPremium = ViewFinder.findView(rootView, R.id.tv_premium);
            if (tvPremium == null) {
                break missingId;
            }

            id = R.id.tv_premium_activate;
            TextView tvPremiumActivate = ViewFinder.findView(rootView, R.id.tv_premium_activate);
            if (tvPremiumActivate == null) {
                break missingId;
            }

            id = R.id.tv_settings;
            TextView tvSettings = ViewFinder.findView(rootView, R.id.tv_settings);
            if (tvSettings == null) {
                break missingId;
            }

            id = R.id.tv_settings_title;
            TextView tvSettingsTitle = ViewFinder.findView(rootView, R.id.tv_settings_title);
            if (tvSettingsTitle == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewFinder.findView(rootView, R.id.tv_username);
            if (tvUsername == null) {
                break missingId;
            }

            // The final lookup: passing it means every required view exists.
            id = R.id.tv_verification_email;
            TextView tvVerificationEmail = ViewFinder.findView(rootView, R.id.tv_verification_email);
            if (tvVerificationEmail == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast to RelativeLayout again
            // for the stored root, and this cannot fail because the same cast already passed
            // above.
            return new ProfileBinding((RelativeLayout) rootView, ccp, clCity, clEmail,
                    clHelpCenter, clPhone, clSettings, content, cvAccountInfo, cvAppsInfo, ivCity,
                    ivEmail, ivFlag, ivHelpArrow, ivHelpCenter, ivPhone, ivPhoneArrow,
                    ivProfilePhoto, ivSettings, ivSettingsArrow, ivVerified,
                    bindingDecorativeSuggestion, bindingProfileFarmerTypeAndPurpose,
                    bindingProfileTorviRiaWidget, llEditProfile, llProfilePoint, llVerified,
                    llVerifyEmail, rlContainerProfile, tvCity, tvCityTitle, tvEditProfile, tvEmail,
                    tvEmailTitle, tvHelpCenter, tvHelpCenterTitle, tvLogout, tvName, tvNotVerified,
                    tvPhone, tvPhoneTitle, tvPoint, tvPremium, tvPremiumActivate, tvSettings,
                    tvSettingsTitle, tvUsername, tvVerificationEmail);
        }
        // For example, if tv_point is absent while every earlier view exists, id still holds
        // R.id.tv_point. getResourceName then gives its full name, such as
        // com.welnovel.drtania:id/tv_point, and the message is the fixed prefix followed by that
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
