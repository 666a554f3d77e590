/*
 * Shows a help prompt with a grid of plant entries and two choices: join, which opens a web page,
 * or later, which only closes the dialog. onCreate inflates the layout and builds one PlantInfo
 * for each fixed id in itemIds, using the stored activity. It hands that list to an
 * ItemSelectAdapter on the grid. onStart clears the window background each time the dialog is
 * shown.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welnovel.drtania.R;

import adapter.ItemSelectAdapter;
import app.plant.PlantInfo;

import java.util.ArrayList;

public class HelpDialog extends Dialog {

    private Button joinButton;
    private Button laterButton;
    private GridView itemGrid;
    /**
     * Fixed ids, each turned into one PlantInfo; the list passed to the adapter keeps this order.
     */
    private static final String[] itemIds = {
            "5a97d385f742833ef0b33ba3",
            "5a97d156f742833ef0b33b21",
            "5a97d1dbf742833ef0b33b3f",
            "5a97d259f742833ef0b33b5d",
            "5a97d2e2f742833ef0b33b7d","5a97d4bef742833ef0b33be1","5a97d5d2f742833ef0b33c1f","5a97d567f742833ef0b33c05","5a97d50cf742833ef0b33bf1","5a97d526f742833ef0b33bf7","5a97d593f742833ef0b33c0f","5a97d5e6f742833ef0b33c23","5a97d5f7f742833ef0b33c27","5a97d657f742833ef0b33c39"
    };
    /**
     * Kept for building each PlantInfo and the adapter, and for starting the browser activity from
     * the join button.
     */
    public Activity activity;

    public HelpDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_help_beta);

        joinButton = findViewById(R.id.btnJadiMitra);
        laterButton = findViewById(R.id.btnNantiSaja);
        itemGrid = findViewById(R.id.gridview);

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetchAndActivate();
        String appLink = remoteConfig.getString("APP_LINK_CATALOG");
        String apiKey = remoteConfig.getString("api_key");

        ArrayList<PlantInfo> listData = new ArrayList<>();
        for (String itemId : itemIds) {
            listData.add(new PlantInfo(itemId, activity));
        }

        ItemSelectAdapter adapterItem = new ItemSelectAdapter(activity, listData);
        adapterItem.notifyDataSetChanged();
        itemGrid.setAdapter(adapterItem);

        // ACTION_VIEW with a web Uri lets the system pick an app to open the page; the dialog
        // closes only after startActivity returns.
        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open the partner sign-up page in a browser
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://partners.example/register"));
                activity.startActivity(intent);
                dismiss();
            }
        });

        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each show, after the window exists, so the layout's own background shape shows
        // without the default frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
