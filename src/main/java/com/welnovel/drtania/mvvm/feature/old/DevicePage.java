/*
 * Reads pH and humidity from a Bluetooth serial link and drives the screen from those readings.
 * Tapping a device row stores its address and runs ConnectTask, which opens an RFCOMM socket and
 * starts ConnectedThread. The thread's chunks reach messageHandler on the main thread, which
 * buffers them until a T...S frame is complete and then calls refreshData. refreshData parses the
 * frame into the ph and humidity fields, redraws the ring chart and pH bar, saves the values
 * through sensorRepository and starts SendInsightTask, whose reply showInsight displays.
 * stateReceiver follows adapter state, discovery and ACL links, and setViewState switches among
 * four screens whose number is kept in connectionState. onCreate must build the views before it
 * checks the adapter, and the stored readings seed the first frame.
 */
package com.welnovel.drtania.mvvm.feature.old;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.welnovel.drtania.R;

import com.github.mikephil.charting.formatter.PercentFormatter;

import app.dialog3.SoilAnalysisDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import app.camera.viewfinder.KeyboardUtils;
import app.camera.viewfinder.SharedPrefManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import me.gujun.android.taggroup.TagGroup;

import result.holder.Result;
import result.holder.ResultHolder;

import utils.StyledTypefaceSpan;

/**
 * Reads pH and humidity values from a Bluetooth SPP device, shows them in a chart
 * and requests a plant insight for them.
 */
public class DevicePage extends AppCompatActivity {
    private static final String TAG = DevicePage.class.getSimpleName();

    /**
     * The well-known Serial Port Profile service UUID; ConnectTask opens its RFCOMM socket on it,
     * so the remote device must offer that profile.
     */
    static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Rows of the form name, newline, address built by loadBondedDevices; the click listener takes
     * the address from the end of each row.
     */
    private ArrayList bondedDeviceNames;
    private Set<BluetoothDevice> bondedDevices;

    private SharedPrefManager sensorRepository;

    private PieChart pieChart;
    private Typeface labelTypeface;
    private Typeface valueTypeface;
    /**
     * Last parsed readings, shared by the chart, the pH bar, the analysis dialog, the insight
     * request and the saved preferences; parseSensorData updates both or neither.
     */
    private float ph;
    private float humidity;

    private BluetoothAdapter bluetoothAdapter = null;  //bluetooth adapter instance
    private BluetoothSocket bluetoothSocket = null; //bluetooth socket instance

    private TextView titleText;
    private TextView phIndicator;
    private TextView adviceText;
    private TextView insightTitleText;
    private TextView graphText;
    private TextView btGraphText;

    private KeyboardUtils messageHelper;
    private ResultHolder insightResult;
    private ProgressDialog progressDialog;

    private ImageView graphIcon;
    private ImageView bluetoothIcon;
    private ImageView arrowIcon;
    private ImageView refreshButton;
    private ImageView backButton;

    private ProgressBar discoveryProgress;
    private ProgressBar phProgress;

    private Button searchButton;
    private Button connectButton;
    private Button analyzeButton;

    private ListView pairedListView;
    private ListView searchListView;
    private ListView interestListView;

    private Switch bluetoothSwitch;

    private ArrayList discoveredDeviceNames;
    private ArrayList plantNames;

    private boolean bluetoothEnabled = false; //whether bluetooth is enabled or not
    private boolean dataRefreshPending; //check if dataRefresh is Pending or not and to notify then user via toast or snackbar

    private ScrollView scrollView;

    /**
     * Set after a successful ConnectTask, which then skips opening a socket while it stays set;
     * picking a different address or an ACL disconnect clears it.
     */
    private boolean socketConnected = false;
    private boolean switchTriggered = false; //if bluetooth triggered (true) or update from system state
    private boolean interestListShown = false;

    private String deviceAddress = ""; //Bluetooth MAC address of the selected device
    /**
     * Buffer for incoming text: reader chunks are appended until isDataComplete sees a whole
     * frame, then refreshData parses it and empties it.
     */
    private String receivedData = "";

    /**
     * Both come from remote config and may be empty until a fetch has been activated;
     * SendInsightTask sends nothing while the link is empty.
     */
    private String insightLink;
    private String apiKey;

    private ArrayAdapter pairedAdapter;   //ArrayAdapter (Paired Bluetooth Devices)
    private ArrayAdapter searchAdapter;   //ArrayAdapter (Not Paired Bluetooth Devices)
    /**
     * Created in connectToDevice on the main thread; ConnectedThread posts each read chunk to it.
     */
    private Handler messageHandler;

    private ConnectedThread connectedThread;

    private ArrayAdapter plantAdapter;

    private TagGroup tagGroup;
    private TagGroup redTagGroup;
    private RelativeLayout bluetoothLayout;
    private RelativeLayout interestLayout;
    private RelativeLayout statusLayout;
    private RelativeLayout checkLayout;
    /**
     * Set in ConnectTask.onPreExecute before the attempt and cleared on a failed connect or an ACL
     * disconnect; it gates the refresh button and decides where setViewState(1) and
     * setViewState(2) end.
     */
    private boolean deviceConnected;
    private LinearLayout bluetoothWarningLayout;
    private LinearLayout graphLayout;
    private LinearLayout graphButtonLayout;
    private LinearLayout bluetoothButtonLayout;
    private LinearLayout notConnectedLayout;
    private LinearLayout refreshLoadingLayout;
    /**
     * The screen recorded by setViewState: 0 is the not-connected prompt, 1 the chart, 2 the
     * Bluetooth lists, 3 the connected check view.
     */
    private int connectionState;

