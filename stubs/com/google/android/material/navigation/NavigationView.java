// Stand-in for material's NavigationView: one row per visible item of its menu (app:menu); a tapped row goes to the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    public final Menu menu;
    public OnNavigationItemSelectedListener listener;

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView != this || visibility != VISIBLE) {
            return;
        }
        // Rows are built only when this view turns visible, while the library also redraws on menu
        // changes.
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                TextView row = new TextView(getContext());
                row.setText(item.getTitle());
                row.setTextSize(18);
                row.setPadding(48, 32, 48, 32);
                // A tap with no listener set throws here, while the library ignores it.
                row.setOnClickListener(v -> listener.onNavigationItemSelected(item));
                addView(row);
            }
        }
    }
}
