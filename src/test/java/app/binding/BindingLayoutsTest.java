/*
 * Builds one test case for each view-binding class found among the compiled classes. Each case
 * inflates a layout and binds it, failing if binding throws or returns null. Classes that have an
 * inflate method are driven through it. Entries in INCLUDED name a class, or a class and a bind
 * method, together with the layout to inflate and pass to that method. The cases are computed from
 * the class files on disk, so new binding classes are picked up without editing the test.
 */
package app.binding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Every binding class in the build inflates its layout and binds it: each view it looks up is
 * there, with its id and type. A class without inflate binds the layout it is included as.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingLayoutsTest {
    /** Binding classes (and bind methods) without inflate, and the layout each one binds. */
    private static final String[][] INCLUDED = {
            {"ActivityRenviVioBinding", "layout_bottom_sheet_land_management_add_activity"},
            {"AddLandEmptyStateBinding", "layout_land_management_empty"},
            {"AuthChoiceBinding", "layout_menu_home_not_login"},
            {"ChartLockedBinding", "layout_market_chart_locked"},
            {"CheckboxGroupBinding", "content_problems_checkbox"},
            {"ChoosePlantActionsBinding", "content_identifikasi_not_found"},
            {"ChoosePlantBinding", "content_choose_plant_true"},
            {"ChoosePlantResultBinding", "content_identification_done"},
            {"CommunityPromoBinding", "content_message_no_message"},
            {"ContentNoInternetBinding", "content_no_internet"},
            {"DiseaseDetailBinding", "layout_catalog_preventive"},
            {"DiseaseItemBinding", "item_message_mention_disease"},
            {"DownloadBinding", "layout_catalog_download"},
            {"EditActivityBinding", "layout_bottom_sheet_land_management_detail_activity"},
            {"EmptyViewBinding", "layout_empty"},
            {"FarmerInfoBinding", "layout_profile_farmer_type_and_purpose"},
            {"GiftRewardBinding", "layout_tania_point_top_card_sub"},
            {"HelpBetaBinding", "layout_menu_home_beta"},
            {"HomeMenuBinding", "layout_menu_home_button"},
            {"InsightCardBinding", "layout_insight_card"},
            {"ItemArrowListBinding", "layout_decorative_suggestion"},
            {"ItemPictureTextBinding", "content_history_no_message"},
            {"ItemPointBinding", "layout_home_top_point"},
            {"LandEditBinding", "layout_bottom_sheet_land_management_edit_land"},
            {"LayoutAboutTaniaBottomBinding", "layout_about_tania_bottom"},
            {"LayoutAddPostPurposeBinding", "layout_add_post_purpose"},
            {"LayoutInsightFarmerBinding", "layout_insight_farmer"},
            {"LayoutPetaniSuperBinding", "layout_petani_super"},
            {"LinearLayoutBinding", "layout_not_premium"},
            {"LinearRootBinding", "layout_menu_home_beritani_no_internet"},
            {"MarketInsightBinding", "layout_insight_market"},
            {"MenuButtonAlternativeBinding", "layout_menu_home_button_alternative"},
            {"MessageListBinding", "content_message_main_layout"},
            {"NotLoginBinding", "content_not_login"},
            {"NoteBottomSheetBinding", "layout_bottom_sheet_land_management_detail_note"},
            {"NoteDateTimeBinding", "layout_bottom_sheet_land_management_edit_note"},
            {"NoteEditBinding", "layout_bottom_sheet_land_management_edit_activity"},
            {"NoteEditorBinding", "layout_bottom_sheet_land_management_add_note"},
            {"NutrientSpinnersBinding", "content_kalkulator_npk"},
            {"NutrientSummaryBinding", "content_hasil_perhitungan"},
            {"OtpFieldsBinding", "layout_otp_text_field"},
            {"PlantInterestBinding", "layout_menu_home_tanaman_kamu"},
            {"PointBadgeBinding", "layout_home_top_point_premium"},
            {"PointCardBinding", "layout_tania_point_top_card"},
            {"PremiumPromoCardBinding", "content_calculator_ppm_table"},
            {"PriceSummaryBinding", "content_subscription_bill_detail"},
            {"ProblemCategoryBinding", "layout_tanya_keperluan"},
            {"ProfileBinding", "content_profile"},
            {"RootLinearBinding", "layout_multiple_image"},
            {"ShareBinding", "layout_community_no_post"},
            {"ShimmerFrameBinding", "layout_shimmer"},
            {"ShimmerPlaceholderBinding", "layout_shimmer_post"},
            {"ShopCategoriesBinding", "layout_home_tania_store_highlight"},
            {"SprayingWeatherBinding", "layout_bottom_sheet_land_management_details"},
            {"SubscribeBinding", "layout_menu_home_premium_question"},
            {"SubscribeButtonBinding", "layout_insight_market_non_subs"},
            {"TanyaAhliBinding", "content_problems_radio_group"},
            {"TopicItemBinding", "content_community_no_message"},
            {"TorviRiaBinding.bindLandWidget", "layout_profile_land_management_widget"},
            {"TutorialStepsBinding", "layout_instruction"},
            {"WeatherBinding2", "content_add_post_location"},
    };

    /**
     * Cases are named by their first element: the binding's simple name, or the "Class.method"
     * entry of INCLUDED.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> bindings() throws Exception {
        // ViewFinder sits in app.binding, so its class file lies in <classes>/app/binding; three
        // parents up from the file reach <classes>. This needs the classes on disk, not in a jar.
        File classes = new File(ViewFinder.class.getResource("ViewFinder.class").toURI())
                .getParentFile().getParentFile().getParentFile();
        // A TreeSet sorts and removes duplicates, so the cases come in a stable order.
        TreeSet<String> names = new TreeSet<>();
        for (String pkg : new String[] {"app/binding", "binding"}) {
            String[] files = new File(classes, pkg).list();
            // list returns null for a missing directory, which is treated as empty.
            for (String file : files == null ? new String[0] : files) {
                // Matches a name ending in Binding plus at most one digit: WeatherBinding2
                // matches, while a nested class such as A$B does not, because $ is not a word
                // character.
                if (file.matches("\\w+Binding\\d?\\.class")) {
                    // For example "app/binding" and "HomeMenuBinding.class" give
                    // "app.binding.HomeMenuBinding".
                    names.add(pkg.replace('/', '.') + "." + file.replace(".class", ""));
                }
            }
        }
        List<Object[]> out = new ArrayList<>();
        for (String name : names) {
            String simple = name.substring(name.lastIndexOf('.') + 1);
            boolean bindOnly = false;
            for (String[] row : INCLUDED) {
                // A row matches the class exactly or as "Class.method"; only an exact match marks
                // the class as bind-only. So TorviRiaBinding gets a bindLandWidget case and still
                // gets an inflate case.
                if (row[0].equals(simple) || row[0].startsWith(simple + ".")) {
                    out.add(new Object[] {row[0], name, row});
                    bindOnly |= row[0].equals(simple);
                }
            }
            // Classes not marked bind-only are driven through inflate, with no included row.
            if (!bindOnly) {
                out.add(new Object[] {simple, name, null});
            }
        }
        return out;
    }

    private final String className;
    private final String[] included;

    /**
     * label is used only as the case's name and is not stored.
     */
    public BindingLayoutsTest(String label, String className, String[] included) {
        this.className = className;
        this.included = included;
    }

    @Test
    public void inflatesAndBinds() throws Exception {
        // An activity's inflater, as the screens use, also places the fragments a layout names.
        AppCompatActivity context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The image viewers' BigImageView needs its loader, which ImageViewerListActivity sets up.
        BigImageViewer.initialize(GlideImageLoader.with(context.getApplicationContext()));
        LayoutInflater inflater = context.getLayoutInflater();
        // A FrameLayout parent gives the inflated root its layout params, while attachToRoot false
        // keeps it detached.
        ViewGroup parent = new FrameLayout(context);
        Class<?> type = Class.forName(className);
        Object binding;
        if (included == null) {
            // The generated static inflate(LayoutInflater, ViewGroup, boolean) is invoked with a
            // null receiver, as static methods allow.
            binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } else {
            // Takes the name after the dot, if there is one: "TorviRiaBinding.bindLandWidget"
            // gives bindLandWidget, and a plain class name gives bind.
            String method = included[0].contains(".") ? included[0].split("\\.")[1] : "bind";
            // getIdentifier returns 0 for an unknown layout name, and inflating 0 throws, so a
            // wrong name fails its case.
            int layout = context.getResources().getIdentifier(included[1], "layout", context.getPackageName());
            View root = inflater.inflate(layout, parent, false);
            // bind looks up each view it expects in the root; a missing or wrongly typed view
            // surfaces as an exception from invoke and fails the case.
            binding = type.getMethod(method, View.class).invoke(null, root);
        }
        // Reached only if inflate or bind returned without throwing; a null result also fails.
        assertNotNull(binding);
    }
}
