/*
 * Opens the shell with each "success" extra and checks that it leads to a success screen with the
 * matching title. The close button must finish that screen and start the shell again. A
 * "notif_premium_status" of "failed_transaction" leads instead to the failed-subscription screen.
 * A user is logged in first, so the shell runs for an account.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.old.FailedDialogActivity;
import com.welnovel.drtania.mvvm.feature.old.SuccessDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;
import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    @Test
    public void eachResultTheShellIsHandedShowsItsOwnScreenAndClosesBackToTheShell() throws Exception {
        Backend.start();
        Screens.logIn("Budi Santoso", "budi", "6281234567890");
        // LinkedHashMap keeps the order of insertion, so the cases run, and fail, in a fixed
        // order.
        Map<String, Integer> titles = new LinkedHashMap<>();
        titles.put("reset_password", R.string.success_reset_password_title);
        titles.put("payment_subscription", R.string.success_payment_subscription_title);
        titles.put("subscription", R.string.success_subscription_title);
        titles.put("redeem_code", R.string.success_redeem_code_title);
        titles.put("subscription_cancelled", R.string.success_cancel_subscription_title);
        titles.put("verif_email", R.string.success_verif_email_title_new);
        for (Map.Entry<String, Integer> type : titles.entrySet()) {
            // Each pass opens a new shell carrying only that one extra.
            Screens.open(NavigationActivity.class, new Intent(Screens.app(), NavigationActivity.class)
                    .putExtra("success", type.getKey()));
            Screens.settle(300);
            Activity result = Screens.follow();
            assertEquals(SuccessDialogActivity.class, result.getClass());
            String shown = Screens.text(result);
            // The message names the extra and the text shown, so a failure points to its case.
            assertTrue(type.getKey() + ": " + shown, shown.contains(result.getString(type.getValue())));
            Screens.tap(result.findViewById(R.id.tvBtnClose));
            assertTrue(result.isFinishing());
            // Closing must start the shell again, checked by the intent's class name.
            assertEquals(NavigationActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        }

        Screens.open(NavigationActivity.class, new Intent(Screens.app(), NavigationActivity.class)
                .putExtra("notif_premium_status", "failed_transaction"));
        Screens.settle(300);
        Activity failed = Screens.follow();
        assertEquals(FailedDialogActivity.class, failed.getClass());
        assertTrue(Screens.text(failed).contains(failed.getString(R.string.failed_subscription_title)));
        Screens.tap(failed.findViewById(R.id.tvBtnClose));
        assertTrue(failed.isFinishing());
    }
}
