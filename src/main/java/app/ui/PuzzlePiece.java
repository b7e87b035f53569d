package app.ui;

import a.b.h.g.t;

import android.content.Context;

/**
 * A movable piece records where it belongs; width and height are used for placement.
 */
public class PuzzlePiece extends t {
    public boolean movable = true;
    public int targetX;
    public int targetY;
    public int width;
    public int height;

    public PuzzlePiece(Context context) {
        super(context, null);
    }
}
