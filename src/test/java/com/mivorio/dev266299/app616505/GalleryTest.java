/*
 * Robolectric tests that drive the gallery screen the way a user does: opening the grid, tapping a
 * cell into the photo screen, long-pressing for wallpaper and share, and using the options menu.
 * Native graphics let shown bitmaps be compared pixel for pixel with assets decoded here. The
 * helpers poll the main looper until background loads land, and the other test classes reuse
 * waitFor and shown.
 */
package com.mivorio.dev266299.app616505;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.actionbarsherlock.app.ActionBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The gallery screen as the user drives it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * Asset folder that the names in both string arrays are relative to.
     */
    private static final String FOLDER = "Gallery91243/gallery_616505_266299_91243/";

    /**
     * Each test gets a fresh activity, built through create, start and resume.
     */
    private final Gallery91243 activity = Robolectric.buildActivity(Gallery91243.class).setup().get();
    private final GridView grid = (GridView) activity.findViewById(R.id.gridview);
    private final String[] thumbnails = array(R.array.Gallery91243_photo_index_files);
    private final String[] photos = array(R.array.Gallery91243_photo_files);

    @Test
    public void opensGridWithEachThumbnailDecodedFromItsAsset() throws Exception {
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals(thumbnails.length, grid.getAdapter().getCount());
        // The first and last cells are both waited on because thumbnails load in the background
        // and may arrive in any order.
        waitFor(() -> shown(cell(thumbnails.length - 1)) != null && shown(cell(0)) != null);
        // All thumbnails fit on screen, so the grid has one child per adapter item.
        assertEquals(thumbnails.length, grid.getChildCount());
        for (int i = 0; i < thumbnails.length; i++) {
            assertTrue(thumbnails[i], decode(thumbnails[i]).sameAs(shown(cell(i))));
        }
    }

    @Test
    public void tapOpensThePhotoOfThatCellAndHomeClosesIt() throws Exception {
        for (int position : new int[] {0, 2}) {
            // Tapping position 2 as well as 0 shows that the extra follows the tapped cell rather
            // than being fixed.
            grid.performItemClick(grid.getChildAt(position), position, position);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Gallery91243_Content.class.getName(), started.getComponent().getClassName());
            assertEquals(position, started.getIntExtra("index_position", -1));

            Gallery91243_Content content =
                    Robolectric.buildActivity(Gallery91243_Content.class, started).setup().get();
            ImageView photo = (ImageView) content.findViewById(R.id.photo);
            waitFor(() -> shown(photo) != null);
            assertTrue(photos[position], decode(photos[position]).sameAs(shown(photo)));
            assertTrue((content.getSupportActionBar().getDisplayOptions()
                    & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            // Home being consumed and the activity finishing both come from
            // ActionBarHelper.handleOptionsItem.
            assertTrue(shadowOf(content).clickMenuItem(android.R.id.home));
            assertTrue(content.isFinishing());
        }
    }

    @Test
    public void longPressOffersWallpaperAndShareForThatCell() {
        // Robolectric shows the context menu as an alert dialog whose list holds the menu items.
        AlertDialog menu = longPress(1);
        assertEquals(activity.getString(R.string.photo_context_menu_title), shadowOf(menu).getTitle());
        Adapter items = menu.getListView().getAdapter();
        assertEquals(2, items.getCount());
        MenuItem wallpaper = (MenuItem) items.getItem(0);
        MenuItem share = (MenuItem) items.getItem(1);
        assertEquals(activity.getString(R.string.photo_context_menu_wallpaper), wallpaper.getTitle().toString());
        assertEquals(activity.getString(R.string.photo_context_menu_share), share.getTitle().toString());
        // Both items share id 1 and differ only by group, so the screen must tell them apart by
        // group id.
        assertEquals(1, wallpaper.getItemId());
        assertEquals(1, share.getItemId());
        assertTrue(wallpaper.getGroupId() != share.getGroupId());
    }

    @Test
    public void wallpaperCopiesThePhotoAndAsksSetAsOrElseWallpaperManager() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Bubble Wallpapers");
        // The second copy gets a new name rather than overwriting the first.
        String[] copies = {"wallpaper.jpg", "wallpaper1.jpg"};
        for (int position = 0; position < 2; position++) {
            shadowOf(longPress(position)).clickOnItem(0);
            assertArrayEquals(bytes(photos[position]),
                    Files.readAllBytes(new File(folder, copies[position]).toPath()));
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps an ATTACH_DATA intent whose data uri must read back exactly the
            // copied photo's bytes.
            Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
            assertEquals("image/*", attach.getType());
            try (InputStream in = activity.getContentResolver().openInputStream(attach.getData())) {
                assertArrayEquals(bytes(photos[position]), in.readAllBytes());
            }
        }

        // No app takes the chooser: the photo goes straight into WallpaperManager.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(longPress(2)).clickOnItem(0);
        assertTrue(decode(photos[2]).sameAs(shadowOf(WallpaperManager.getInstance(activity))
                .getBitmap(WallpaperManager.FLAG_SYSTEM)));
        // The success toast appears on the first wallpaper-changed broadcast only; the second
        // broadcast adds no toast.
        activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // Idling the looper runs the receiver, which is delivered through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.wallpaper_set_successfully),
                ShadowToast.getTextOfLatestToast());
        activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void shareSendsAUriThatTheProviderServesAsThePhoto() throws Exception {
        shadowOf(longPress(2)).clickOnItem(1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.share_using),
                chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The type comes from FileAssetProvider.getType, which answers image/jpeg for any uri.
        assertEquals("image/jpeg", activity.getContentResolver().getType(stream));
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(bytes(photos[2]), in.readAllBytes());
        }
        try {
            // A path naming no asset must surface from the provider as a FileNotFoundException.
            activity.getContentResolver().openInputStream(Uri.withAppendedPath(stream, "missing.jpg"));
            fail("a uri naming no asset opened");
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void optionsMenuAboutShowsTheDialogAndOtherItemsGoToTheBaseClass() {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals(1, menu.size());
        assertEquals(activity.getString(R.string.about), menu.getItem(0).getTitle().toString());

        assertTrue(shadowOf(activity).clickMenuItem(menu.getItem(0).getItemId()));
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        assertEquals(activity.getString(R.string.app_name), shadowOf(about).getTitle());

        // The reset clears the recorded dialog, so the null check below sees only what the second
        // click made.
        ShadowAlertDialog.reset();
        // R.id.gridview is only an id that no menu handler claims. It must fall through to the
        // base class and return false, with no dialog shown and no finish.
        assertFalse(shadowOf(activity).clickMenuItem(R.id.gridview));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.isFinishing());
    }

    private AlertDialog longPress(int position) {
        // The long press must be reported as handled, or the dialog returned could be an earlier
        // one.
        assertTrue(grid.getChildAt(position).performLongClick());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private ImageView cell(int position) {
        // Returns null for a position that is not laid out yet, so waitFor conditions can run
        // before the grid has its children.
        return grid.getChildAt(position) == null ? null
                : grid.getChildAt(position).findViewById(R.id.thumbnail);
    }

    static Bitmap shown(ImageView view) {
        // Returns null while no drawable is set; a drawable that is not a BitmapDrawable would
        // throw ClassCastException.
        return view == null || view.getDrawable() == null ? null
                : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private String[] array(int id) {
        return activity.getResources().getStringArray(id);
    }

    private byte[] bytes(String name) throws Exception {
        try (InputStream in = activity.getAssets().open(FOLDER + name)) {
            return in.readAllBytes();
        }
    }

    private Bitmap decode(String name) throws Exception {
        byte[] data = bytes(name);
        // The asset is decoded from bytes here, independently of the app's loader, to give the
        // expected pixels.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of a 10 ms sleep plus a main-looper idle, about three seconds in all,
        // so results posted by background threads get run on the test thread.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so a condition met on the last round
        // still passes.
        assertTrue("timed out", done.getAsBoolean());
    }
}
