package com.solretor.garbaso.olddata;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.solretor.garbaso.R;
import com.solretor.garbaso.olddata.Fragment.Home;
import com.solretor.garbaso.olddata.Fragment.Privacy_Policy;

/**
 * Home screen host: shows the Home fragment, and the privacy policy from its menu. Back from the
 * policy returns to Home.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // A restored activity keeps the fragments the system brings back.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new Home()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_privacy) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new Privacy_Policy())
                    .addToBackStack(null).commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