    @Override
    public void onBackPressed() {
        // From the chart or the prompt, back leaves the page. From the Bluetooth screens it goes
        // to the chart, which setViewState(1) turns into the prompt (state 0) when no device is
        // connected.
        if (connectionState == 1 || connectionState == 0) {
            finish();
        } else if (connectionState == 2 || connectionState == 3) {
            connectionState = 1;
            setViewState(1);
        } else {
            // Reached only for a value outside 0 to 3, which setViewState never stores.
            super.onBackPressed();
        }
    }

    //TODO : dicheck penggunaan bluetoothAdapter yang deprecated -> ganti dengan BluetoothManager class
    public void checkBluetoothAdapter() {
        // Fills the shared adapter field that the search button, the switch, loadBondedDevices and
        // onStop use.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // With no adapter, only a message is shown and the field stays null.
        if (bluetoothAdapter == null) {
            //no bluetooth available
            messageHelper.showMessage(this, "Bluetooth tidak tersedia pada perangkat ini");

        }
        else {
            // This runs before setupListeners in onCreate, so setting the switch here shows the
            // current state without the switch listener calling enable() or disable().
            if (bluetoothAdapter.isEnabled()) {
                bluetoothSwitch.setChecked(true);
                setWarningVisible(false);
            } else {
                bluetoothSwitch.setChecked(false);
                setWarningVisible(true);

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_page);
        //Lollipop and above
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.blackandblue));
        }
        // The values are read once right away, from an earlier activation or empty, and again when
        // fetch-and-activate completes, so a later insight request can use the fetched link.
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                insightLink = firebaseRemoteConfig.getString("APP_LINK_GET_INSIGHT");
                apiKey = firebaseRemoteConfig.getString("api_key");
            }
        });
        insightLink = firebaseRemoteConfig.getString("APP_LINK_GET_INSIGHT");
        apiKey = firebaseRemoteConfig.getString("api_key");
        // Order matters: initViews creates messageHelper and the switch that checkBluetoothAdapter
        // uses, and the adapter must be set before loadBondedDevices reads it.
        initViews();
        checkBluetoothAdapter();
        setupListeners();
        setupChart();
        loadBondedDevices();
        ph = sensorRepository.getPh();
        humidity = sensorRepository.getHumidity();
        // The stored readings are wrapped into a frame such as "T6.5;42.0S", so refreshData shows
        // them through the same parse path as device data and also sends the first insight
        // request.
        receivedData = "T" + ph + ";" + humidity + "S";
        refreshData();
        // No device is connected yet, so this ends on the not-connected prompt (state 0).
        setViewState(1);
    }

    private void initViews() {
        pieChart = findViewById(R.id.piechart);
        tagGroup = (TagGroup) findViewById(R.id.tag_group);
        redTagGroup = (TagGroup) findViewById(R.id.tag_group_red);
        messageHelper = new KeyboardUtils();
        connectionState = 1;
        labelTypeface = Typeface.createFromAsset(getAssets(), "lanenar.ttf");
        valueTypeface = Typeface.createFromAsset(getAssets(), "titillium_web_light.ttf");
        // plantNames must exist before loadPlantList fills it further down.
        plantNames = new ArrayList<>();
        sensorRepository = new SharedPrefManager(this);

        backButton = findViewById(R.id.ivBackButton);
        refreshButton = findViewById(R.id.iv_refresh_data_bluetooth);
        bluetoothIcon = findViewById(R.id.ivBtGraf);
        arrowIcon = findViewById(R.id.ivArrowListView);
        graphIcon = findViewById(R.id.ivGrafik);

        scrollView = findViewById(R.id.sv_grafik_device);
        bluetoothWarningLayout = findViewById(R.id.linlayWarningBlute);
        graphLayout = findViewById(R.id.linlayGrafikDevice);
        graphButtonLayout = findViewById(R.id.linlay_button_grafik);
        bluetoothButtonLayout = findViewById(R.id.linlay_button_bluetooth);
        notConnectedLayout = findViewById(R.id.linlayWarningNotConnectedToDevice);
        refreshLoadingLayout = findViewById(R.id.linlay_loading_refresh_bt);
        bluetoothLayout = findViewById(R.id.rellayBluetooth);
        interestLayout = findViewById(R.id.rellayInterestList);
        statusLayout = findViewById(R.id.rellayParentStatusDevice);
        checkLayout = findViewById(R.id.rellayCentang);

        phIndicator = findViewById(R.id.tvPhIndicator);
        titleText = findViewById(R.id.tvTitleListView);
        adviceText = findViewById(R.id.tvAdvice);
        insightTitleText = findViewById(R.id.tvtTitleInfoInsight);
        graphText = findViewById(R.id.tvGrafik);
        btGraphText = findViewById(R.id.tvBtGraf);

        interestListView = findViewById(R.id.listViewInterest);

        // Needs titleText and interestListView, which are assigned above.
        loadPlantList();

        dataRefreshPending = false;
        deviceConnected = false;


        connectButton = findViewById(R.id.btnHubungkan);
        analyzeButton = findViewById(R.id.btn_analyze);
        searchButton = findViewById(R.id.btnSearch);
        pairedListView = findViewById(R.id.listViewPair);
        searchListView = findViewById(R.id.listViewSearch);
        TextView blueInfoText =  findViewById(R.id.blute_text_info);
        bluetoothSwitch = findViewById(R.id.switch_blute);
        discoveryProgress = findViewById(R.id.progressbar);
        phProgress = findViewById(R.id.progressBarPh);

        // Registered here and unregistered in onDestroy; the receiver touches views assigned
        // above, so it must come after them.
        registerBluetoothReceiver();

        phIndicator.setTypeface(labelTypeface);
    }

    private void setupListeners() {
        analyzeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The floats are passed by value, so the dialog gets the readings held at the
                // moment of the tap.
                SoilAnalysisDialog soilAnalysisDialog = new SoilAnalysisDialog(DevicePage.this, ph, humidity);
                soilAnalysisDialog.show();
            }
        });

        notConnectedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "rellayWarningNotConnected clicked");
            }
        });

        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "btnHubungkan clicked");
                // State 2 moves on to state 3 by itself when a device is already connected.
                setViewState(2);
            }
        });

        bluetoothButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "linlay_button_bluetooth clicked");
                setViewState(2);
            }
        });

        graphButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "linlay_button_grafik clicked");
                setViewState(1);
            }
        });

        interestListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops ancestor views from intercepting the gesture so the plant list can scroll
                // inside the page's scroll view; returning false lets the list handle the touch as
                // usual.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        interestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "rellayInterestList clicked | isListViewInterestShowed: " + interestListShown);
                if (interestListShown) {
                    arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_24px));
                    interestListView.setVisibility(View.GONE);
                } else {
                    arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_up_24px));
                    interestListView.setVisibility(View.VISIBLE);
                }

                // Toggled after the views change, so the flag records what is now shown.
                interestListShown = !interestListShown;
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as onBackPressed for states 0 to 3; setViewState stores the new state
                // itself.
                if (connectionState == 1 || connectionState == 0) {
                    finish();
                } else if (connectionState == 2 || connectionState == 3) {
                    setViewState(1);
                }
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "Refresh data bluetooth");
                // A new ConnectedThread is built on the current socket only to write "1" and is
                // never started. The reply is read by the thread ConnectTask started and ends in
                // refreshData, which clears the pending flag, hides the loader and re-enables the
                // button.
                if (deviceConnected) {
                    refreshLoadingLayout.setVisibility(View.VISIBLE);
                    connectedThread = new ConnectedThread(bluetoothSocket);
                    dataRefreshPending = true;
                    refreshButton.setEnabled(false);
                    connectedThread.write("1");
                } else {
                    messageHelper.showMessage(DevicePage.this, getResources().getString(R.string.mohonsambungkanBT));
                }
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discovery is started only while the adapter is on; results arrive through
                // stateReceiver.
                if (bluetoothAdapter.isEnabled()) {
                    startDiscovery();
                } else {
                    messageHelper.showMessage(DevicePage.this, getResources().getString(R.string.please_blute));
                }
            }
        });

        bluetoothSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // switchTriggered marks an enable the user asked for, so the receiver does not
                // push the switch back off while the adapter is still turning on; STATE_ON clears
                // it.
                if (isChecked) {
                    bluetoothAdapter.enable();
                    switchTriggered = true;
                } else bluetoothAdapter.disable();
            }
        });

    }

    private boolean isDataComplete(String receivedData) {
        // Returns true once an 'S' appears at or after the first 'T', and an 'S' before any 'T' is
        // ignored. Example: "T6.5;4" gives false; once "2S" is appended, "T6.5;42S" gives true.
        boolean ok1 = false, cmp = false;
        for (int i = 0; i < receivedData.length(); i++) {
            if (receivedData.charAt(i) == 'T') ok1 = true;
            if (ok1) {
                if (receivedData.charAt(i) == 'S') cmp = true;
            }
        }
        return cmp;
    }

    private void loadBondedDevices() {
        // Does nothing while Bluetooth is off; the receiver calls it again on STATE_ON so the list
        // fills once the adapter is enabled.
        if (bluetoothAdapter.isEnabled()) {
            bondedDevices = bluetoothAdapter.getBondedDevices();
            //cnvrt set bonded devices to ArrayList<String>
            bondedDeviceNames = new ArrayList();
            if (bondedDevices.size() > 0) {// there are paired devices. Get the name and address of each paired device.
                for (BluetoothDevice bt : bondedDevices)
                    bondedDeviceNames.add(bt.getName() + "\n" + bt.getAddress());

            }
            // The paired list shares searchItemClickListener with the discovery list, since both
            // use rows of name, newline, address.
            pairedAdapter = new ArrayAdapter(this, R.layout.simple_list_view, bondedDeviceNames);
            pairedListView.setAdapter(pairedAdapter);
            pairedListView.setOnItemClickListener(searchItemClickListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, " onDestroy");
        // The receiver was registered in initViews; closing the socket makes the reader thread's
        // blocking read throw, which ends its loop.
        unregisterReceiver(stateReceiver);
        closeSocket();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, " onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, " onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, " onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, " onStop");
        // Discovery is cancelled once the page is no longer visible, and the progress bar is
        // hidden here directly instead of waiting for the finished broadcast.
        if (bluetoothAdapter.isDiscovering()) {
            Log.d(TAG, "cancelDiscoveryBt");
            discoveryProgress.setVisibility(View.GONE);
            bluetoothAdapter.cancelDiscovery();
        }
    }

    // Parses a message of the form "T<ph>;<humidity>S"
    private void parseSensorData(String receivedData) {
        // ok1 means inside the pH field (after 'T'), ok2 inside the humidity field (after ';').
        // Trace "T6.5;42S": 'T' sets ok1, "6.5" goes to sphval, ';' switches to ok2, "42" goes to
        // shmdval, and 'S' clears ok2. Characters before the first 'T' are skipped.
        boolean ok1 = false, ok2 = false;
        String sphval = "", shmdval = "";
        for (int i = 0; i < receivedData.length(); i++) {
            if (receivedData.charAt(i) == 'T' && !ok1 && !ok2)
                ok1 = true;
            else if (ok1 && !ok2) {
                if (receivedData.charAt(i) != ';') {
                    sphval = sphval + receivedData.charAt(i);
                } else {
                    ok1 = false;
                    ok2 = true;
                }
            } else if (!ok1 && ok2) {
                if (receivedData.charAt(i) != 'S') shmdval = shmdval + receivedData.charAt(i);
                else ok2 = false;
            }
        }
        // Float.parseFloat throws NumberFormatException if either field is empty or not a number,
        // and then the last readings are kept.
        try {
            // pH is parsed into a local and assigned last, so if humidity fails to parse, neither
            // field changes.
            float newPh = Float.parseFloat(sphval);
            humidity = Float.parseFloat(shmdval);
            ph = newPh;
        } catch (NumberFormatException e) {
            Log.w(TAG, "Invalid frame : " + receivedData);
        }
        Log.d(TAG, "Ph : " + ph + ", humidity : " + humidity);
    }

    /**
     * Holds the socket's streams: run() reads on its own thread, while write() is called from the
     * main thread.
     */
    private class ConnectedThread extends Thread {
        private final InputStream inputStream;
        private final OutputStream outputStream;

        public ConnectedThread(BluetoothSocket socket) {
            InputStream tmpIn = null;
            OutputStream tmpOut = null;
            try { // Get the input streams, using temp objects because member streams are final
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
            }
            // If getting a stream fails, the exception is dropped and that field stays null.
            inputStream = tmpIn;
            outputStream = tmpOut;
        }

        public void run() { //Receive data
            // Each read returns at most 256 bytes, so one frame may arrive in several chunks,
            // which messageHandler joins.
            byte[] buffer = new byte[256];  // buffer store for the stream
            int bytes2; // bytes returned from read()
            String smsg;
            // Keep listening to the InputStream until an exception occurs
            while (true) {
                Log.d(TAG, "bluetooth still listening");
                try { /*Read the available bytes from the InputStream and
                    send them as a String message to the GUI Handler.*/
                    bytes2 = inputStream.read(buffer);        //Read bytes sent by the device.
                    // Only the bytes read this time are decoded, using the platform default
                    // charset.
                    smsg = new String(buffer, 0, bytes2);     //Create the string with those bytes.

                    Log.d(TAG, "inipesan : " + smsg);
                    // The message has what 1, arg1 the byte count and obj the text; the handler
                    // uses only obj.
                    messageHandler.obtainMessage(1, bytes2, -1, smsg).sendToTarget();
                } catch (IOException e) {
                    break;                                  //If there is a failure, exit.
                }
            }
        }

        // Call this from the main activity to send data to the remote device.
        public void write(String input) {
            Log.d(TAG, "1berhasil kirim " + input);
            // Encoded with the platform default charset, so single ASCII commands such as "1"
            // become one byte.
            byte[] bytes = input.getBytes();           //converts entered String into bytes
            try {
                outputStream.write(bytes);

                Log.d(TAG, "2berhasil kirim " + bytes);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "Syncronize : total counter failed");
                // write() is called on the main thread in this class, so the catch can reset the
                // refresh views directly, undoing what the refresh button set.
                dataRefreshPending = false;
                refreshLoadingLayout.setVisibility(View.GONE);
                refreshButton.setEnabled(true);
            }
        }
    }

    /**
     * Opens the RFCOMM connection to deviceAddress off the main thread while a progress dialog
     * covers the attempt.
     */
    private class ConnectTask extends AsyncTask<Void, Void, Void> {
        /**
         * connected starts true and only a failed connect clears it; socketOpened records whether
         * this run opened a new socket.
         */
        private boolean connected = true;
        private boolean socketOpened = false;


        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(DevicePage.this, "Connecting...", "Please wait!");  //show a progress dialog
            // Set before the attempt, so the screens already treat the device as connected;
            // doInBackground clears it if the connect fails.
            deviceConnected = true;
        }

        @Override
        protected Void doInBackground(Void... devices) { //while the progress dialog is shown, the connection is done in background
            try {
                // Connects only when there is no socket yet or the last one is not connected,
                // so a second tap does not reopen a connected socket.
                if (bluetoothSocket == null || !socketConnected) {
                    //get the mobile bluetooth device
                    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    //gets the remote device by its address
                    BluetoothDevice dispositivo = bluetoothAdapter.getRemoteDevice(deviceAddress);
                    //create a RFCOMM (SPP) connection
                    closeSocket();
                    // Any previous socket was closed just above; an insecure RFCOMM socket
                    // connects without requiring an authenticated link.
                    bluetoothSocket = dispositivo.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
                    // Discovery is cancelled before connecting, because an ongoing discovery slows
                    // the connection down.
                    BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                    // Blocks until the link is up or throws IOException, which the catch below
                    // handles.
                    bluetoothSocket.connect();
                    socketOpened = true;
                }
            } catch (IOException e) {
                // On failure the socket is closed and both flags report that there is no
                // connection.
                closeSocket();
                connected = false;
                deviceConnected = false;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) { //after the doInBackground, it checks if everything went fine
            super.onPostExecute(result);

            if (!connected) {
                messageHelper.showMessage(DevicePage.this, "Connection Failed. Is it a SPP Bluetooth? Try again.");
            } else {
                messageHelper.showMessage(DevicePage.this, "Connected.");
                socketConnected = true;
                // A reused connection keeps its running reader thread; only a freshly opened
                // socket gets a new one.
                if (socketOpened) {
                    connectedThread = new ConnectedThread(bluetoothSocket);
                    connectedThread.start();
                }
                // Writes "x" to the device after every successful connect, through either the new
                // thread or the existing one.
                connectedThread.write("x");
            }
            progressDialog.dismiss();

        }
    }

    private void startDiscovery() {
        // Each scan starts with an empty list; found devices arrive as ACTION_FOUND broadcasts,
        // and the progress bar follows the started and finished broadcasts.
        discoveredDeviceNames = new ArrayList();
        bluetoothAdapter.startDiscovery(); //scan device available

    }

    //BTReceiver to search available device to connect
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        // Bluetooth events arrive here for any remote device. Only the ACL connected event
        // compares the device in the intent with deviceAddress.
        public void onReceive(Context ctx, Intent intent) {
            BluetoothDevice device;
            Log.d(TAG, "onBtReceive : 1 ");
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) { // discover changes in the bluetooth state
                Log.w(TAG, "btReceiver : action_state_changed");
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    bluetoothEnabled = true;
                    //hide the bluetooth warning
                    setWarningVisible(false);
                    messageHelper.showMessage(DevicePage.this, "Enabled");
                    // Cleared before the check below, so STATE_ON always sets the switch on.
                    switchTriggered = false;

                    loadBondedDevices();
                } else {
                    bluetoothEnabled = false;
                    setWarningVisible(true);
                }
                // In other states, such as STATE_TURNING_ON right after the user turned the switch
                // on, switchTriggered is still true, so the switch is left as the user set it
                // instead of being turned off.
                if (!switchTriggered)
                    bluetoothSwitch.setChecked(bluetoothEnabled); //Set ons the switch according to value
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                Log.w(TAG, "btReceiver : ACTION_DISCOVERY_STARTED");
                discoveryProgress.setVisibility(View.VISIBLE);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                Log.w(TAG, "btReceiver : ACTION_DISCOVERY_Finished");
                discoveryProgress.setVisibility(View.GONE);
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                Log.w(TAG, "btReceiver : ACTION_found");
                device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // discovery may have been started outside this screen
                if (discoveredDeviceNames == null) discoveredDeviceNames = new ArrayList();
                discoveredDeviceNames.add(device.getName() + "\n" + device.getAddress());
                // The adapter is rebuilt for every found device over the whole list gathered so
                // far.
                searchAdapter = new ArrayAdapter(DevicePage.this, R.layout.simple_list_view, discoveredDeviceNames);
                searchListView.setAdapter(searchAdapter);
                searchListView.setOnItemClickListener(searchItemClickListener);

                String deviceName = device.getName();
                Log.d(TAG, "deviceName : " + deviceName);
            } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                Log.d(TAG, "ACTION ACL CONNECTED");
                device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Only the selected device counts. setViewState(1) runs before deviceConnected is
                // set here, so it ends on the chart only if ConnectTask had already set the flag.
                if (device != null && device.getAddress().equals(deviceAddress)) {
                    setViewState(1);
                    deviceConnected = true;
                }
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {
                Log.d(TAG, "ACTION ACL DISCONNECTED REQUESTED");
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                Log.d(TAG, "ACTION ACL DISCONNECTED");
                // When the link was up, deviceConnected is still set at this call, so state 2 goes
                // on to state 3; the check below then redraws state 2 now that the flags are
                // cleared.
                setViewState(2);
                dataRefreshPending = false;
                deviceConnected = false;
                socketConnected = false;
                if (connectionState == 3) setViewState(2);

                messageHelper.showMessage(DevicePage.this, getResources().getString(R.string.disconnected));

            }
        }
    };

    // Set up on-click listener for the device lists
    private final OnItemClickListener searchItemClickListener = new OnItemClickListener() {
        public void onItemClick(AdapterView<?> av, View v, int arg2, long arg3) {
            TextView textView = (TextView) v;
            String all_Info = textView.getText().toString(); //gets the text
            // A MAC address written as six two-digit hex parts with five colons is 17 characters,
            // so the row's last 17 characters are the address.
            String address = all_Info.substring(all_Info.length() - 17);//the last 17 characters are the MAC address
            // A different device clears socketConnected, so ConnectTask opens a new socket instead
            // of keeping the old one.
            if (!address.equals(deviceAddress)) socketConnected = false;
            deviceAddress = address;

            connectToDevice();
        }
    };

    private final OnItemClickListener interestItemClickListener = new OnItemClickListener() {
        public void onItemClick(AdapterView<?> av, View v, int arg2, long arg3) {
            TextView textView = (TextView) v;
            String plantName = textView.getText().toString(); //gets the text
            // The title doubles as the selected plant that SendInsightTask reads.
            titleText.setText(plantName);
            interestListView.setVisibility(View.GONE);
            interestListShown = false;
            arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_24px));
            // Requests insight for the new plant with the current readings.
            new SendInsightTask().execute();
        }
    };

    public void connectToDevice() { //Connect Bluetooth Serial device.
        // The handler is assigned after execute(), but its first message can only come from the
        // reader thread started in onPostExecute, which runs on the main thread after this method
        // returns.
        new ConnectTask().execute();   //call the class to connect
        // A Handler built without arguments binds to the calling thread's looper, here the main
        // thread, so handleMessage can touch views.
        messageHandler = new Handler() {
            public void handleMessage(Message msg) {
                String readMessage = (String) msg.obj;
                // Chunks are appended because one frame can be split across several reads.
                receivedData += readMessage;

                if (isDataComplete(receivedData)) {
                    Log.d(TAG, "btMessage complete : " + receivedData);
                    refreshData();
                } else {
                    Log.d(TAG, "btMessage not complete : " + receivedData);
                }
            }
        };
    }

    private void refreshData() {
        // Parses the buffer, redraws, saves the readings, then empties the buffer so the next
        // frame starts fresh.
        parseSensorData(receivedData);
        updateChart(humidity);
        updatePhProgress(ph);
        sensorRepository.setPh(ph);
        sensorRepository.setHumidity(humidity);
        receivedData = "";
        // Only a refresh started by the refresh button hides the loader and shows a message;
        // frames from a connect or from onCreate skip this.
        if (dataRefreshPending) {
            dataRefreshPending = false;
            refreshLoadingLayout.setVisibility(View.GONE);
            refreshButton.setEnabled(true);
            messageHelper.showMessage(DevicePage.this, "Data refreshed");
        }

        // Every refresh, including the one in onCreate, asks for a new insight.
        new SendInsightTask().execute();
    }

    /**
     * Posts plant, pH and humidity to insightLink on a background thread and shows the reply on
     * the main thread.
     */
    private class SendInsightTask extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            Log.d(TAG, "Send Insight Plant");
            OkHttpClient httpClient = new OkHttpClient();
            boolean isSuccess;
            //langsung kirim hasilnya di dlm doInBackground();
            //INSIGHT POST
            String plantToSend;
            // The title is trimmed and lower-cased, and the three two-word names get underscores:
            // "Kacang Hijau" is sent as "kacang_hijau", while "Padi" is sent as "padi".
            String plant = titleText.getText().toString().trim().toLowerCase();
            if (plant.equals("kacang hijau")) {
                plantToSend = "kacang_hijau";
            } else if (plant.equals("bawang putih")) {
                plantToSend = "bawang_putih";
            } else if (plant.equals("bawang merah")) {
                plantToSend = "bawang_merah";
            } else {
                plantToSend = plant;
            }

            // The JSON is built by concatenation; with plant padi, ph 6.5 and humidity 42.0 the
            // fields come out as "plant":"padi", "ph":6.5 and "humidity":42.0, with tabs and
            // newlines between them.
            String content = "{\n" +
                    "\t\"plant\":\"" + plantToSend + "\",\n" +
                    "\t\"ph\":" + ph + ",\n" +
                    "\t\"humidity\":" + humidity + "\n" +
                    "}";
            Log.d(TAG, "Content Interest : " + content);

            // While remote config has not delivered the link, nothing is sent and the screen keeps
            // its last insight.
            if (TextUtils.isEmpty(insightLink)) {
                Log.d(TAG, "Insight link not loaded yet");
                return null;
            }
            MediaType MEDIA_TYPE_JSON = MediaType.get("application/json");
            RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, content);
            Request request = new Request.Builder()
                    .url(insightLink)
                    .addHeader("x-api-key", apiKey)
                    .post(body)
                    .addHeader("content-type", "application/json")
                    .build();
            String responJson;
            try {
                // Blocks this background thread until the reply arrives; the body is parsed into
                // the shared insightResult field.
                responJson = httpClient.newCall(request).execute().body().string();
                isSuccess = true;
                Log.d(TAG, "responJson Interest : " + responJson);

                Gson gson = new Gson();
                insightResult = gson.fromJson(responJson, ResultHolder.class);

            } catch (IOException e) {
                e.printStackTrace();
                isSuccess = false;
            } catch (JsonParseException e) {
                e.printStackTrace();
                isSuccess = false;
            }
            // isSuccess is true only when both the request and the JSON parse succeeded.
            if (isSuccess) {
                runOnUiThread(new Runnable() {
                    // Execute on UI thread.
                    @Override
                    public void run() {
                        Result result = insightResult != null ? insightResult.getResult() : null;
                        // An answer without a result, such as an error, leaves the last insight shown.
                        if (result != null) {
                            showInsight(result);
                        }
                    }
                });
            }
            Log.d(TAG, "Send Insight Plant done with status : " + isSuccess);
            return null;
        }
    }

    /**
     * Shows the insight's advice, and its pH and humidity verdicts as tags: green when ideal, red
     * otherwise.
     */
    private void showInsight(Result result) {
        insightTitleText.setText("Saran untuk " + result.getPlant());
        insightTitleText.setVisibility(View.VISIBLE);
        // Advice entries are joined with a blank line between them.
        adviceText.setText(TextUtils.join("\n\n", result.getAdvice()));
        adviceText.setVisibility(View.VISIBLE);
        // Each status goes to exactly one list, so the two groups hold two tags between them. For
        // example, pH status "ideal" with any other humidity status puts the pH tag in green and
        // the humidity tag in red.
        ArrayList<String> idealTags = new ArrayList<>();
        ArrayList<String> warningTags = new ArrayList<>();
        ("ideal".equals(result.getPhStatus()) ? idealTags : warningTags).add("pH " + result.getPhStatus());
        ("ideal".equals(result.getHumidityStatus()) ? idealTags : warningTags).add("Kelembapan " + result.getHumidityStatus());
        // setTags replaces the previous tags, so an earlier verdict does not remain.
        tagGroup.setTags(idealTags);
        redTagGroup.setTags(warningTags);
    }

    private void closeSocket() {
        // Close errors are only printed, and the field keeps the closed socket, so a non-null
        // field does not mean an open connection; ConnectTask also checks socketConnected.
        if (bluetoothSocket != null) {
            try {
                bluetoothSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void setWarningVisible(boolean visibility) {
        if (visibility) {
            bluetoothWarningLayout.setVisibility(View.VISIBLE);
        } else {
            bluetoothWarningLayout.setVisibility(View.GONE);
        }
    }

    private void registerBluetoothReceiver() {
        // Covers adapter on and off, discovery start and finish, found devices and ACL link
        // changes, all handled by stateReceiver.
        IntentFilter BTintent = new IntentFilter();
        BTintent.addAction(BluetoothAdapter.ACTION_STATE_CHANGED); //for detecting ON-OFF changes
        BTintent.addAction(BluetoothDevice.ACTION_FOUND);
        BTintent.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        BTintent.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        BTintent.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        BTintent.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        BTintent.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(stateReceiver, BTintent); //receiver for bluetooth state and device events (see above)
    }

    private void setViewState(int state) {
        // Sets the views for one screen and records it in connectionState. Cases 1 and 2 may hand
        // off: 1 falls to 0 when no device is connected, 2 moves on to 3 when one is, and the
        // nested call overwrites connectionState.
        switch (state) {
            case 0:
                //disconnected or not connected ever
                notConnectedLayout.setVisibility(View.VISIBLE);
                graphLayout.setVisibility(View.GONE);
                bluetoothLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                refreshButton.setVisibility(View.GONE);

                bluetoothIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_bluetooth_silver));
                btGraphText.setTextColor(getResources().getColor(R.color.silver));
                graphIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_graph_blue));
                graphText.setTextColor(getResources().getColor(R.color.blackandblue));

                connectionState = 0;
                break;
            case 1:
                //graph view
                notConnectedLayout.setVisibility(View.GONE);
                graphLayout.setVisibility(View.VISIBLE);
                bluetoothLayout.setVisibility(View.GONE);
                checkLayout.setVisibility(View.GONE);
                refreshButton.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                interestLayout.setVisibility(View.VISIBLE);

                bluetoothIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_bluetooth_silver));
                btGraphText.setTextColor(getResources().getColor(R.color.silver));
                graphIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_graph_blue));
                graphText.setTextColor(getResources().getColor(R.color.blackandblue));

                connectionState = 1;

                // At startup, for example, deviceConnected is false, so setViewState(1) ends with
                // the prompt and connectionState 0.
                if (!deviceConnected) {
                    setViewState(0);
                }
                break;
            case 2:
                //bluetooth view
                notConnectedLayout.setVisibility(View.GONE);
                graphLayout.setVisibility(View.GONE);
                bluetoothLayout.setVisibility(View.VISIBLE);
                interestLayout.setVisibility(View.GONE);
                insightTitleText.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                refreshButton.setVisibility(View.GONE);
                adviceText.setVisibility(View.GONE);
                interestListView.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                checkLayout.setVisibility(View.GONE);

                bluetoothIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_bluetooth_blue));
                btGraphText.setTextColor(getResources().getColor(R.color.blackandblue));
                graphIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_graph_silver));
                graphText.setTextColor(getResources().getColor(R.color.silver));

                connectionState = 2;

                // A connected device skips the device lists and shows the check view.
                if (deviceConnected) setViewState(3);
                break;
            case 3:
                //connected and now at check view
                notConnectedLayout.setVisibility(View.GONE);
                graphLayout.setVisibility(View.GONE);
                bluetoothLayout.setVisibility(View.VISIBLE);
                interestLayout.setVisibility(View.GONE);
                insightTitleText.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                refreshButton.setVisibility(View.GONE);
                adviceText.setVisibility(View.GONE);
                interestListView.setVisibility(View.GONE);
                statusLayout.setVisibility(View.GONE);
                checkLayout.setVisibility(View.VISIBLE);

                bluetoothIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_bluetooth_blue));
                btGraphText.setTextColor(getResources().getColor(R.color.blackandblue));
                graphIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_graph_silver));
                graphText.setTextColor(getResources().getColor(R.color.silver));

                connectionState = 3;
                break;
            default:
                break;
        }
    }

    private void loadPlantList() {
        // Display names; SendInsightTask lower-cases them and puts the three two-word names in
        // underscore form.
        plantNames.add("Padi");
        plantNames.add("Jagung");
        plantNames.add("Tomat");
        plantNames.add("Kacang Hijau");
        plantNames.add("Gandum");
        plantNames.add("Kentang");
        plantNames.add("Pisang");
        plantNames.add("Kubis");
        plantNames.add("Kol");
        plantNames.add("Wortel");
        plantNames.add("Cabai");
        plantNames.add("Bawang Putih");
        plantNames.add("Bawang Merah");
        plantNames.add("Terong");
        plantNames.add("Bayam");

        // Default plant until the user picks one.
        titleText.setText("Padi");

        plantAdapter = new ArrayAdapter(this, R.layout.simple_list_view, plantNames);
        interestListView.setAdapter(plantAdapter);
        interestListView.setOnItemClickListener(interestItemClickListener);
    }

    private void setupChart() {

        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(1.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // A hole radius of 80 percent leaves a thin ring, with the reading as the center text.
        pieChart.setHoleRadius(80f);
        pieChart.setTransparentCircleRadius(50f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        // Rotation and tap highlights are off, so the ring only displays the value.
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);

        // Placeholder values 56 and 12 fill the chart and bar until onCreate's refreshData
        // replaces them.
        updateChart(56);
        updatePhProgress(12);

        pieChart.animateY(1400, Easing.EaseInOutQuad);
        pieChart.getLegend().setEnabled(false);
    }

    private SpannableString buildCenterText(String text) {
        // The prefix length comes from the humidity field. For 42.0, the prefix "42.0%" has 5
        // characters, so indexes 0 to 4 get labelTypeface, 3.5x size and blue, index 5 is the
        // newline, and the label from index 6 gets valueTypeface; the 1.5x size and silver start
        // at index 5.
        String valuePart = humidity + "%";
        SpannableString string = new SpannableString(text);
        string.setSpan(new StyledTypefaceSpan("", labelTypeface), 0, valuePart.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        string.setSpan(new RelativeSizeSpan(3.5f), 0, valuePart.length(), 0);
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bluestrong)), 0, valuePart.length(), 0);
        string.setSpan(new StyledTypefaceSpan("", valueTypeface), valuePart.length() + 1, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        string.setSpan(new RelativeSizeSpan(1.5f), valuePart.length(), text.length(), 0);
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.silver)), valuePart.length(), text.length(), 0);

        return string;
    }


    private void updateChart(float humidity) {
        ArrayList<PieEntry> values = new ArrayList<>();

        // Two slices make the ring: humidity 42 gives 42 and 58, so with percent values the filled
        // part is 42 percent of the ring.
        float emptyHumidity = 100 - humidity;

        Log.d(TAG, "humidity : " + humidity + " emptySide : " + emptyHumidity);

        // Icons are attached to both entries, but setDrawIcons(false) below keeps them hidden.
        values.add(new PieEntry(humidity, getResources().getDrawable(R.drawable.ic_person)));
        values.add(new PieEntry(emptyHumidity, getResources().getDrawable(R.drawable.ic_person)));

        PieDataSet dataSet = new PieDataSet(values, "");


        dataSet.setDrawIcons(false);

        ArrayList<Integer> colors = new ArrayList<>();

        //persen metric / value
        colors.add(getResources().getColor(R.color.bluestrongtwo));
        //persen empty / complement
        colors.add(getResources().getColor(R.color.whitesilverlow));

        dataSet.setColors(colors);

        dataSet.setSliceSpace(0f);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        pieChart.setData(data);

        String complement = getResources().getString(R.string.kelembapan);
        String centerText = humidity + "%\n" + complement;
        pieChart.setCenterText(buildCenterText(centerText));


        pieChart.highlightValues(null);
        pieChart.setDrawEntryLabels(false);
        // Flips each data set's draw-values flag; the data is new on every call, so each set is
        // flipped exactly once.
        for (IDataSet set : pieChart.getData().getDataSets()) {
            set.setDrawValues(!set.isDrawValuesEnabled());
        }

        pieChart.invalidate();
    }

    private void updatePhProgress(float ph) {
        // Progress takes an int, so 6.8 shows as 6 on the bar while the text shows "6.8".
        phProgress.setProgress((int) ph);
        phIndicator.setText(ph + "");
    }

}
