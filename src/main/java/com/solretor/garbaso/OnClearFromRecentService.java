/*
 * A started service that does nothing while running; when the user removes the app's task from the
 * recents list, it sets MainActivity.isFirstRun back to true, saves it in MY_PREFS and stops
 * itself.
 */
package com.solretor.garbaso;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

public class OnClearFromRecentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {return null; }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("ClearFromRecentService", "Service Started");
        // Not restarted by the system after its process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("ClearFromRecentService", "Service Destroyed");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e("ClearFromRecentService", "END");
        SharedPreferences.Editor editor = getSharedPreferences("MY_PREFS", MODE_PRIVATE).edit();
        MainActivity.isFirstRun=true;
        // commit writes to disk synchronously, so the value is stored before stopSelf and the
        // process ends.
        editor.putBoolean("isFirstRun", MainActivity.isFirstRun).commit();
        stopSelf();
    }
}
