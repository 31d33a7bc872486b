/*
 * Lays colours out row by row in a TableLayout, one ImageView per colour, and reports taps through
 * the listener given at construction. drawPalette clears the old swatches first, so it can be
 * called again with new colours.
 */
package com.draritro.simplescreenfilter.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

/**
 * Grid of round colour swatches, the selected one ringed in white; a tap hands the swatch's
 * colour to the listener.
 */
public class ColorPickerPalette extends TableLayout {

    public final int columns;
    public final c.b.a.g.d.a_2 listener;

    public ColorPickerPalette(Context context, int columns, c.b.a.g.d.a_2 listener) {
        super(context);
        this.columns = columns;
        this.listener = listener;
    }

    public void drawPalette(int[] colors, int selectedColor) {
        removeAllViews();
        // Converts 56 dp to pixels: at density 2.0, size is 112, and size / 8 gives a 14-pixel
        // ring and padding.
        int size = Math.round(56 * getResources().getDisplayMetrics().density);
        TableRow row = null;
        for (int i = 0; i < colors.length; i++) {
            // A new row starts every columns swatches: with 4 columns, indices 0, 4 and 8 open
            // rows, so 10 colours give rows of 4, 4 and 2.
            if (i % columns == 0) {
                row = new TableRow(getContext());
                addView(row);
            }
            final int color = colors[i];
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            swatch.setColor(color);
            ImageView view = new ImageView(getContext());
            // Matched by exact ARGB value, so every swatch equal to selectedColor gets the ring.
            view.setSelected(color == selectedColor);
            if (view.isSelected()) {
                swatch.setStroke(size / 8, Color.WHITE);
            }
            view.setImageDrawable(swatch);
            view.setPadding(size / 8, size / 8, size / 8, size / 8);
            // color is captured per swatch, so each tap reports its own colour.
            view.setOnClickListener(v -> listener.d(color));
            row.addView(view, new TableRow.LayoutParams(size, size));
        }
    }
}
