package com.nd.sdp.im.assignment.ui.common;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base of the task screens: the toolbar's Up item goes back through onBackPressed, so a screen's
 * own back handling runs.
 */
public abstract class AssignmentBaseActivity extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
