/*
 * Runs the app's launcher activity in Robolectric on a fixed 360x640dp xhdpi screen with native
 * graphics, and waits until every visible grid cell shows a thumbnail. It then draws the window's
 * decor view into a bitmap saved as target/screen.png. Finally it prints the title, the cell and
 * column counts, and each cell's thumbnail size and centre colour.
 */
package com.mivorio.dev266299.app616505;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): launches the manifest's MAIN/LAUNCHER activity, waits until the
 * thumbnails have loaded, saves the screen as target/screen.png and prints what each cell shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GalleryScreenRun {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity is found through the package manager, as the manifest declares it,
        // rather than named here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        GalleryTest.waitFor(() -> allLoaded(grid));
        View decor = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // FileOutputStream does not create directories, so target must already exist.
        try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getTitle() + ": " + grid.getChildCount() + " cells in "
                + grid.getNumColumns() + " columns, screen saved to target/screen.png");
        for (int i = 0; i < grid.getChildCount(); i++) {
            Bitmap shown = GalleryTest.shown(grid.getChildAt(i).findViewById(R.id.thumbnail));
            System.out.println("cell " + i + ": " + (shown == null ? "nothing" : String.format(
                    "%dx%d thumbnail, centre colour #%06X", shown.getWidth(), shown.getHeight(),
                    shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) & 0xFFFFFF)));
        }
    }

    private static boolean allLoaded(GridView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (GalleryTest.shown(grid.getChildAt(i).findViewById(R.id.thumbnail)) == null) {
                return false;
            }
        }
        // An empty grid counts as not loaded, so the wait does not end before the grid has laid
        // out its cells.
        return grid.getChildCount() > 0;
    }
}
