/*
 * Runs the settings screen: language choice, a GPS switch, privacy policy and terms links, a
 * licences placeholder, the version text and the detected country. onCreate sets up the toolbar
 * and status bar, then initViews looks up the views and starts a background task that fills in the
 * country. initListeners wires the clicks and must come after initViews, because every listener
 * uses the views it found. A confirmed language change saves the locale and restarts the app from
 * SplashScreen.
 */
package com.welnovel.drtania.mvvm.feature.old;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welnovel.drtania.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import app.camera.viewfinder.SharedPrefManager;
import app.camera.viewfinder.KeyboardUtils;

import utils.LocationTracker;

import app.dialog3.LanguageDialog;

public class SettingsPage extends AppCompatActivity {
   private static final String TAG = "SettingsPage";
   private ActionBar actionBar;
   private Button btnEnglish;
   private Button btnIndonesia;
   private ConstraintLayout clLicenses;
   private ConstraintLayout clPrivacyPolicy;
   private ConstraintLayout clTermsCondition;
   private KeyboardUtils dialogHelper;
   private SharedPrefManager prefs;
   private SwitchCompat switchGps;
   private Toolbar toolbar;
   private TextView tvCountry;
   private TextView tvVersion;

   /**
    * Starts from the display country of the current locale and returns it unchanged without fine
    * location permission. Otherwise it walks every location provider, geocodes the first
    * last-known fix that yields an address and uses that address's country. Providers with no fix,
    * no address or a geocoder IOException are skipped, so if none resolve, the locale's country
    * stays. Geocoding can block on the network, which is why this is called only from
    * LoadCountryTask's background step.
    */
   private String detectCountry() {
      String country = this.getApplicationContext().getResources().getConfiguration().locale.getDisplayCountry();
      if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
         return country;
      }

      LocationManager locationManager = (LocationManager)this.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
      Geocoder geocoder = new Geocoder(this.getApplicationContext());
      for (String provider : locationManager.getAllProviders()) {
         Location lastKnown = locationManager.getLastKnownLocation(provider);
         if (lastKnown == null) {
            continue;
         }

         try {
            // Asks for a single address since only the country name of the best match is used.
            List<Address> addresses = geocoder.getFromLocation(lastKnown.getLatitude(), lastKnown.getLongitude(), 1);
            if (addresses == null || addresses.size() <= 0) {
               continue;
            }

            country = addresses.get(0).getCountryName();
         } catch (IOException e) {
            e.printStackTrace();
            continue;
         }

         // stop at the first provider whose location resolves to an address
         break;
      }

