/*
 * Starts the app as a launcher would and checks the first screen: 31 major levels, with only the
 * first shown open. assertLevelIcon is also used by GuessTest to check one grid item's icon and
 * label.
 */
package com.android.bs.phraseguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would: the MAIN/LAUNCHER activity of the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherShowsMajorLevelGrid() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(main, 0);
		// Null here means no activity in the manifest declares MAIN with LAUNCHER.
		assertNotNull(launcher);
		// Makes the intent explicit, so it starts exactly the resolved activity.
		main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
		Activity activity = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main)
				.setup().get();

		GridView grid = activity.findViewById(R.id.gdvPlayPass);
		assertEquals(31, grid.getAdapter().getCount());
		assertLevelIcon(grid, 0, R.drawable.play_high_level_open, "1");
		// A closed major level shows the closed icon and an empty label instead of its number.
		assertLevelIcon(grid, 1, R.drawable.hight_level_close, "");
	}

	static void assertLevelIcon(GridView grid, int position, int drawable, String text) {
		// A null convertView makes the adapter build a fresh item view, which is checked without
		// laying out the grid.
		View item = grid.getAdapter().getView(position, null, grid);
		ImageView icon = item.findViewById(R.id.imvAdapterHightLevels);
		assertEquals(drawable, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertEquals(text, ((TextView) item.findViewById(R.id.txtAdapterLevels)).getText().toString());
	}
}
