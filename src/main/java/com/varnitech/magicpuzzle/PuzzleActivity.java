/*
 * Shows one picture, taken from an asset name or a file path in the intent extras, and cuts it
 * into a grid of piece views. onCreate reads the extras and posts the setup to the layout, so the
 * setup runs after onCreate returns; createPieces works from the image view's size at that point.
 * onPiecePlaced is the completion check, and loadedAd decides whether the interstitial shows
 * before the activity finishes.
 */
package com.varnitech.magicpuzzle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.ImageLoader;
import app.ui.PuzzleAdListener;
import app.ui.PuzzleInterstitialListener;
import app.ui.PuzzlePiece;
import app.ui.PuzzleSetupRunnable;

import com.facebook.ads.Ad;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * The puzzle: the picture is cut into pieces that are scattered below it and dragged into place.
 */
public class PuzzleActivity extends Activity {

    /**
     * Nine pieces in all; the shown picture's width and height are divided by these.
     */
    private static final int ROWS = 3;
    private static final int COLUMNS = 3;

    /**
     * Null until assigned; onPiecePlaced iterates it, so it must be set first.
     */
    public ArrayList<PuzzlePiece> pieces;
    public String imagePath;
    public String imageUri;
    /**
     * Compared by identity with interstitialAd; the interstitial is shown only while this refers
     * to that very object.
     */
    public Ad loadedAd;
    private ImageView imageView;
    private InterstitialAd interstitialAd;

    public static void loadImageFromAsset(PuzzleActivity activity, String assetName, ImageView imageView) {
        imageView.setImageBitmap(ImageLoader.decodeAsset(activity, assetName, imageView));
    }

    public static void loadImageFromPath(PuzzleActivity activity, String path, ImageView imageView) {
        // decodeFile gives null when the file cannot be decoded, and fit passes null through
        // unchanged.
        imageView.setImageBitmap(ImageLoader.fit(BitmapFactory.decodeFile(path), imageView));
    }

    /**
     * Cuts what the image view shows into a grid; each piece's target is the margin at which it
     * lies over its part of the picture.
     */
    public static ArrayList<PuzzlePiece> createPieces(PuzzleActivity activity) {
        ImageView imageView = activity.imageView;
        // The view must already have a size, as createBitmap rejects a zero width or height;
        // drawing the view copies the picture as displayed, with its scaling, so the pieces match
        // what is on screen.
        Bitmap shown = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
        imageView.draw(new Canvas(shown));
        // Integer division: a 300 by 240 view gives 100 by 80 pieces, and the piece at row 1,
        // column 2 is cut from (200, 80) with target margins left + 200 and top + 80; a 302 wide
        // view leaves its last 2 pixel columns in no piece.
        int pieceWidth = shown.getWidth() / COLUMNS;
        int pieceHeight = shown.getHeight() / ROWS;
        ArrayList<PuzzlePiece> pieces = new ArrayList<>();
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                PuzzlePiece piece = new PuzzlePiece(activity);
                piece.setImageBitmap(Bitmap.createBitmap(shown, column * pieceWidth, row * pieceHeight, pieceWidth, pieceHeight));
                piece.width = pieceWidth;
                piece.height = pieceHeight;
                // Targets are in the parent's coordinates: the image view's own left and top plus
                // the piece's offset.
                piece.targetX = imageView.getLeft() + column * pieceWidth;
                piece.targetY = imageView.getTop() + row * pieceHeight;
                pieces.add(piece);
            }
        }
        return pieces;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);
        RelativeLayout layout = findViewById(R.id.puzzle_layout);
        imageView = findViewById(R.id.puzzle_image);
        Intent intent = getIntent();
        imagePath = intent.getStringExtra("imagePath");
        imageUri = intent.getStringExtra("imageUri");
        layout.post(new PuzzleSetupRunnable(this, intent.getStringExtra("assetName"), imageView, layout));
        AdView banner = findViewById(R.id.puzzle_banner);
        banner.setAdListener(new PuzzleAdListener(this));
        banner.loadAd();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new PuzzleInterstitialListener(this));
        interstitialAd.loadAd();
    }

    /**
     * Completes the puzzle once no piece is movable: shows the interstitial where it has loaded
     * and goes back to the menu.
     */
    public void onPiecePlaced() {
        // One movable piece means unfinished; an empty list completes at once.
        for (PuzzlePiece piece : pieces) {
            if (piece.movable) {
                return;
            }
        }
        if (loadedAd == interstitialAd) {
            interstitialAd.show();
        }
        // finish runs whether or not the interstitial was shown.
        finish();
    }
}
