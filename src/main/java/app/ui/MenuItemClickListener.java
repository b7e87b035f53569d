/*
 * Opens the puzzle screen for a tapped list item and passes the chosen asset name as the
 * "assetName" extra.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.varnitech.magicpuzzle.MainActivity;
import com.varnitech.magicpuzzle.PuzzleActivity;

public class MenuItemClickListener implements AdapterView.OnItemClickListener {

    public final MainActivity activity;
    public final String[] assets;

    public MenuItemClickListener(MainActivity activity, String[] assets) {
        this.activity = activity;
        this.assets = assets;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.getApplicationContext(), PuzzleActivity.class);
        // The modulo wraps positions past the array end: with 5 assets, position 7 picks
        // assets[2]. An empty array makes this throw an ArithmeticException.
        intent.putExtra("assetName", assets[position % assets.length]);
        activity.startActivity(intent);
    }
}
