/*
 * Static helpers that set up the gallery screens' ActionBarSherlock bars and their options menu. A
 * style is looked up by name with StyleResolver and passed to configure, which turns on home-as-up
 * and copies the style's background drawable onto the bar. applyTheme does the same background
 * step for a theme id and accepts a missing bar. inflateMenu and handleOptionsItem pair up in an
 * activity's menu callbacks, and the latter returns false so the caller can pass unhandled items
 * on.
 */
package com.mivorio.dev266299.app616505;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Sets up the action bar and the options menu of the app's screens.
 */
public final class ActionBarHelper {

    /**
     * Finds the app's style resources by name.
     */
    public static final class StyleResolver {
        /**
         * @return the id of the app's style {@code name}, or 0 if there is none
         */
        public int resolve(final Context context, final String name) {
            // getIdentifier returns 0 for an unknown name, and applyBackground skips any id that
            // is not positive, so a missing style leaves the bar's background as it is.
            return context.getResources().getIdentifier(name, "style", context.getPackageName());
        }
    }

    private ActionBarHelper() {}

    public static void configure(final ActionBar bar, final boolean homeAsUp, final int style) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
        applyBackground(bar, style);
    }

    /**
     * @return the theme the manifest gives the activity (or the application), 0 if unknown
     */
    public static int getThemeId(final Activity activity) {
        // If the package lookup cannot find this activity's own component, the result is 0, the
        // same value applyBackground ignores.
        try {
            return activity.getPackageManager()
                    .getActivityInfo(activity.getComponentName(), 0).getThemeResource();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static void customize(final Activity activity, final ActionBar bar, final int theme) {
        bar.setDisplayShowHomeEnabled(true);
        // The icon comes from the application info, so each screen shows the app icon.
        bar.setIcon(activity.getApplicationInfo().icon);
        bar.setDisplayShowTitleEnabled(true);
        bar.setTitle(activity.getTitle());
    }

    public static void applyTheme(final ActionBar bar, final int theme) {
        if (bar != null) {
            applyBackground(bar, theme);
        }
    }

    /**
     * Gives the bar the android:background that the style or theme declares, if it declares one.
     */
    private static void applyBackground(final ActionBar bar, final int style) {
        if (style > 0) {
            // The attributes are read through the bar's themed context, and background is the only
            // one requested, which is why the drawable is at index 0 below.
            final TypedArray values = bar.getThemedContext().obtainStyledAttributes(style,
                    new int[] { android.R.attr.background });
            final Drawable background = values.getDrawable(0);
            // The drawable has already been taken out, so the array can be recycled before the bar
            // is touched.
            values.recycle();
            // A style that declares no background gives null, and the bar then keeps its current
            // background.
            if (background != null) {
                bar.setBackgroundDrawable(background);
            }
        }
    }

    public static void inflateMenu(final MenuInflater inflater, final Menu menu) {
        inflater.inflate(R.menu.gallery91243_options, menu);
    }

    /**
     * About shows dialog 0 and home finishes the activity.
     *
     * @return false for any other item
     */
    public static boolean handleOptionsItem(final Activity activity, final MenuItem item) {
        if (item.getItemId() == R.id.about) {
            activity.showDialog(0);
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
            return true;
        }
        return false;
    }

}
