/*
 * Starts the main screen on click only when a network is connected; otherwise it shows a short
 * toast. The active network is queried again on each click and stored on the activity, so the
 * check reflects the state at tap time.
 */
package app.ui;

import android.content.Intent;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.varnitech.magicpuzzle.MainActivity;
import com.varnitech.magicpuzzle.SplashActivity;

public class SplashClickListener implements View.OnClickListener {

    public final SplashActivity activity;

    public SplashClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.networkInfo = activity.connectivityManager.getActiveNetworkInfo();
        NetworkInfo networkInfo = activity.networkInfo;
        if (networkInfo != null && networkInfo.isConnected()) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        } else {
            Toast.makeText(activity, "Check Your Internet Connectivity", Toast.LENGTH_SHORT).show();
        }
    }
}
