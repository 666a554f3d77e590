package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activity type for the screens built on BaseActivity (which extends it) and for those
 * that extend it directly: code that is handed one of these screens' contexts may cast it to
 * AppActivity to reach the fragment manager or the action bar.
 */
public class AppActivity extends AppCompatActivity {
}
