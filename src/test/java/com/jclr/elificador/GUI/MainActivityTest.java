/*
 * Starts the app once and checks that the first page lists the vivir situation and the second
 * lists both azares. It then prints each page's text and saves a PNG of it under target. Native
 * graphics mode is set so that drawing the decor view gives real pixels.
 */
package com.jclr.elificador.GUI;

import static org.junit.Assert.assertTrue;
import static app.testing.AppDriver.awaitUi;
import static app.testing.AppDriver.screenText;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.testing.AppDriver;

import com.jclr.elificador.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app: both pages list the seeded rows; prints each page and saves its screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	@Test
	public void startShowsSeededSituationsAndAzares() throws Exception {
		MainActivity activity = AppDriver.start();
		View decor = activity.getWindow().getDecorView();
		String first = screenText(decor);
		assertTrue(first, first.contains(activity.getString(R.string.situacion_vivir)));
		show(decor, 0, first);

		ViewPager2 pager = activity.findViewById(R.id.pager);
		pager.setCurrentItem(1);
		// The second page is read only after its first azar appears, since switching pages is not
		// immediate.
		awaitUi(() -> screenText(decor).contains(activity.getString(R.string.azar_cena)));
		String second = screenText(decor);
		assertTrue(second, second.contains(activity.getString(R.string.azar_juego)));
		show(decor, 1, second);
	}

	/**
	 * The decor is measured and laid out at its current size before drawing, so every view has
	 * bounds. The file goes to a path relative to the working directory, and FileOutputStream
	 * throws if target does not exist. Each run overwrites page-0.png and page-1.png.
	 */
	private static void show(View decor, int page, String text) throws Exception {
		System.out.println("--- page " + page + " ---\n" + text);
		decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, decor.getWidth(), decor.getHeight());
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/page-" + page + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
