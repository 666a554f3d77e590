/*
 * Fixes the order of an activity's setup: after the superclass onCreate, a subclass builds its
 * binding, then its views, then its observers, and only then starts its first data load.
 */
package base;

import android.os.Bundle;

public abstract class BaseActivity extends AppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        initViews();
        observeViewModel();
        loadInitialData();
    }

    public abstract void initBinding();

    public abstract void initViews();

    public abstract void observeViewModel();

    public abstract void loadInitialData();
}
