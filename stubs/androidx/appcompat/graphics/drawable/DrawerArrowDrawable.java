// Stand-in for appcompat's DrawerArrowDrawable: three white bars, turned half round as the drawer opens (level 0 to 10000).
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    public final Paint paint = new Paint();
    public final int size;

    public DrawerArrowDrawable(Context context) {
        // Appcompat reads this colour from the theme's drawer arrow style instead of fixing it.
        paint.setColor(Color.WHITE);
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float bar = bounds.height() / 5f;
        canvas.save();
        // Appcompat morphs the bars into an arrow as it spins them; here they only rotate.
        canvas.rotate(180f * getLevel() / 10000, bounds.exactCenterX(), bounds.exactCenterY());
        for (int i = 0; i < 3; i++) {
            canvas.drawRect(bounds.left, bounds.top + 2 * i * bar, bounds.right, bounds.top + (2 * i + 1) * bar, paint);
        }
        canvas.restore();
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
