/*
 * Lists the picture files in the puzzles asset folder and gives that one array to both the grid's
 * adapter and its click listener, so a cell's position picks the same name in each; the banner
 * then loads.
 */
package com.varnitech.magicpuzzle;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import app.ui.ImageLoader;
import app.ui.MainAdListener;
import app.ui.MenuItemClickListener;

import com.facebook.ads.AdView;

import java.io.IOException;

/**
 * The menu: a grid of the puzzle pictures in the assets folder; a tap opens that puzzle.
 */
public class MainActivity extends Activity {

    public static final String ASSET_FOLDER = "puzzles";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String[] names;
        try {
            names = getAssets().list(ASSET_FOLDER);
        } catch (IOException e) {
            // An asset folder that cannot be listed leaves the grid empty instead of failing the
            // launch.
            names = new String[0];
        }
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(new ImageLoader(this, names));
        grid.setOnItemClickListener(new MenuItemClickListener(this, names));
        AdView banner = findViewById(R.id.main_banner);
        banner.setAdListener(new MainAdListener(this));
        banner.loadAd();
    }
}
