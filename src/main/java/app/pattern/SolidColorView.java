/*
 * Fills the whole view with one color over black. The constructor takes that color from a suffix
 * (index -1) or from a 21-entry preset list, falling back to the first preset for any other
 * out-of-range index. setBrightness rebuilds it from LauncherHelper.percentToHexAlpha(brightness)
 * plus the stored suffix and invalidates, and onDraw paints it.
 */
package app.pattern;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import app.config.LauncherHelper;

import java.util.LinkedList;
import java.util.List;

public final class SolidColorView extends ColorPickerBase {
	/**
	 * Single-element array whose first string onDraw passes to Color.parseColor.
	 */
	public String[] colors;
	public final String suffix;

	public SolidColorView(final int colorIndex, final Context context, final String suffix) {
		super(context);
		System.currentTimeMillis();
		this.suffix = suffix;

		// -1 with a null suffix takes the else branch and gets preset 0.
		if (colorIndex == -1 && suffix != null) {
			this.colors = new String[] { ViewUtils.appendValueText(20, new StringBuilder("#"), suffix) };
		} else {
			final List<String[]> colorList = this.getPossibleColorList();
			if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
				this.colors = colorList.get(colorIndex);
			} else this.colors = colorList.get(0);
		}

	}

	@Override
	public final void setBrightness(final int brightness) {
		this.colors = new String[] { "#" + LauncherHelper.percentToHexAlpha(brightness) + this.suffix };
		this.invalidate();
	}

	@Override
	public final void onColorChanged() {
	}

	@Override
	public int getDefaultBrightness() {
		return 20;
	}

	@Override
	public List<String[]> getPossibleColorList() {
		// A new list per call; the first and last entries are six-digit strings, the rest
		// eight-digit.
		final List<String[]> patterns = new LinkedList<>();

		patterns.add(new String[] { "#000000" });
		patterns.add(new String[] { "#26FFCD02" });
		patterns.add(new String[] { "#260BD318" });
		patterns.add(new String[] { "#2687CEFA" });
		patterns.add(new String[] { "#2601FDD7" });
		patterns.add(new String[] { "#26FF2D55" });
		patterns.add(new String[] { "#26C86EDF" });
		patterns.add(new String[] { "#26808000" });
		patterns.add(new String[] { "#26F0A30A" });
		patterns.add(new String[] { "#26A04000" });

		// others
		patterns.add(new String[] { "#26CCCCCC" });
		patterns.add(new String[] { "#2676608A" });
		patterns.add(new String[] { "#2687794E" });
		patterns.add(new String[] { "#26D80073" });
		patterns.add(new String[] { "#266D8764" });
		patterns.add(new String[] { "#26825A2C" });
		patterns.add(new String[] { "#264d79ff" });
		patterns.add(new String[] { "#26ff6600" });
		patterns.add(new String[] { "#266A00FF" });
		patterns.add(new String[] { "#261BA1E2" });
		patterns.add(new String[] { "#F2F2F2" });

		return patterns;
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);

		// drawColor blends source-over by default, so a color with partial alpha shows over the
		// black fill.
		canvas.drawColor(Color.parseColor(this.colors[0]));
	}

}
