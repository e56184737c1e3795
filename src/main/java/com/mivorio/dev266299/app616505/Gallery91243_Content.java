/*
 * Full-size photo screen opened from the grid. onCreate enables home-as-up with the classic
 * style's background and looks up the photo's asset path from the extra index_position. It then
 * tags the ImageView with that path and asks BitmapLoader for the photo through an ImageTask,
 * which fills the view when the bitmap arrives. Menu selections go to ActionBarHelper first.
 */
package com.mivorio.dev266299.app616505;

import android.os.Bundle;
import android.widget.ImageView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

/**
 * Shows the full photo at the grid position given as the extra index_position.
 */
public class Gallery91243_Content extends SherlockActivity {
	private static ActionBarHelper.StyleResolver styleResolver = new ActionBarHelper.StyleResolver();

	@Override public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		setContentView( R.layout.photo_content_gallery91243 );

		// Home-as-up leads back to the grid.
		final ActionBar bar = this.getSupportActionBar();
		if ( bar != null ) {
			ActionBarHelper.configure( bar, true, styleResolver.resolve( this, "classic" ));
		}

		// Resolve the asset path of the photo at the given position.
		int position = getIntent().getIntExtra( "index_position", 0 );
		// An intent without the extra opens position 0.
		String path = Gallery91243.FFA_ASSET_PATH + getResources().getStringArray( R.array.Gallery91243_photo_files )[position];

		// Load the photo in the background; the task shows it once it is decoded.
		ImageView photo = ((ImageView)( findViewById( R.id.photo )));
		// The tag has to be set before load, so that ImageTask's path check matches when the
		// result arrives.
		photo.setTag( path );
		BitmapLoader.create( this ).load( path, new ImageTask( photo, path ));
	}

	@Override public boolean onOptionsItemSelected( com.actionbarsherlock.view.MenuItem item ) {
		return ActionBarHelper.handleOptionsItem( this, item ) || super.onOptionsItemSelected( item );
	}
}