      return country;
   }

   private void initListeners() {
      // Created here so the licences listener below has a helper to show its message with.
      this.dialogHelper = new KeyboardUtils();
      // One dialog is shared by both language buttons; each click sets its own listener, so the
      // latest click decides what a confirmation switches to.
      LanguageDialog languageDialog = new LanguageDialog(this);
      this.btnIndonesia.setOnClickListener(view -> this.onIndonesiaClick(languageDialog, view));
      this.btnEnglish.setOnClickListener(view -> this.onEnglishClick(languageDialog, view));
      this.switchGps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Permission is requested only when neither fine nor coarse location is granted, under
            // request code 101; the switch state is saved whatever the outcome of that request.
            if (ContextCompat.checkSelfPermission(SettingsPage.this, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(SettingsPage.this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
               ActivityCompat.requestPermissions(SettingsPage.this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 101);
            }

            SettingsPage.this.prefs.setGpsEnabled(isChecked);
         }
      });
      this.clPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            String link = SettingsPage.this.getString(R.string.privacy_policy_link);
            // An implicit view intent, so the link opens in whatever app handles the URI.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(link));
            SettingsPage.this.startActivity(intent);
         }
      });
      this.clTermsCondition.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            String link = SettingsPage.this.getString(R.string.terms_link);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(link));
            SettingsPage.this.startActivity(intent);
         }
      });
      this.clLicenses.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // The licences row shows only the underconstruction message and opens nothing.
            SettingsPage.this.dialogHelper.showMessage(SettingsPage.this, SettingsPage.this.getResources().getString(R.string.underconstruction));
         }
      });
   }

   private void initViews() {
      this.prefs = new SharedPrefManager(this);
      this.tvCountry = (TextView)this.findViewById(R.id.tv_country);
      this.btnEnglish = (Button)this.findViewById(R.id.btn_english);
      this.btnIndonesia = (Button)this.findViewById(R.id.btn_indonesia);
      SwitchCompat switchPushNotif = (SwitchCompat)this.findViewById(R.id.switch_push_notif);
      this.switchGps = (SwitchCompat)this.findViewById(R.id.switch_gps);
      // The switch reflects whether location permission is granted right now, not the saved GPS
      // preference.
      this.switchGps.setChecked(LocationTracker.hasLocationPermission(this));
      this.clLicenses = (ConstraintLayout)this.findViewById(R.id.cl_licenses);
      this.clTermsCondition = (ConstraintLayout)this.findViewById(R.id.cl_terms_condition);
      this.clPrivacyPolicy = (ConstraintLayout)this.findViewById(R.id.cl_privacy_policy);
      this.tvVersion = (TextView)this.findViewById(R.id.tv_version);
      this.tvVersion.setText("1.15.4");
      (new SettingsPage.LoadCountryTask()).execute(new Void[0]);
      // The LoadCountryTask started above runs detectCountry off the main thread; tv_country gets
      // its text only when that task finishes.
      Locale locale = this.getResources().getConfiguration().locale;
      // Below SDK 16 neither language button is selected here.
      if (Build.VERSION.SDK_INT >= 16) {
         Log.d(TAG, "initializeData: country - " + locale.getLanguage());
         // Android's Locale reports Indonesian as the legacy code "in", Java 17's as "id"; the "id"
         // set by changeLanguage matches here either way.
         if (locale.getLanguage().toLowerCase().matches("in|id")) {
            this.btnIndonesia.setSelected(true);
            this.btnEnglish.setSelected(false);
         } else {
            this.btnIndonesia.setSelected(false);
            this.btnEnglish.setSelected(true);
         }
      }

   }

   private void onEnglishClick(LanguageDialog languageDialog, View view) {
      // A click on the language already in use does nothing; otherwise the dialog is shown and its
      // result goes to onEnglishConfirmed.
      if (!this.btnEnglish.isSelected()) {
         languageDialog.show();
         languageDialog.setListener(result -> this.onEnglishConfirmed(result));
      }

   }

   private void onEnglishConfirmed(boolean result) {
      // Switches only when the dialog reports true (confirmed). A false result leaves the language
      // and buttons unchanged.
      if (result) {
         this.changeLanguage("en");
         this.btnEnglish.setSelected(true);
         this.btnIndonesia.setSelected(false);
      }

   }

   private void onIndonesiaClick(LanguageDialog languageDialog, View view) {
      // Mirrors onEnglishClick: nothing happens while Indonesian is already selected.
      if (!this.btnIndonesia.isSelected()) {
         languageDialog.show();
         languageDialog.setListener(result -> this.onIndonesianConfirmed(result));
      }

   }

   private void onIndonesianConfirmed(boolean result) {
      // Same rule as onEnglishConfirmed: only a true result switches.
      if (result) {
         this.changeLanguage("id");
         this.btnIndonesia.setSelected(true);
         this.btnEnglish.setSelected(false);
      }

   }

   // Saves the locale, applies it and restarts the app from the splash screen.
   private void changeLanguage(String language) {
      Locale locale = new Locale(language);
      // Saved so SplashScreen.attachBaseContext applies it when the app restarts from it.
      this.prefs.setLocale(locale);
      Resources resources = this.getResources();
      Configuration configuration = resources.getConfiguration();
      DisplayMetrics displayMetrics = resources.getDisplayMetrics();
      configuration.locale = locale;
      // This changes the resources of the current activity at once; the saved locale is what
      // carries the choice across the restart.
      resources.updateConfiguration(configuration, displayMetrics);
      this.finish();
      // A new task in place of the old one, so every screen is rebuilt from the splash screen under
      // the new locale.
      this.startActivity(new Intent(this, SplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_settings_page);
      this.toolbar = (Toolbar)this.findViewById(R.id.my_toolbar);
      this.toolbar.setTitle(R.string.settings);
      this.toolbar.setTitleTextColor(this.getResources().getColor(R.color.black));
      this.toolbar.setBackgroundColor(this.getResources().getColor(R.color.white));
      // The toolbar must be the support action bar before getSupportActionBar is read below, or
      // that call returns null and setDisplayHomeAsUpEnabled fails.
      this.setSupportActionBar(this.toolbar);
      // Same status bar rule as the image viewer: silverstrong on SDK 21 and 22, and white with a
      // decor view flag from 23.
      if (Build.VERSION.SDK_INT >= 21) {
         Window window;
         int color;
         if (Build.VERSION.SDK_INT < 23) {
            window = this.getWindow();
            color = ContextCompat.getColor(this, R.color.silverstrong);
         } else {
            this.getWindow().getDecorView().setSystemUiVisibility(8192);
            window = this.getWindow();
            color = ContextCompat.getColor(this, R.color.white);
         }

         window.setStatusBarColor(color);
      }

      this.actionBar = this.getSupportActionBar();
      // The up arrow this enables arrives as android.R.id.home in onOptionsItemSelected, which
      // finishes the screen.
      this.actionBar.setDisplayHomeAsUpEnabled(true);
      this.initViews();
      this.initListeners();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == android.R.id.home) {
         this.finish();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   /**
    * Geocoding in doInBackground runs on a worker thread; onPostExecute then writes the country on
    * the main thread, where views may be touched.
    */
   private class LoadCountryTask extends AsyncTask<Void, Void, String> {
      @Override
      protected String doInBackground(Void... params) {
         return SettingsPage.this.detectCountry();
      }

      @Override
      protected void onPostExecute(String country) {
         super.onPostExecute(country);
         SettingsPage.this.tvCountry.setText(country);
      }
   }
}
