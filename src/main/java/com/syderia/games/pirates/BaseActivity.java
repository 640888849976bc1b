/*
 * Keeps a core database adapter open only while the activity is in the foreground: onResume opens
 * it through connectDatabase and onPause closes it through disconnectDatabase, so subclasses can
 * use mCoreDbAdapter between those two calls. Each lifecycle step is logged, and onDestroy swaps
 * in an empty layout before asking for garbage collection.
 */
package com.syderia.games.pirates;

import android.content.SharedPreferences;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.DbCoreAdapter;
import com.syderia.games.storyteller.utility.GameLogger;

public class BaseActivity extends PiratesActivityBase {
    protected DbCoreAdapter mCoreDbAdapter;

    @Override
    protected void onPause() {
        disconnectDatabase();
        super.onPause();
        GameLogger.PerformVerboseLog("BaseActivity:OnPause of " + this.getClass().getName());
    }


    @Override
    protected void onResume() {
        super.onResume();
        GameLogger.PerformVerboseLog("BaseActivity:OnResume " + this.getClass().getName());
        connectDatabase();
    }

    @Override
    protected void onStart() {
        super.onStart();
        GameLogger.PerformVerboseLog("BaseActivity:onStart " + this.getClass().getName());
    }

    @Override
    protected void onStop() {
        GameLogger.PerformVerboseLog("BaseActivity:onStop " + this.getClass().getName());
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        // The empty layout replaces the current view tree before the activity is torn down.
        setContentView(R.layout.empty);

        System.gc();

        super.onDestroy();
    }

    protected void disconnectDatabase() {
        if (mCoreDbAdapter != null) {
            mCoreDbAdapter.close();
        }
        // Nulling the field makes the next connectDatabase build a fresh adapter.
        mCoreDbAdapter = null;
    }

    protected void connectDatabase() {


        if (mCoreDbAdapter == null) {
            mCoreDbAdapter = new DbCoreAdapter(this);
        }
        if (!mCoreDbAdapter.isOpen()) {
            mCoreDbAdapter.open();

            // A stored unlock code switches the lock version
            SharedPreferences sp = this.getSharedPreferences("tmp", MODE_PRIVATE);
            // The check runs only when the adapter has just been opened. The default value never
            // equals the compared string, so LOCK_VERSION is left as it is when nothing is stored.
            String s = sp.getString("ap_unlock_all", "purchased");
            if (s.equalsIgnoreCase("d8a247c0c98c81f81e56642e9bd077")) {
                mCoreDbAdapter.LOCK_VERSION = 1;
            }
        }

    }


    @Override
    protected boolean isAmazon() {

        return this.getPackageName().contains("amz");
    }

}
