/*
 * Hosts a ColorPickerPalette inside an AlertDialog and passes its taps on. The palette calls d on
 * this dialog, which hands the colour to listener and dismisses. Callers set colors, selectedColor
 * and listener before the dialog is shown, since onCreateDialog draws from them.
 */
package app.screen.filter.colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.draritro.simplescreenfilter.widgets.ColorPickerPalette;

/**
 * Dialog of colour swatches. The arguments give the title ("title_id") and the number of
 * columns ("columns"); a tapped swatch goes to the listener and closes the dialog.
 */
public class ColorPickerDialog extends DialogFragment implements c.b.a.g.d.a_2 {

    public int[] colors;
    public int selectedColor;
    public ColorPickerPalette palette;
    public c.b.a.g.d.a_2 listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The palette gets this dialog as its listener rather than the outer one, so every tap
        // also leads to the dismiss below.
        palette = new ColorPickerPalette(getActivity(), getArguments().getInt("columns"), this);
        palette.drawPalette(colors, selectedColor);
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getInt("title_id"))
                .setView(palette)
                .create();
    }

    @Override
    public void d(int color) {
        // With no listener set, a tap still closes the dialog.
        if (listener != null) {
            listener.d(color);
        }
        dismiss();
    }
}
