/*
 * Tests the store screens, starting from a fresh backend user and the app's home tab, opened
 * through App. The first test waits until the promo sections and carousel images are loaded and
 * laid out. It then checks the text order of the promos, banner and card sizes, a product page
 * without pesticide fields, and the pesticide category with a product's active ingredient. The
 * second test adds ten copies of the first stored product and scrolls the category to its end
 * twice, expecting exactly one more page.
 */
package premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.taniastore.TaniaStoreDetailProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.Screens;

/**
 * The fixed screen size and density keep the pixel comparisons below repeatable.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h760dp-xhdpi")
public class TaniaStoreTest {

    /** P3: the store, opened from the home tab, recommends products that open and lists each running promo; a category lists its products. */
    @Test
    public void storeListsAndOpensProducts() throws Exception {
        App.logIn();
        Activity home = App.home();
        Activity store = App.tapText(home, "Tania Store");
        ViewGroup carousel = store.findViewById(R.id.rv_carousel);
        // The image height is part of the condition because a banner that is not yet laid out
        // measures 0, and the height check below would then compare with that. The result of
        // waitFor is ignored; the assertions that follow fail if it timed out.
        Screens.waitFor(() -> Screens.text(store).contains("Benih\nBerakhir dalam") && carousel.getChildAt(0).findViewById(R.id.iv_image).getHeight() > 0);
        String text = Screens.text(store);
        assertTrue(text, text.contains("Rekomendasi untukmu"));
        // each promo section of the shipped config is running and lists its products under its timer
        assertTrue(text, text.matches("(?s).*\nPupuk\nBerakhir dalam\n\\d+ hari [^\n]*\nPupuk NPK 16-16-16 1 kg\n"
                + ".*\nBenih\nBerakhir dalam\n\\d+ hari [^\n]*\nBenih Cabai Lado F1 10 g\n.*"));
        assertEquals(carousel.getHeight(), carousel.getChildAt(0).findViewById(R.id.iv_image).getHeight()); // the banner fills it
        // The outer list's first row holds a nested list with the same id; the card measured is
        // that nested list's first item.
        ViewGroup recommended = ((ViewGroup) store.findViewById(R.id.rv_tania_store_home)).getChildAt(0).findViewById(R.id.rv_tania_store_home);
        assertTrue(recommended.getChildAt(0).getWidth() < recommended.getWidth() / 2); // a card, not the row

        Activity product = App.tapText(store, "Sprayer Punggung 16 L");
        assertEquals(TaniaStoreDetailProductActivity.class, product.getClass());
        assertTrue(Screens.text(product), Screens.text(product).contains("Rp. 185.000"));
        assertFalse(Screens.text(product), Screens.text(product).matches("(?s).*(Bahan aktif|Untuk tanaman|Mengendalikan penyakit).*"));

        // The category is opened from the home activity kept from earlier, not from the store.
        Activity list = App.tap(home, R.id.cv_pesticide);
        text = Screens.text(list);
        assertTrue(text, text.contains("Blastop 75 WP 100 g") && text.contains("Imidor 200 SL 100 ml"));
        assertFalse(text, text.contains("Pupuk NPK"));
        product = App.tapText(list, "Blastop 75 WP 100 g");
        assertEquals(TaniaStoreDetailProductActivity.class, product.getClass());
        assertTrue(Screens.text(product), Screens.text(product).contains("Bahan aktif\ntrisiklazol 75%\n"));
    }

    /** P3's paging: reaching the end of a category's first 8 loads the next page, and an empty page ends it. */
    @Test
    public void aCategoryLoadsPageAfterPageAsTheUserScrolls() throws Exception {
        App.logIn();
        // Each copy keeps every field of the first stored product except id and name, so it lists
        // in the same category as that product.
        JsonObject blastop = App.backend.table("products").get(0).getAsJsonObject();
        for (int i = 0; i < 10; i++) {
            JsonObject copy = blastop.deepCopy();
            // Suffixes 10 to 19 keep the ten new ids distinct from one another.
            copy.addProperty("_id", "6001a00000000000000001" + (10 + i));
            copy.addProperty("name", "Fungisida " + i);
            App.backend.table("products").add(copy);
        }
        Activity list = App.tap(App.home(), R.id.cv_pesticide);
        RecyclerView products = list.findViewById(R.id.rv_products);
        // Each scroll to the last item asks for the next page. The second scroll is there to show
        // that nothing more is added.
        for (int scroll = 0; scroll < 2; scroll++) {
            products.scrollToPosition(products.getAdapter().getItemCount() - 1);
            Screens.settle(1000);
        }
        // 14 is the first page of 8 plus a second page of 6; a duplicate load or a third page
        // would change it.
        assertEquals(14, products.getAdapter().getItemCount());
    }
}
