package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activity type: every screen is one (BaseActivity extends it), so code that is handed a
 * screen's context may cast it to AppActivity to reach the fragment manager or the action bar.
 */
public class AppActivity extends AppCompatActivity {
}
