package com.mivorio.dev266299.app616505;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Gallery91243 extends SherlockActivity {
	private static ActionBarHelper.StyleResolver styleResolver = new ActionBarHelper.StyleResolver();
	
	private final class WallpaperReceiver extends BroadcastReceiver {
		@Override public final void onReceive(Context context, Intent intent) {
			// Only wallpaper changes this activity asked for raise the toast, and clearing the
			// flag limits it to one toast per request. Changes made elsewhere are ignored.
			if ( mWallpaperPending ) {
				Toast.makeText( context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG ).show();
				mWallpaperPending = false;
			}
		}
	}

	public final class GalleryAdapter extends BaseAdapter {
		private Context mContext;
		private final LayoutInflater mInflater;
		private BitmapLoader mImageLoader = null;
		String[] mPhotos = getResources().getStringArray( R.array.Gallery91243_photo_index_files );

		/**
		 * Returns the total number of items in the data set.
		 * 
		 * @return The number of items in the data set
		 */
		@Override public final int getCount() {
			return mPhotos.length;
		}

		/* (non-Javadoc)
		 * @see android.widget.Adapter#getItem(int)
		 */
		@Override public final Object getItem( final int position ) {
			// Nothing reads items through getItem; views are built from mPhotos by position.
			return null;
		}

		/* (non-Javadoc)
		 * @see android.widget.Adapter#getItemId(int)
		 */
		@Override public final long getItemId( final int position ) {
			// The id is the position; the click listener forwards that same position to the
			// content activity as index_position.
			return position;
		}

		public GalleryAdapter( final Context c ) {
			mContext = c;
			mInflater = LayoutInflater.from( c );
			mImageLoader = BitmapLoader.create( c );
		}
		
		/**
		* Provides a view for an AdapterView. Providing a simple {@link ImageView} 
		* containing the photo at the specified position within the data set.
		*
		* @param position The position of the item within the adapter's data set of the item whose view we want.
		* @param convertView The old view to reuse, if possible. Note: You should check that this view is non-null and of an appropriate type before using. If it is not possible to convert this view to display the correct data, this method can create a new view. Heterogeneous lists can specify their number of view types, so that this View is always of the right type (see viewTypeCount() and getViewTypeCount()).
		*
		* @return A View corresponding to the data at the specified position.
		*/
		@Override public final View getView( final int position, final View convertView, final ViewGroup parent ) {
			// The parent view that will hold the layout.
			View view = null;

			// We only want to create a parent view if the convertView is null (e.g. exhausting maximum number of views)
			if ( position >= 0 ) {
				// A recycled view already holds a sized ViewHolder, so inflation and sizing happen
				// only for new views.
				if ( convertView == null ) {
					// Inflate the grid entry layout.
					if ( mInflater != null ) {
						view = mInflater.inflate( R.layout.index_grid_entry, parent, false );
						if ( view != null ) {
							ViewHolder holder = new ViewHolder();
							holder.thumbnail = ((ImageView)( view.findViewById( R.id.thumbnail )) );
							// Resize the grid thumbnails to the maximum (Square) size determined by the current display.
							holder.thumbnail.setLayoutParams( new LinearLayout.LayoutParams( mGalleryItemSize, mGalleryItemSize ));
							// Tag the view as holding resources.
							view.setTag( holder );
						}
					}
				} else {
					view = convertView;
				}

				if ( view != null ) {
					// Retrieve our view holder.
					ViewHolder holder = ((ViewHolder)( view.getTag() ));
					if ( holder != null && holder.thumbnail != null ) {
						// Resolve the asset path to the image.
						String path = FFA_ASSET_THUMBNAIL_PATH + mPhotos[position];
						
						// Create our task.
						ImageTask task = new ImageTask( holder.thumbnail, path );

						// Set the photo thumbnail path to avoid rebinding
						holder.thumbnail.setTag( path );

						// Attempt to load the thumbnail.
						BitmapDrawable bitmap = mImageLoader.load( path, task );
						// A bitmap returned at once is shown right away and the tag is cleared.
						// The tag keeps the path only while a load is still outstanding.
						if ( bitmap != null ) {
							holder.thumbnail.setImageDrawable( bitmap );
							holder.thumbnail.setTag( null );
						}
					}
				}
			}

			// Null is returned only for a negative position or when inflation yields no view.
			return view;
		}
	}

	/**
	 * Static view holder class to minimize view lookups.
	 */
	static final class ViewHolder {
		ImageView thumbnail = null;
	}

	// context menu group ids
	private static final int CONTEXT_MENU_WALLPAPER = 1;
	private static final int CONTEXT_MENU_SHARE = 3;

	// global options
	GalleryAdapter adapter;
	int theme = -1;
	

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState );

		setContentView( R.layout.photo_index_gallery91243 );

		// Register the wallpaper changed receiver
		IntentFilter wallpaperIntentFilter = new IntentFilter( Intent.ACTION_WALLPAPER_CHANGED );
		// Registered here and unregistered in onDestroy. The two calls must stay paired.
		registerReceiver( mReceiver, wallpaperIntentFilter );

		// set theme to create the actionbar.
		if ( theme == -1 ) {
			// -1 marks the theme as unresolved, so it is looked up only once per instance. onStart
			// applies it afterwards.
			theme = ActionBarHelper.getThemeId( this );
		}

		// Check if there is an action bar.
		final ActionBar bar = this.getSupportActionBar();

		// Apply our options to the action command bar.
		if ( bar != null ) {
			ActionBarHelper.configure( bar, false, styleResolver.resolve( this, "classic" ));

			// Customize the action bar.
			ActionBarHelper.customize( this, bar, theme );
		}

		// grab the grid view
		GridView gallery = ((GridView)( findViewById( R.id.gridview )));

		if ( gallery != null ) {
			// Query the Activity to determine the size of our params available screen size.
			final Display display = ((WindowManager)( getSystemService( Context.WINDOW_SERVICE ))).getDefaultDisplay();
			
			// Set our threshold to a third of the shortest dimension.
			mGalleryItemSize = Math.min( ( display.getWidth() / 3 ), ( display.getHeight() / 3 ));

			// Calculate the total number of columns
			mNumGridColumns = display.getWidth() / mGalleryItemSize;

			// Calculate the numer of grid colummns and increment them if it would get us closer to coming reaching our desired threshold.
			if ( mNumGridColumns < (double)( display.getWidth() ) / mGalleryItemSize ) mNumGridColumns++;

			// Maximize our thumbnail dimension (Square) obsessing over the number of display columns.
			mGalleryItemSize = display.getWidth() / mNumGridColumns;

			// Account for the negative space between the columns determined by the number of columns we have, subtracting to prevent from flowing over or running out of row and column space.
			mGalleryItemSize -= 4;

			// construct the grid view adapter and set it to the grid view
			adapter = new GalleryAdapter( this );
			
			// set the number of columns for the gallery grid view
			gallery.setNumColumns( mNumGridColumns );
			
			// set the grid view adapter.
			gallery.setAdapter( adapter );

			// Set the context menu only if a feature has been enabled that requires it.
			if ( mWallpaperEnabled || mShareEnabled ) {
				// Without this registration no long-press menu appears, so turning off both
				// wallpaper and share also turns off the menu.
				registerForContextMenu( gallery );
			}

			// Set content listener for index items.
			gallery.setOnItemClickListener( new AdapterView.OnItemClickListener() {
				@Override public final void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
					// The content activity is looked up by name. If the class is missing, the
					// click is dropped without a message.
					try {
						// Construct the Content Activity class.
						Class<?> contentClass = Class.forName( "com.mivorio.dev266299.app616505.Gallery91243_Content" );

						// Define the content intent.
						Intent intent = new Intent( Gallery91243.this, contentClass );

						// Add the specified flags.
						intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );

						// Add the extra's to the intent.
						intent.putExtra( "index_position", position );

						// Start the content Activity.
						ActivityLauncher.launchIntent( Gallery91243.this, intent );
						return;
					} catch ( ClassNotFoundException cnfE ) {
						return;
					}
				}
			});
		}

		// Attach the content layout.
		IntentDispatcher.attach( this, ((LinearLayout)( findViewById( R.id.contentLayout ) )));
		
		ActivityInitializer.initialize( this );
	}

	/**
	* Perform any final cleanup before an activity is destroyed.
	*/
	@Override public void onDestroy() {
		// Fire the system destruction notification.
		IntentDispatcher.onDestroy( this );

		// Invoke the base destruction handler.
		super.onDestroy();

		// Runs after the dispatcher and the base class have handled destruction. This is the
		// counterpart of the registration in onCreate.
		unregisterReceiver( mReceiver );
	}
	
	@Override protected void onStart() {
		// Invoke the base start handler.
		super.onStart();

		// Fire the system start notification.
		IntentDispatcher.onStart( this );

		// Customize the action bar.
		ActionBarHelper.applyTheme( getSupportActionBar(), theme );
	}

	@Override protected void onStop() {
		// Invoke the base stop handler.
		super.onStop();

		// Fire the system stop notification.
		IntentDispatcher.onStop( this );
	}

	/**
	 * The dispatcher is told of a pause before the base class runs, the reverse of onResume.
	 */
	@Override protected void onPause() {
		// Fire the system pause notification.
		IntentDispatcher.onPause( this );

		// Invoke the base pause handler.
		super.onPause();
	}

	@Override protected void onResume() {
		// Invoke the base resume handler.
		super.onResume();

		// Fire the system resume notification.
		IntentDispatcher.onResume( this );
	}

	/**
	* Override the baseclass's backbutton handler.
	*/
	@Override public void onBackPressed() {
		// Fire the system backpressed notification.
		IntentDispatcher.onBackPressed( this );

		// Invoke the base backpressed handler.
		super.onBackPressed();
	}

	private int savedPosition = -1;
	private boolean mWallpaperEnabled = !WallpaperSupport.isDisabled();
	private boolean mShareEnabled = true;
	private boolean mWallpaperPending = false;
	private final BroadcastReceiver mReceiver = new WallpaperReceiver();
	private int mGalleryItemSize = 0;
	private int mNumGridColumns = 0;

	@Override public void onCreateContextMenu( final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo ) {
		// Invoke the base method, handling the configured menu item.
		super.onCreateContextMenu( menu, v, menuInfo );

		menu.setHeaderTitle( R.string.photo_context_menu_title );

		// The cast holds because the menu is registered only on the grid view, which supplies
		// adapter menu info.
		AdapterView.AdapterContextMenuInfo info = ((AdapterView.AdapterContextMenuInfo)( menuInfo ));
		if ( mWallpaperEnabled ) {
			// The menu item id carries the grid position and the group id carries the action;
			// onContextItemSelected reads both back, so the two must stay encoded this way.
			menu.add( CONTEXT_MENU_WALLPAPER, info.position, 0, R.string.photo_context_menu_wallpaper );
		}
		if ( mShareEnabled ) {
			menu.add( CONTEXT_MENU_SHARE, info.position, 0, R.string.photo_context_menu_share );
		}
	}

	@Override public boolean onContextItemSelected(final MenuItem item) {
		// Get the index position from the items id.
		int photoIndex = item.getItemId();

		// Handled groups report true. Unknown groups and ids of -1 go to the base class.
		boolean result = true;
		
		// Only valid items should be handled.
		if ( photoIndex != -1 ) {
			// Handle the menu item accordingly.
			switch ( item.getGroupId() ) {
				// Wallpaper Item
				case CONTEXT_MENU_WALLPAPER: {
					if ( mWallpaperEnabled ) {
						// Wallpaper enabled???
						if ( mWallpaperEnabled ) {
							// Below Gingerbread, when the fallback is not preferred, the asset is
							// streamed straight into WallpaperManager. The pending flag is set
							// before setStream so that the change broadcast finds it already set.
							if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperFallback.isPreferred() ) {
								// Attempt to resolve the photo path.
								String assetPath = getPhotoPath( photoIndex );
								if ( assetPath != "" ) {
									try {
										// Set the wallpaper request pending.
										mWallpaperPending = true;
							
										// Get the asset manager.
										AssetManager assets = getResources().getAssets();
							
										// Open the asset input stream.
										InputStream stream = assets.open( assetPath );
							
										// Get an intance of the wallpaper manager.
										WallpaperManager wm = WallpaperManager.getInstance( this );
							
										// Feed the input stream to the wallpaper manager.
										wm.setStream( stream );
										stream.close();
									} catch ( IOException ioE ) {
										// Clearing the flag on failure stops a later, unrelated
										// wallpaper change from showing the success toast.
										mWallpaperPending = false;
										Toast.makeText( this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG ).show();
									}
								}
							} else {
								// Attempt to resolve the photo path.
								if ( mWallpaperEnabled ) {
									// Attempt to resolve the photo path.
									String assetPath = getPhotoPath( photoIndex );
									// This path copies the photo into public Pictures storage and
									// hands it to the system "Set as" chooser, so the copy needs a
									// MediaStore content uri.
									if ( assetPath != "" ) {
										// Get the asset uri.
										Uri uri = exportPhotoUri( photoIndex, mWallpaperEnabled );
										File artFile = new File( uri.getPath() );
										String path = artFile.getAbsolutePath();
	
										Uri imageUri = null;
										Cursor c = getContentResolver().query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
												new String[] { MediaStore.Images.Media._ID },
												MediaStore.Images.Media.DATA + "=? ",
												new String[] { path }, null );
	
										// An existing MediaStore row for this path is reused. A
										// new row is inserted only when the copied file is really
										// on disk.
										if ( c != null && c.moveToFirst() ){
											int id = c.getInt( c.getColumnIndex( MediaStore.Images.Media._ID ));
											imageUri = Uri.withAppendedPath( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id );
										} else if ( artFile.exists() ){
											ContentValues values = new ContentValues();
											if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ) {
												values.put( MediaStore.Images.Media.DATA, path );
											} else {
												// From Q the media provider refuses a path: it names the row's file itself, and the
												// copy is streamed into it below.
												values.put( MediaStore.Images.Media.DISPLAY_NAME, artFile.getName() );
												values.put( MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + artFile.getParentFile().getName() );
											}
											imageUri = getContentResolver().insert(
													MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values );
											if ( imageUri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
												try ( InputStream in = new FileInputStream( artFile ); OutputStream out = getContentResolver().openOutputStream( imageUri )) {
													FileUtils.copy( in, out );
												} catch ( IOException ioE ) {
													imageUri = null;
												}
											}
										}
										if ( c != null ) {
											c.close();
										}
	
										if ( imageUri != null ) {
											// Fire the intent
											Intent intent = new Intent( Intent.ACTION_ATTACH_DATA );
											intent.setDataAndType( imageUri, "image/*" );
											intent.putExtra( "mimeType", "image/*" );
											Intent chooser = Intent.createChooser( intent, getString( R.string.set_as_chooser_title ));
											// The chooser is started with NEW_TASK so the chosen
											// app runs in its own task.
											chooser.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );

											try {
												// Start the chooser.
												startActivity( chooser );
											} catch ( ActivityNotFoundException anfE ) {
												// Fall back on the set wallpaper manager bridge.
												if ( WallpaperFallback.isAvailable() ) {
													WallpaperFallback.start( this );
													// This break leaves the wallpaper case from inside
													// the catch, so the direct setStream attempt below
													// runs only when no fallback is available.
													break;
												}

												try {
													// Set the wallpaper request pending.
													if ( assetPath != "" ) {
														try {
															// Set the wallpaper request pending.
															mWallpaperPending = true;
												
															// Get the asset manager.
															AssetManager assets = getResources().getAssets();
												
															// Open the asset input stream.
															InputStream stream = assets.open( assetPath );
												
															// Get an intance of the wallpaper manager.
															WallpaperManager wm = WallpaperManager.getInstance( this );
												
															// Feed the input stream to the wallpaper manager.
															wm.setStream( stream );
															stream.close();
														} catch ( IOException ioE ) {
															mWallpaperPending = false;
															Toast.makeText( this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG ).show();
														}
													}
												} catch ( NullPointerException NPEx ) {
												}
											}
										}
									}
								}
							}
						}
					}
					break;
				}

				// Unused group
				case 2:
					// Group 2 is never added to the menu, but a selection in it is still reported
					// as handled.
					break;

				// Share Item
				case CONTEXT_MENU_SHARE: {
					if ( mShareEnabled ) {
						// Execute the share item.
						executeShare( photoIndex );
					}
					break;
				}
				
				default:
					result = super.onContextItemSelected( item );
					break;
			}
		} else {
			result = super.onContextItemSelected( item );
		}

		return result;
	}

	/**
	 * Shares through the app's file asset provider, with the asset path appended to its authority.
	 * The method returns the chooser it started, or null when the photo path is empty.
	 */
	protected Intent executeShare( final int photoIndex ) {
		// Define the outbound share intent.
		Intent intent = null;

		// Share enabled???
		if ( mShareEnabled ) {
			// Share enabled???
			if ( mShareEnabled ) {
				// Construct the share intent.
				Intent sendIntent = new Intent( Intent.ACTION_SEND );

				// add the message mime type
				sendIntent.setType( "image/jpeg" );

				// Fetch the path to the photo at the specified index.
				String assetPath = getPhotoPath( photoIndex );
				if ( assetPath != "" ) {
	                Uri shareUri = Uri.parse( "content://com.mivorio.dev266299.app616505.provider.FileAssetProvider/" + assetPath );
					
	                sendIntent.putExtra( Intent.EXTRA_STREAM, shareUri );
					
					// Link it to a dialog
					intent = Intent.createChooser( sendIntent, getString( R.string.share_using ));
				}
			}

			// Start the activity chooser dialog.
			if ( intent != null ) startActivity( intent );
		}

		return intent;
	}

	@Override public boolean onCreateOptionsMenu( Menu menu ) {
		MenuInflater inflater = getSupportMenuInflater();
		if ( inflater != null ) {
			ActionBarHelper.inflateMenu( inflater, menu );
		}
		return super.onCreateOptionsMenu( menu );
	}

	@Override public boolean onOptionsItemSelected( com.actionbarsherlock.view.MenuItem item ) {
		// The helper gets the first chance at the item. The base class sees only what the helper
		// leaves unhandled.
		return ActionBarHelper.handleOptionsItem( this, item ) || super.onOptionsItemSelected( item );
	}

	@Override protected Dialog onCreateDialog( int id ) {
		Dialog dialog = null;
		switch ( id ) {
			// Dialog id 0 is built by DialogFactory. Other ids go to the base class.
			case 0:
				dialog = DialogFactory.create( this );
				break;
			default:
				dialog = super.onCreateDialog( id );
				break;
		}
		return dialog;
	}

	@Override protected void onPrepareDialog( int id, Dialog dialog ) {
		super.onPrepareDialog( id, dialog );
	}

	/**
	 * Thumbnails and full photos come from the same asset folder but from two string arrays. An
	 * adapter position indexes Gallery91243_photo_index_files for the thumbnail and
	 * Gallery91243_photo_files for the photo, so both arrays must keep the same order and length.
	 */
	static final String FFA_ASSET_PATH = "Gallery91243/gallery_616505_266299_91243/";
	private static final String FFA_ASSET_THUMBNAIL_PATH = "Gallery91243/gallery_616505_266299_91243/";

	/**
	 * The index must lie within Gallery91243_photo_files. For an empty entry the result is "".
	 */
	private String getPhotoPath( int index ) {
		String path = "";
		String[] photos = getResources().getStringArray( R.array.Gallery91243_photo_files );
		if ( photos[index] != "" ) {
			path = FFA_ASSET_PATH + photos[index];
		}
		return path;
	}
	
	/**
	 * With the flag set, the copy is named wallpaper plus the source extension, for example
	 * wallpaper.jpg. The only caller always passes the flag set.
	 */
	private Uri exportPhotoUri( final int index, final boolean asWallpaper ) {
		Uri result = null;
		File file = null;
		String path = getPhotoPath( index );

		if ( path != "" ) {
			// Attempt to convert it into an Uri type.
			Uri uri = Uri.parse( path );
			if ( uri != null ) {
				String uriPath = uri.getLastPathSegment();
				String name = uriPath;
				String ext = uriPath.substring( uriPath.lastIndexOf( "." ));
				
				if ( asWallpaper ) {
					if ( uriPath != null && !"" .equals( uriPath )) {
						ext = uriPath.substring( uriPath.lastIndexOf( "." ));
						name = "wallpaper";
					} else {
						name = "wallpaper";
						ext = ".jpg";
					}
				} else {
					if ( uriPath != null && !"" .equals( uriPath )) {
						ext = uriPath.substring( uriPath.lastIndexOf( "." ));
					} else {
						name = "image";
						ext = ".jpg";
					}
				}
				File folder = null;
				// From Froyo the public Pictures directory comes from the platform. Earlier
				// releases build the same layout under external storage by hand.
				if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO ) {
					folder = new File( Environment.getExternalStoragePublicDirectory(
							Environment.DIRECTORY_PICTURES ), File.separator + "Bubble Wallpapers" );
				} else {
					folder = new File( Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "Bubble Wallpapers" );
				}
				// The folder is created on first export so the copy has a place to land.
				if ( !folder.exists() ) {
					folder.mkdirs();
				}
				String folderPath = folder.getAbsolutePath();
				if ( folderPath != null ) {
					folderPath = uniqueFileUri( folderPath, name, ext );
				}

				uri = null;
				if ( folderPath != null ){
					uri = Uri.parse( folderPath );
					if ( uri != null ) {
						file = new File( uri.getPath() );
					}
				}

				if ( file != null ) {
					try {
						// Stream the asset to the output file.
						copyStream( getResources().getAssets().openFd( path ), file );
						// The media scanner broadcast makes the new file visible to gallery apps.
						Intent intent = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri );
						sendBroadcast( intent );
					} catch ( IOException IOEx ) {
						IOEx.printStackTrace();
					}
				}
				// Update the uri result.
				result = uri;
			}
		}
		return result;
	}

	private static String uniqueFileUri( final String path, final String name, final String ext ) {
		String result = null;
		String filename = name;
		int i = 0;

		// compose the actual file name
		filename += ext;

		// get the file for the given file name
		File file = new File( path, filename );

		// iterate through files checking for existence
		while ( file.exists() ) {
			i++;
	
			// compose the indexed file name
			filename = name + i + ext;
			file = new File( path, filename );
		}

		// we should now have a file name that is unique so compose the file uri
		result = ContentResolver.SCHEME_FILE + "://" + path + File.separator + filename;

		return result;
	}

	/**
	* Copy the input asset file stream to the specified output File
	*
	* @param afd The asset file descriptor to copy from
	* @param file The destination file to write to
	* @throws IOException if an I/O Exception occurs during the copy.
	*/
	private static void copyStream( AssetFileDescriptor afd, File file ) throws IOException {
    	// Define the required resources for the operation.
    	InputStream in = null;
    	OutputStream out = null;

    	try {
    		//get 8k at a time into memory for processing
    		byte[] buffer = new byte[8192];

    		// Open the asset stream and create a new file stream that we can copy to.
    		in = new BufferedInputStream( afd.createInputStream() );
    		out = new BufferedOutputStream( new FileOutputStream( file ));

    		// read from the asset stream and write to the file stream
            for ( int read = in.read( buffer ); read != -1; read = in.read( buffer )) {
            	// Only the bytes read are written, since the last block may be short.
            	out.write( buffer, 0, read );
            }
    	} catch ( IOException IOEx ) {
    		IOEx.printStackTrace();
    		throw IOEx;
    	} finally {
    		// Close our resources manually.
    		try {
    			// Close the file streams.
    			if ( in != null )  in.close();
    			if ( out != null ) out.close();
    		} catch ( IOException IOEx ) {
    			IOEx.printStackTrace();
    			throw IOEx;
    		}
    	}
	}
}
