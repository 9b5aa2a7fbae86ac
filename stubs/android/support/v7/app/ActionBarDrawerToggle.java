// Stand-in for the support library's ActionBarDrawerToggle: the toolbar's navigation button
// opens the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openText;
    private final int closeText;
    /**
     * Starts false here, whereas the support library's toggle has its indicator enabled by
     * default, so syncState does nothing until setDrawerIndicatorEnabled(true).
     */
    private boolean indicatorEnabled;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar,
                                 int openText, int closeText) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openText = openText;
        this.closeText = closeText;
    }

    public void setDrawerIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
    }

    /** Shows the indicator, which opens the drawer. */
    public void syncState() {
        if (!indicatorEnabled) {
            return;
        }
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(openText);
        toolbar.setNavigationOnClickListener(v -> drawer.openDrawer(Gravity.START));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        toolbar.setNavigationContentDescription(closeText);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }
}
