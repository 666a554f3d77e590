package premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.taniastore.TaniaStoreDetailProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.Screens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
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
}
