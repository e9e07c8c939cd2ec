/*
 * Draws the user as a filled circle of radius 25 in the given colour, centred on a point.
 */
package com.game.bubblymath;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class User {

    Bitmap userImage;
    public User(float cx, float cy){

    }

    public void draw(Canvas canvas, float centerX, float centerY, float radius, int color){

        // If either coordinate is -100, nothing is drawn.
        if(centerX==-100f || centerY==-100f)return;

        float userRadius = 25f;

        userImage = Bitmap.createBitmap((int)userRadius * 2, (int)userRadius * 2, Bitmap.Config.ARGB_8888);
        final Canvas userCanvas = new Canvas(userImage);
        final Paint userPaint = new Paint();
        userPaint.setColor(color);
        userCanvas.drawCircle(userRadius, userRadius, userRadius, userPaint);
        // Shifting by the radius centres the 50x50 bitmap on the point, so a centre of (100, 200)
        // draws it at (75, 175).
        canvas.drawBitmap(userImage, centerX - userRadius, centerY - userRadius, null);
    }
}
