package premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.taniastore.TaniaStoreDetailProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.Screens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h760dp-xhdpi")
public class TaniaStoreTest {

    /** P3: the store, opened from the home tab, recommends products that open; a category lists its products. */
    @Test
    public void storeListsAndOpensProducts() throws Exception {
        App.logIn();
        Activity home = App.home();
        Activity store = App.tapText(home, "Tania Store");
        String text = Screens.text(store);
        assertTrue(text, text.contains("Rekomendasi untukmu"));

        Activity product = App.tapText(store, "Sprayer Punggung 16 L");
        assertEquals(TaniaStoreDetailProductActivity.class, product.getClass());
        assertTrue(Screens.text(product), Screens.text(product).contains("Rp. 185.000"));

        Activity list = App.tap(home, R.id.cv_pesticide);
        text = Screens.text(list);
        assertTrue(text, text.contains("Blastop 75 WP 100 g") && text.contains("Imidor 200 SL 100 ml"));
        assertFalse(text, text.contains("Pupuk NPK"));
        assertEquals(TaniaStoreDetailProductActivity.class, App.tapText(list, "Blastop 75 WP 100 g").getClass());
    }

    /** P3's paging: reaching the end of a category's first 8 loads the next page, and an empty page ends it. */
    @Test
    public void aCategoryLoadsPageAfterPageAsTheUserScrolls() throws Exception {
        App.logIn();
        JsonObject blastop = App.backend.table("products").get(0).getAsJsonObject();
        for (int i = 0; i < 10; i++) {
            JsonObject copy = blastop.deepCopy();
            copy.addProperty("_id", "6001a00000000000000001" + (10 + i));
            copy.addProperty("name", "Fungisida " + i);
            App.backend.table("products").add(copy);
        }
        Activity list = App.tap(App.home(), R.id.cv_pesticide);
        RecyclerView products = list.findViewById(R.id.rv_products);
        for (int scroll = 0; scroll < 2; scroll++) {
            products.scrollToPosition(products.getAdapter().getItemCount() - 1);
            Screens.settle(1000);
        }
        assertEquals(14, products.getAdapter().getItemCount());
    }
}
