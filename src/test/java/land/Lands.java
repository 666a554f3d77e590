package land;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.old.SplashScreen;

import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;
import testing.Screens;

/** The land area's steps that its tests share: the land tab from the app's start, a phone fix, the map, the stand-in's lands. */
final class Lands {
    static final double LAT = -6.9147;
    static final double LON = 107.6098;
    private static final String L = "land_management/land_management/";
    /** Rice in the catalog; the stand-in holds recommendations for it. */
    static final String PADI = "5a97d5a3f742833ef0b33c13";

    private Lands() {
    }

    /** The app started as a user meets it, on the land tab. */
    static NavigationActivity landTab() throws Exception {
        NavigationActivity home = start();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_item_land_management);
        Screens.settle(1500);
        return home;
    }

    /** The app started as a user meets it, with the phone's location known: the shell on its home tab. */
    static NavigationActivity start() throws Exception {
        Screens.locate(LAT, LON);
        Activity screen = Screens.open(SplashScreen.class, new Intent());
        for (int hop = 0; hop < 6 && !(screen instanceof NavigationActivity); hop++) {
            Screens.settle(2500);
            Intent next = Screens.nextStarted();
            if (next == null) {
                break;
            }
            screen = Screens.open(next);
        }
        return (NavigationActivity) screen;
    }

    /** A land of the user on the stand-in, as another device would have added it: 0,8 ha, active, one plant planted 20 days ago. */
    static JsonObject seed(UserJsonModel user, String name) throws Exception {
        return seed(user, name, 20, 80);
    }

    /** That land with its plant planted the given days ago, to be harvested in the given days (before now if negative). */
    static JsonObject seed(UserJsonModel user, String name, int plantedDaysAgo, int harvestInDays) throws Exception {
        long day = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();
        String point = "{\"lat\":" + LAT + ",\"lon\":" + LON + "}";
        return Screens.post(L + "land", "{\"user_id\":\"" + user.getUserInfo().getId() + "\",\"name\":\"" + name
                + "\",\"size\":0.8,\"size_unit\":\"hectare\",\"active\":true,\"point\":" + point + ",\"area\":[" + point
                + ",{\"lat\":" + (LAT + 0.001) + ",\"lon\":" + LON + "},{\"lat\":" + LAT + ",\"lon\":" + (LON + 0.001) + "}," + point
                + "],\"plants\":[{\"plant_id\":\"" + PADI + "\",\"variety\":\"Ciherang\",\"planting_date\":" + (now - plantedDaysAgo * day)
                + ",\"harvest_date\":" + (now + harvestInDays * day) + "}],\"images\":[],\"thumbnails\":[]}")
                .getAsJsonObject("payload").getAsJsonObject("land_info");
    }

    /** The user's lands as the stand-in holds them, newest first. */
    static JsonArray of(UserJsonModel user) throws Exception {
        String body = new String(new URL(Backend.BASE + L + "lands/" + user.getUserInfo().getId()).openStream()
                .readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("payload").getAsJsonArray("lands");
    }

    /** Taps the land at a row of the tab's list; the details screen it opens. */
    static Activity openLand(NavigationActivity home, int row) throws Exception {
        androidx.recyclerview.widget.RecyclerView list = home.findViewById(R.id.rv_home_land_management);
        Screens.tap(list.findViewHolderForAdapterPosition(row).itemView);
        return Screens.follow();
    }

    /** Hands a finished screen's result back to its caller, lets the request it sends run, and opens the screen the caller starts then. */
    static Activity resultInto(Activity caller, Activity finished) throws Exception {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Screens.settle(1500);
        return Screens.follow();
    }

    /** Picks an action of the details screen's speed-dial button. */
    static void fabAction(Activity details, int action) {
        com.leinardi.android.speeddial.SpeedDialView fab = details.findViewById(R.id.btn_fab);
        fab.open();
        Screens.settle(300);
        Screens.tap(((com.leinardi.android.speeddial.FabWithLabelView) fab.findViewById(action)).getFab());
    }

    /** Taps the shown view under root whose text is the given one (or the row that holds it). */
    static void tapText(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" in\n" + Screens.text(root));
        }
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        Screens.tap(found);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of the dialog fragment shown under a tag. */
    static View dialog(Activity screen, String tag) {
        return ((DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /** Chooses the first plant of the catalog's plant grid, planted and harvested today, on the add-plant screen; it finishes. */
    static Activity addPlant(Activity addPlant) throws Exception {
        Screens.tap(addPlant.findViewById(R.id.tv_select_plant));
        Activity choose = Screens.follow();
        android.widget.GridView grid = choose.findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Screens.finishInto(addPlant, choose);
        pickToday(addPlant, addPlant.findViewById(R.id.tv_planting_date_value));
        pickToday(addPlant, addPlant.findViewById(R.id.tv_harvesting_date_value));
        Screens.tap(addPlant.findViewById(R.id.btn_send));
        return addPlant;
    }

    /** An activity of a land on the stand-in, as another device would have added it, days ago. */
    static void seedActivity(JsonObject land, String type, String note, int daysAgo) throws Exception {
        long at = System.currentTimeMillis() - daysAgo * 24L * 3600 * 1000;
        String map = "\"" + Backend.BASE + "media/uploads/map\"";
        Screens.post(L + "activity", "{\"land_id\":\"" + land.get("_id").getAsString() + "\",\"type\":\"" + type
                + "\",\"note\":\"" + note + "\",\"timestamp\":" + at + ",\"point\":{\"lat\":" + LAT + ",\"lon\":" + LON
                + "},\"images\":[" + map + "],\"thumbnails\":[" + map + "]}");
    }

    /** A land's activities or records (notes) as the stand-in holds them, newest first. */
    static JsonArray entries(UserJsonModel user, String kind) throws Exception {
        String landId = of(user).get(0).getAsJsonObject().get("_id").getAsString();
        String body = new String(new URL(Backend.BASE + L + kind + "/" + landId).openStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("payload").getAsJsonArray(kind);
    }

    /** Saves the sheet while the stand-in lacks the user's land, so the save is refused; backs out of the loading dialog the refusal leaves up and saves again with the land back. */
    static void saveRefusedThenAgain(Backend backend, UserJsonModel user, View sheet) {
        JsonObject land = backend.where("lands", "user_id", user.getUserInfo().getId()).get(0);
        backend.table("lands").remove(land);
        Screens.tap(sheet.findViewById(R.id.btn_save));
        Screens.settle(2000);
        ShadowDialog.getLatestDialog().onBackPressed();
        backend.table("lands").add(land);
        Screens.tap(sheet.findViewById(R.id.btn_save));
        Screens.settle(2000);
    }

    /** Opens the date or time picker behind a field and confirms the date or time it offers (today, now). */
    static void pickToday(Activity activity, View field) {
        FragmentActivity screen = (FragmentActivity) activity;
        Screens.tap(field);
        Fragment picker = screen.getSupportFragmentManager().getFragments().get(screen.getSupportFragmentManager().getFragments().size() - 1);
        View ok = ((DialogFragment) picker).getDialog().findViewById(com.google.android.material.R.id.confirm_button);
        Screens.tap(ok != null ? ok : ((DialogFragment) picker).getDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button));
    }

    /** A finger lifted on the map at (x, y) of its view. */
    static void tapMap(Activity screen, float x, float y) {
        View map = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.map).requireView();
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        Screens.settle(200);
    }
}
