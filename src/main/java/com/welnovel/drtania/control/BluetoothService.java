/*
 * An IntentService whose constructor builds an anonymous BroadcastReceiver that sorts incoming
 * intents by action: Bluetooth adapter state changes, discovery start and finish, found devices,
 * and ACL connect, disconnect-requested and disconnect events. Each branch logs under TAG, and the
 * found-device branch also logs the device name. onHandleIntent does no work on the intents it
 * receives.
 */
package com.welnovel.drtania.control;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BluetoothService extends IntentService {
    public static String TAG = "BluetoothService";

    public BluetoothService(){
        // The string passed to IntentService names its worker thread.
        super("BluetoothService");
        // The receiver is created but never kept or registered.
        new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d(TAG,"onBtReceive : 1 ");

                // The constant is the receiver of each equals call, so a null action matches no
                // branch instead of throwing.
                String action = intent.getAction();

                // The actions compared are all distinct, so at most one branch runs per intent.
                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                    Log.w(TAG, "btReceiver : action_state_changed");
                    // Reads the new adapter state, with BluetoothAdapter.ERROR as the default when
                    // the extra is absent.
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                }


                else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                    Log.w(TAG, "btReceiver : ACTION_DISCOVERY_STARTED");
                }
                else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                    Log.w(TAG, "btReceiver : ACTION_DISCOVERY_Finished");
                }

                else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    Log.w(TAG, "btReceiver : ACTION_found");
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    String deviceName = device.getName();
                    // If getName returns null, string concatenation logs the text "null".
                    Log.d(TAG,"deviceName : "+deviceName);
                }

                else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                    Log.d(TAG, "ACTION ACL CONNECTED");
                }
                else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {
                    Log.d(TAG, "ACTION ACL DISCONNECTED REQUESTED");
                }
                else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                    Log.d(TAG, "ACTION ACL DISCONNECTED");
                }
            }
        };
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }

}
