/*
 * Paints a fixed keyboard picture into whatever bounds the drawable is given: a black background,
 * a faint grid with dots and builder-made outlines, five rows of chamfered key shapes, and, if
 * enabled, the key labels. All geometry is in relative units that draw recomputes from the bounds
 * on each call (x in hundredths of the width, y in 102nds of the height). It stores them in fields
 * that drawKeyDesign and getKeys read, so those helpers give correct results only when draw calls
 * them. Colors come from a static theme string shared by every instance. A level change
 * invalidates the drawable so that the next draw uses the current theme.
 */
package com.alvaria.advancedlauncher.customkeyboard;


import app.util.ViewUtils;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;


import shapes.PathBuilder;

public class CustomKeyboard5 extends Drawable{	
	/**
	 * Six hex digits with no leading '#'. Every use prepends "#" or a two-digit alpha prefix
	 * before Color.parseColor, so a value that already has a '#' or an alpha byte makes parseColor
	 * throw IllegalArgumentException during draw.
	 */
	private static String themeColor="00FF00";
	/**
	 * Index 0 is the translucent grid and dot color, and index 1 is a translucent white for the
	 * outer dot rings. The array is static, so a new array from setColor affects every instance's
	 * later draws.
	 */
	private static String colors[] = { "#26ff0000","#4DFFFFFF"};
	private final Paint paint;
	private final TextPaint textPaint;
	/**
	 * Recomputed at the start of every draw. borderWidth is width/100 and borderHeight is
	 * height/102. With 1000x510 bounds, both units are 10 and 5 pixels, so a key from x 1 to 9
	 * covers pixels 10 to 90.
	 */
	private float width,height,borderWidth,borderHeight;
	private Path path = new Path();
	private final Paint _paintBlur, paintFill;
	private LinearGradient linearGradient;
	/**
	 * Replaces the theme for all instances at once. An existing instance's _paintBlur keeps the
	 * color read in its constructor, while grid strokes, outlines and keys pick up the new values
	 * on their next draw. A call to setLevel with a new level is one way to force that redraw.
	 */
	public static void setColor(String color) {
		themeColor=color;
		CustomKeyboard5.colors= new String[] { ViewUtils.concat("#25",themeColor),"#4DFFFFFF"};
  }
	/**
	 * Set only by the boolean constructor. When false, draw skips the labels and shows only the
	 * shapes.
	 */
	private boolean isLoadStaticData;
	/**
	 * Reads colors[0] once for _paintBlur, so the small inner dots keep the color that was current
	 * when the instance was made. Labels stay off.
	 */
	public CustomKeyboard5(){
       this.paint = new Paint(1);
       this._paintBlur = new Paint(1);
       _paintBlur.setColor(Color.parseColor(colors[0]));
       this.paintFill = ViewUtils.styleAndNewPaint(this._paintBlur, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
      	  this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
       this.path = new Path();
	}
	/**
	 * Same setup as the no-argument constructor, except that the flag decides whether draw also
	 * writes the key labels.
	 */
	public CustomKeyboard5(boolean bool){
		
		this.isLoadStaticData=bool;
       this.paint = new Paint(1);
       this._paintBlur = new Paint(1);
       _paintBlur.setColor(Color.parseColor(colors[0]));
      
       this.paintFill = ViewUtils.styleAndNewPaint(this._paintBlur, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
    	   this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
       this.path = new Path();
	}
	/**
	 * Draws in a fixed back-to-front order: background, grid, dots, outlines, keys, then labels.
	 * Each later layer covers the earlier ones. With empty bounds every unit is zero, so nothing
	 * visible is drawn beyond the black fill, and no exception occurs.
	 */
	@Override
	public void draw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		Rect bounds = getBounds();
		width = bounds.width();
		height = bounds.height();
		// Height uses 102 parts so the bottom key row, which ends at 101.8 units, stays just
		// inside the bounds.
		borderWidth = width/100;
		borderHeight = height/102;
		// Reset the paint and set it up for the background grid
		paint.reset();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(borderWidth/10);
		// colors[0] is parsed again on every draw, so the grid follows setColor even for instances
		// created before it was called.
		paint.setColor(Color.parseColor(colors[0]));
		paint.setStyle(Paint.Style.STROKE);
		// The reset clears whatever styleAndNewPaint configured on paintFill, so the outer rings
		// are defined only by these two settings.
		paintFill.reset();
		paintFill.setAntiAlias(true);
		paintFill.setColor(Color.parseColor(colors[1]));
   
   // The grid spacing uses borderWidth for both axes, so the cells are square even when
   // borderHeight differs.
   float space=borderWidth;
   path.reset();
     
   // Forty horizontal lines at y = i*space. With borderWidth 10 they run from y 0 to 390, so on
   // taller bounds the grid does not reach the bottom.
   for(int i=0;i<40;i++) {
		path.reset();	
		path.moveTo(0,i*space);
		path.lineTo(width, i*space);
		canvas.drawPath(path,paint);
	}
    // Sixty vertical lines cover x from 0 to 59 units, which is the left 59 percent of the width.
    // The rest of the width has no vertical lines.
    for(int i=0;i<60;i++) {
		path.reset();	
		path.moveTo(i*space,0);
		path.lineTo(i*space, height);
		canvas.drawPath(path,paint);
	}
    // Each dot is a pair: a small _paintBlur circle of radius borderWidth/4, then a translucent
    // white ring of radius borderWidth/2 drawn over it. Because the ring's alpha is 0x4D, the
    // inner dot still shows through.
    canvas.drawCircle(7*space, 10*space, borderWidth/4,_paintBlur);
		canvas.drawCircle(7*space, 10*space, borderWidth/2,paintFill);
		canvas.drawCircle(5*space, 20*space, borderWidth/4,_paintBlur);
		canvas.drawCircle(5*space, 20*space, borderWidth/2,paintFill);
		canvas.drawCircle(20*space, 3*space, borderWidth/4,_paintBlur);
		canvas.drawCircle(20*space, 3*space, borderWidth/2,paintFill);
		canvas.drawCircle(32*space, 13*space, borderWidth/4,_paintBlur);
		canvas.drawCircle(32*space, 13*space, borderWidth/2,paintFill);
		canvas.drawCircle(39*space, 29*space, borderWidth/4,_paintBlur);
		canvas.drawCircle(39*space, 29*space, borderWidth/2,paintFill);
		canvas.drawCircle(24*space, 17*space, borderWidth/4,_paintBlur);
		canvas.drawCircle(24*space, 17*space, borderWidth/2,paintFill);
		canvas.drawCircle(14*space, 25*space, borderWidth/4,_paintBlur);
		canvas.drawCircle(14*space, 25*space, borderWidth/2,paintFill);
		canvas.drawCircle(37*space, 11*space, borderWidth/4,_paintBlur);
		canvas.drawCircle(37*space, 11*space, borderWidth/2,paintFill);
		canvas.drawCircle(42*space, 22*space, borderWidth/4,_paintBlur);
		canvas.drawCircle(42*space, 22*space, borderWidth/2,paintFill);
		canvas.drawCircle(48*space, 15*space, borderWidth/4,_paintBlur);
		canvas.drawCircle(48*space, 15*space, borderWidth/2,paintFill);
		// This pair is larger than the others (radius borderWidth/2 inside 3*borderWidth/4), so
		// one dot stands out.
		canvas.drawCircle(19*space, 15*space, borderWidth/2,_paintBlur);
		canvas.drawCircle(19*space, 15*space, 3*borderWidth/4,paintFill);
  PathBuilder pathBuilder = null;
  // paint still has STROKE style from the grid setup, so the builder's shapes are outlined, not
  // filled, at this thicker width.
  paint.setStrokeWidth(borderWidth/6);

  // The builder receives the "#35" prefix, the theme color and the stroke paint. The four outlines
  // below are drawn with paint as it stands after this call.
  pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
  // The same builder is reused at four centers with equal size arguments. Each build is followed
  // by a drawPath of p1.
  pathBuilder.build(14*space, 15*space, 5*space, 6);
  Path p1 = pathBuilder.path;
  canvas.drawPath(p1, paint);
  
  pathBuilder.build(22*space, 20*space, 5*space, 6);
  canvas.drawPath(p1, paint);
  
  pathBuilder.build(14*space, 25*space, 5*space, 6);
  canvas.drawPath(p1, paint);
  
  pathBuilder.build(22*space, 10*space, 5*space, 6);
  canvas.drawPath(p1, paint);
  // Keys are drawn after the background layers so they sit on top. drawKeyDesign leaves paint as a
  // plain theme-colored stroke with no shader.
  drawKeyDesign(canvas);
  
  // getKeys depends on width, height and the unit fields set above. Calling it last keeps the text
  // above the key fills.
  if (isLoadStaticData) {
		  getKeys(canvas);
  }
   
	}
	/**
	 * Draws 36 keys in five rows. Each key is an octagon with corners cut 2 units in from each
	 * side. Every key is filled with a vertical gradient from black to theme color at alpha 0x4D,
	 * and then outlined in solid theme color.
	 */
	private void drawKeyDesign(Canvas canvas) {
		// Only the first key of the first row relies on this setup. Each key afterwards resets
		// paint itself before its outline.
		paint.setColor(Color.parseColor(new StringBuilder().append("#").append(themeColor).toString()));
		paint.setStrokeWidth(borderWidth/4);
		// Ten keys at i = 1, 11, …, 91, each 8 units wide with 2-unit gaps. The last key spans x
		// 91 to 99, and the row spans y 1 to 18.
		for(int i=1;i<=100;i=i+10) {
   path.reset();	
   path.moveTo(i*borderWidth,3*borderHeight);
   path.lineTo((i+2)*borderWidth,borderHeight);
   path.lineTo((i+6)*borderWidth,borderHeight);
   path.lineTo((i+8)*borderWidth,3*borderHeight);
   path.lineTo((i+8)*borderWidth,16*borderHeight);
   path.lineTo((i+6)*borderWidth,18*borderHeight);
   path.lineTo((i+2)*borderWidth,18*borderHeight);
   path.lineTo((i)*borderWidth,16*borderHeight);
   path.close();
    // Both gradient points share the same x, so only the y axis matters and the x value has no
    // visible effect. Black holds until 20 percent of the key height, then blends to the theme
    // tint by 80 percent. CLAMP holds the end colors beyond that range.
    linearGradient = new LinearGradient( borderWidth*(i+8)/2,borderHeight, borderWidth*(i+8)/2,borderHeight*18, new int[] {
       Color.parseColor("#000000"), Color.parseColor(new StringBuilder().append("#4D").append(themeColor).toString())}, new float[] { 0.2F,
       0.8F }, Shader.TileMode.CLAMP);
   paint.setShader(linearGradient);
   paint.setStyle(Paint.Style.FILL);
   canvas.drawPath(path,paint);
   // The reset is needed before the outline. It drops the gradient shader, which would otherwise
   // also color the stroke, and clears FILL so the stroke settings below start from defaults.
   paint.reset();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor(new StringBuilder().append("#").append(themeColor).toString()));
		paint.setStrokeWidth(borderWidth/4);
		paint.setStyle(Paint.Style.STROKE);
   canvas.drawPath(path,paint);
   }
		// Second row of ten keys, the same shape shifted down to y 22 through 39.
		for(int i=1;i<=100;i=i+10) {
   path.reset();	
   path.moveTo(i*borderWidth,24*borderHeight);
   path.lineTo((i+2)*borderWidth,22*borderHeight);
   path.lineTo((i+6)*borderWidth,22*borderHeight);
   path.lineTo((i+8)*borderWidth,24*borderHeight);
   path.lineTo((i+8)*borderWidth,37*borderHeight);
   path.lineTo((i+6)*borderWidth,39*borderHeight);
   path.lineTo((i+2)*borderWidth,39*borderHeight);
   path.lineTo((i)*borderWidth,37*borderHeight);
   path.close();
    linearGradient = new LinearGradient( borderWidth*(i+8)/2,borderHeight*22, borderWidth*(i+8)/2,borderHeight*39, new int[] {
       Color.parseColor("#000000"), Color.parseColor(new StringBuilder().append("#4D").append(themeColor).toString())}, new float[] { 0.2F,
       0.8F }, Shader.TileMode.CLAMP);
   paint.setShader(linearGradient);
   paint.setStyle(Paint.Style.FILL);
   canvas.drawPath(path,paint);
   paint.reset();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(borderWidth/4);
		paint.setColor(Color.parseColor(new StringBuilder().append("#").append(themeColor).toString()));
   canvas.drawPath(path,paint);
   }
	// This setup is overwritten by the fill settings inside the loop. Only the trailing resets
	// decide each key's outline.
	paint.reset();
	paint.setAntiAlias(true);
	paint.setColor(Color.parseColor(new StringBuilder().append("#").append(themeColor).toString()));
	paint.setStrokeWidth(borderWidth/4);
	paint.setStyle(Paint.Style.STROKE);
   // Nine keys at i = 6, 16, …, 86, offset by half a key so the row is centered. The last key ends
   // at x 94.
   for(int i=6;i<=90;i=i+10) {
   path.reset();	
   path.moveTo(i*borderWidth,45*borderHeight);
   path.lineTo((i+2)*borderWidth,43*borderHeight);
   path.lineTo((i+6)*borderWidth,43*borderHeight);
   path.lineTo((i+8)*borderWidth,45*borderHeight);
   path.lineTo((i+8)*borderWidth,58*borderHeight);
   path.lineTo((i+6)*borderWidth,60*borderHeight);
   path.lineTo((i+2)*borderWidth,60*borderHeight);
   path.lineTo((i)*borderWidth,58*borderHeight);
   path.close();
    linearGradient = new LinearGradient( borderWidth*(i+8)/2,borderHeight*43, borderWidth*(i+8)/2,borderHeight*60, new int[] {
       Color.parseColor("#000000"), Color.parseColor(new StringBuilder().append("#4D").append(themeColor).toString())}, new float[] { 0.2F,
       0.8F }, Shader.TileMode.CLAMP);
   paint.setShader(linearGradient);
   paint.setStyle(Paint.Style.FILL);
   canvas.drawPath(path,paint);
   paint.reset();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor(new StringBuilder().append("#").append(themeColor).toString()));
		paint.setStrokeWidth(borderWidth/4);
		paint.setStyle(Paint.Style.STROKE);
   canvas.drawPath(path,paint);
   }
	
   // Wide left key of row four, x 1 to 14, which getKeys labels CAPS.
   path.reset();	
   path.moveTo(borderWidth,66*borderHeight);
   path.lineTo(borderWidth*3,64*borderHeight);
   path.lineTo(borderWidth*12,64*borderHeight);
   path.lineTo(borderWidth*14,66*borderHeight);
   path.lineTo(borderWidth*14,79*borderHeight);
   path.lineTo(borderWidth*12,81*borderHeight);
   path.lineTo(borderWidth*3,81*borderHeight);
   path.lineTo(borderWidth,79*borderHeight);
   path.close();
    // The x values here and in the other wide keys (14/2, 185/2 and so on) do not line up with the
    // key centers. The gradient is still vertical because both points share that x.
    linearGradient = new LinearGradient( borderWidth*(14)/2,borderHeight*64, borderWidth*(14)/2,borderHeight*81, new int[] {
       Color.parseColor("#000000"), Color.parseColor(new StringBuilder().append("#4D").append(themeColor).toString())}, new float[] { 0.2F,
       0.8F }, Shader.TileMode.CLAMP);
   paint.setShader(linearGradient);
   paint.setStyle(Paint.Style.FILL);
   canvas.drawPath(path,paint);
   paint.reset();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor(new StringBuilder().append("#").append(themeColor).toString()));
		paint.setStrokeWidth(borderWidth/4);
		paint.setStyle(Paint.Style.STROKE);
   canvas.drawPath(path,paint);
   
	// Seven standard keys at i = 16, 26, …, 76 fill the gap between the two wide keys. The bound
	// 85 stops the loop before 86, where the DEL key starts.
	for(int i=16;i<=85;i=i+10) {
   path.reset();	
   path.moveTo(i*borderWidth,66*borderHeight);
   path.lineTo((i+2)*borderWidth,64*borderHeight);
   path.lineTo((i+6)*borderWidth,64*borderHeight);
   path.lineTo((i+8)*borderWidth,66*borderHeight);
   path.lineTo((i+8)*borderWidth,79*borderHeight);
   path.lineTo((i+6)*borderWidth,81*borderHeight);
   path.lineTo((i+2)*borderWidth,81*borderHeight);
   path.lineTo((i)*borderWidth,79*borderHeight);
   path.close();
    linearGradient = new LinearGradient( borderWidth*(i+8)/2,borderHeight*64, borderWidth*(i+8)/2,borderHeight*81, new int[] {
       Color.parseColor("#000000"), Color.parseColor(new StringBuilder().append("#4D").append(themeColor).toString())}, new float[] { 0.2F,
       0.8F }, Shader.TileMode.CLAMP);
   paint.setShader(linearGradient);
   paint.setStyle(Paint.Style.FILL);
   canvas.drawPath(path,paint);
   paint.reset();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor(new StringBuilder().append("#").append(themeColor).toString()));
		paint.setStrokeWidth(borderWidth/4);
		paint.setStyle(Paint.Style.STROKE);
   canvas.drawPath(path,paint);
   }
	
   // Wide right key of row four, x 86 to 99, which getKeys labels DEL.
   path.reset();	
   path.moveTo(86*borderWidth,66*borderHeight);
   path.lineTo(88*borderWidth,64*borderHeight);
   path.lineTo(97*borderWidth,64*borderHeight);
   path.lineTo(99*borderWidth,66*borderHeight);
   path.lineTo(99*borderWidth,79*borderHeight);
   path.lineTo(97*borderWidth,81*borderHeight);
   path.lineTo(88*borderWidth,81*borderHeight);
   path.lineTo(86*borderWidth,79*borderHeight);
   path.close();
    linearGradient = new LinearGradient( borderWidth*(185)/2,borderHeight*64, borderWidth*(185)/2,borderHeight*81, new int[] {
       Color.parseColor("#000000"), Color.parseColor(new StringBuilder().append("#4D").append(themeColor).toString())}, new float[] { 0.2F,
       0.8F }, Shader.TileMode.CLAMP);
   paint.setShader(linearGradient);
   paint.setStyle(Paint.Style.FILL);
   canvas.drawPath(path,paint);
   paint.reset();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor(new StringBuilder().append("#").append(themeColor).toString()));
		paint.setStrokeWidth(borderWidth/4);
		paint.setStyle(Paint.Style.STROKE);
   canvas.drawPath(path,paint);
   
   // Bottom row from y 85 to 101.8: DONE at 1 to 14, two small keys, SPACE at 36 to 74, one small
   // key, then ENTER at 86 to 99.
   path.reset();	
   path.moveTo(borderWidth,87*borderHeight);
   path.lineTo(borderWidth*3,85*borderHeight);
   path.lineTo(borderWidth*12,85*borderHeight);
   path.lineTo(borderWidth*14,87*borderHeight);
   // The fractional 99.8 and 101.8 keep the same 2-unit chamfer, with the bottom edge at 101.8 of
   // 102 units, just above the lower bound.
   path.lineTo(borderWidth*14,99.8f*borderHeight);
   path.lineTo(borderWidth*12,101.8f*borderHeight);
   path.lineTo(borderWidth*3,101.8f*borderHeight);
   path.lineTo(borderWidth,99.8f*borderHeight);
   path.close();
    linearGradient = new LinearGradient( borderWidth*(14)/2,borderHeight*85, borderWidth*(14)/2,borderHeight*101.8f, new int[] {
       Color.parseColor("#000000"), Color.parseColor(new StringBuilder().append("#4D").append(themeColor).toString())}, new float[] { 0.2F,
       0.8F }, Shader.TileMode.CLAMP);
   paint.setShader(linearGradient);
   paint.setStyle(Paint.Style.FILL);
   canvas.drawPath(path,paint);
   paint.reset();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor(new StringBuilder().append("#").append(themeColor).toString()));
		paint.setStrokeWidth(borderWidth/4);
		paint.setStyle(Paint.Style.STROKE);
   canvas.drawPath(path,paint);

   	// Small key for the "#" label. It is only 8 units wide, like the standard keys.
   	path.reset();	
   	path.moveTo(16*borderWidth,87*borderHeight);
   	path.lineTo(18*borderWidth,85*borderHeight);
   	path.lineTo(22*borderWidth,85*borderHeight);
   	path.lineTo(24*borderWidth,87*borderHeight);
   	path.lineTo(24*borderWidth,99.8f*borderHeight);
   	path.lineTo(22*borderWidth,101.8f*borderHeight);
   	path.lineTo(18*borderWidth,101.8f*borderHeight);
   	path.lineTo(16*borderWidth,99.8f*borderHeight);
   	path.close();
    linearGradient = new LinearGradient( borderWidth*(40)/2,borderHeight*85, borderWidth*(40)/2,borderHeight*101.8f, new int[] {
       Color.parseColor("#000000"), Color.parseColor(new StringBuilder().append("#4D").append(themeColor).toString())}, new float[] { 0.2F,
       0.8F }, Shader.TileMode.CLAMP);
   paint.setShader(linearGradient);
   paint.setStyle(Paint.Style.FILL);
   canvas.drawPath(path,paint);
   paint.reset();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor(new StringBuilder().append("#").append(themeColor).toString()));
		paint.setStrokeWidth(borderWidth/4);
		paint.setStyle(Paint.Style.STROKE);
   canvas.drawPath(path,paint);
   
   path.reset();	
   path.moveTo(26*borderWidth,87*borderHeight);
   path.lineTo(28*borderWidth,85*borderHeight);
   path.lineTo(32*borderWidth,85*borderHeight);
   path.lineTo(34*borderWidth,87*borderHeight);
   path.lineTo(34*borderWidth,99.8f*borderHeight);
   path.lineTo(32*borderWidth,101.8f*borderHeight);
   path.lineTo(28*borderWidth,101.8f*borderHeight);
   path.lineTo(26*borderWidth,99.8f*borderHeight);
   path.close();
    linearGradient = new LinearGradient( borderWidth*(60)/2,borderHeight*85, borderWidth*(60)/2,borderHeight*101.8f, new int[] {
       Color.parseColor("#000000"), Color.parseColor(new StringBuilder().append("#4D").append(themeColor).toString())}, new float[] { 0.2F,
       0.8F }, Shader.TileMode.CLAMP);
   paint.setShader(linearGradient);
   paint.setStyle(Paint.Style.FILL);
   canvas.drawPath(path,paint);
   paint.reset();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor(new StringBuilder().append("#").append(themeColor).toString()));
		paint.setStrokeWidth(borderWidth/4);
		paint.setStyle(Paint.Style.STROKE);
   canvas.drawPath(path,paint);
   
   // Space bar, 38 units wide. Its gradient runs top to bottom only, like every other key.
   path.reset();	
   path.moveTo(36*borderWidth,87*borderHeight);
   path.lineTo(38*borderWidth,85*borderHeight);
   path.lineTo(72*borderWidth,85*borderHeight);
   path.lineTo(74*borderWidth,87*borderHeight);
   path.lineTo(74*borderWidth,99.8f*borderHeight);
   path.lineTo(72*borderWidth,101.8f*borderHeight);
   path.lineTo(38*borderWidth,101.8f*borderHeight);
   path.lineTo(36*borderWidth,99.8f*borderHeight);
   path.close();
    linearGradient = new LinearGradient( borderWidth*(110)/2,borderHeight*85, borderWidth*(110)/2,borderHeight*101.8f, new int[] {
       Color.parseColor("#000000"), Color.parseColor(new StringBuilder().append("#4D").append(themeColor).toString())}, new float[] { 0.2F,
       0.8F }, Shader.TileMode.CLAMP);
   paint.setShader(linearGradient);
   paint.setStyle(Paint.Style.FILL);
   canvas.drawPath(path,paint);
   paint.reset();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor(new StringBuilder().append("#").append(themeColor).toString()));
		paint.setStrokeWidth(borderWidth/4);
		paint.setStyle(Paint.Style.STROKE);
   canvas.drawPath(path,paint);
   
   path.reset();	
   path.moveTo(76*borderWidth,87*borderHeight);
   path.lineTo(78*borderWidth,85*borderHeight);
   path.lineTo(82*borderWidth,85*borderHeight);
   path.lineTo(84*borderWidth,87*borderHeight);
   path.lineTo(84*borderWidth,99.8f*borderHeight);
   path.lineTo(82*borderWidth,101.8f*borderHeight);
   path.lineTo(78*borderWidth,101.8f*borderHeight);
   path.lineTo(76*borderWidth,99.8f*borderHeight);
   path.close();
    linearGradient = new LinearGradient( borderWidth*(160)/2,borderHeight*85, borderWidth*(160)/2,borderHeight*101.8f, new int[] {
       Color.parseColor("#000000"), Color.parseColor(new StringBuilder().append("#4D").append(themeColor).toString())}, new float[] { 0.2F,
       0.8F }, Shader.TileMode.CLAMP);
   paint.setShader(linearGradient);
   paint.setStyle(Paint.Style.FILL);
   canvas.drawPath(path,paint);
   paint.reset();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor(new StringBuilder().append("#").append(themeColor).toString()));
		paint.setStrokeWidth(borderWidth/4);
		paint.setStyle(Paint.Style.STROKE);
   canvas.drawPath(path,paint);

   path.reset();	
   path.moveTo(86*borderWidth,87*borderHeight);
   path.lineTo(88*borderWidth,85*borderHeight);
   path.lineTo(97*borderWidth,85*borderHeight);
   path.lineTo(99*borderWidth,87*borderHeight);
   path.lineTo(99*borderWidth,99.8f*borderHeight);
   path.lineTo(97*borderWidth,101.8f*borderHeight);
   path.lineTo(88*borderWidth,101.8f*borderHeight);
   path.lineTo(86*borderWidth,99.8f*borderHeight);
   path.close();
    linearGradient = new LinearGradient( borderWidth*(185)/2,borderHeight*85, borderWidth*(185)/2,borderHeight*101.8f, new int[] {
       Color.parseColor("#000000"), Color.parseColor(new StringBuilder().append("#4D").append(themeColor).toString())}, new float[] { 0.2F,
       0.8F }, Shader.TileMode.CLAMP);
   paint.setShader(linearGradient);
   paint.setStyle(Paint.Style.FILL);
   canvas.drawPath(path,paint);
   paint.reset();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor(new StringBuilder().append("#").append(themeColor).toString()));
		paint.setStrokeWidth(borderWidth/4);
		paint.setStyle(Paint.Style.STROKE);
   canvas.drawPath(path,paint);
	}
	/**
	 * Writes one label per key. Each label is placed on a horizontal path that spans its key's x
	 * range at a fixed baseline: y 13, 34, 55, 76 and 97 for the five rows. CENTER alignment
	 * centers the text along the path's length, so each label sits in the middle of its key.
	 */
	private void getKeys(Canvas canvas) {
		textPaint.setStyle(Paint.Style.FILL);
  	// Single characters use the size argument 10f. Multi-letter labels switch to 6f and switch
  	// back to 10f afterwards, so the order of these size calls matters.
  	ViewUtils.setScaledTextSize(height, 10f, 100f, textPaint);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		// move the text and draw it
		path.reset();
		path.moveTo(borderWidth*1,borderHeight*13);
		path.lineTo(borderWidth*9,borderHeight*13);
		// The 0, 0 offsets place the text baseline exactly on the path, 5 units above the key's
		// lower chamfer at y 16.
		canvas.drawTextOnPath("1", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*11,borderHeight*13);
		path.lineTo(borderWidth*19,borderHeight*13);
		canvas.drawTextOnPath("2", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*21,borderHeight*13);
		path.lineTo(borderWidth*29,borderHeight*13);
		canvas.drawTextOnPath("3", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*31,borderHeight*13);
		path.lineTo(borderWidth*39,borderHeight*13);
		canvas.drawTextOnPath("4", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*41,borderHeight*13);
		path.lineTo(borderWidth*49,borderHeight*13);
		canvas.drawTextOnPath("5", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*51,borderHeight*13);
		path.lineTo(borderWidth*59,borderHeight*13);
		canvas.drawTextOnPath("6", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*61,borderHeight*13);
		path.lineTo(borderWidth*69,borderHeight*13);
		canvas.drawTextOnPath("7", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*71,borderHeight*13);
		path.lineTo(borderWidth*79,borderHeight*13);
		canvas.drawTextOnPath("8", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*81,borderHeight*13);
		path.lineTo(borderWidth*89,borderHeight*13);
		canvas.drawTextOnPath("9", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*91,borderHeight*13);
		path.lineTo(borderWidth*99,borderHeight*13);
		canvas.drawTextOnPath("0", path, 0, 0, textPaint);

		path.reset();
		path.moveTo(borderWidth*1,borderHeight*34);
		path.lineTo(borderWidth*9,borderHeight*34);
		canvas.drawTextOnPath("Q", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*11,borderHeight*34);
		path.lineTo(borderWidth*19,borderHeight*34);
		canvas.drawTextOnPath("W", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*21,borderHeight*34);
		path.lineTo(borderWidth*29,borderHeight*34);
		canvas.drawTextOnPath("E", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*31,borderHeight*34);
		path.lineTo(borderWidth*39,borderHeight*34);
		canvas.drawTextOnPath("R", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*41,borderHeight*34);
		path.lineTo(borderWidth*49,borderHeight*34);
		canvas.drawTextOnPath("T", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*51,borderHeight*34);
		path.lineTo(borderWidth*59,borderHeight*34);
		canvas.drawTextOnPath("Y", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*61,borderHeight*34);
		path.lineTo(borderWidth*69,borderHeight*34);
		canvas.drawTextOnPath("U", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*71,borderHeight*34);
		path.lineTo(borderWidth*79,borderHeight*34);
		canvas.drawTextOnPath("I", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*81,borderHeight*34);
		path.lineTo(borderWidth*89,borderHeight*34);
		canvas.drawTextOnPath("O", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*91,borderHeight*34);
		path.lineTo(borderWidth*99,borderHeight*34);
		canvas.drawTextOnPath("P", path, 0, 0, textPaint);
		
		path.reset();
		path.moveTo(borderWidth*6,borderHeight*55);
		path.lineTo(borderWidth*14,borderHeight*55);
		canvas.drawTextOnPath("A", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*16,borderHeight*55);
		path.lineTo(borderWidth*24,borderHeight*55);
		canvas.drawTextOnPath("S", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*26,borderHeight*55);
		path.lineTo(borderWidth*34,borderHeight*55);
		canvas.drawTextOnPath("D", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*36,borderHeight*55);
		path.lineTo(borderWidth*44,borderHeight*55);
		canvas.drawTextOnPath("F", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*46,borderHeight*55);
		path.lineTo(borderWidth*54,borderHeight*55);
		canvas.drawTextOnPath("G", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*56,borderHeight*55);
		path.lineTo(borderWidth*64,borderHeight*55);
		canvas.drawTextOnPath("H", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*66,borderHeight*55);
		path.lineTo(borderWidth*74,borderHeight*55);
		canvas.drawTextOnPath("J", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*76,borderHeight*55);
		path.lineTo(borderWidth*84,borderHeight*55);
		canvas.drawTextOnPath("K", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*86,borderHeight*55);
		path.lineTo(borderWidth*94,borderHeight*55);
		canvas.drawTextOnPath("L", path, 0, 0, textPaint);
		
		// CAPS and DEL need the smaller size to fit their 13-unit-wide paths.
		ViewUtils.setScaledTextSize(height, 6f, 100f, textPaint);
		path.reset();
		path.moveTo(borderWidth*1,borderHeight*76);
		path.lineTo(borderWidth*14,borderHeight*76);
		canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*86,borderHeight*76);
		path.lineTo(borderWidth*99,borderHeight*76);
		canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

		// Restores the single-character size before Z through M. Without it, these letters would
		// stay at the small size.
		ViewUtils.setScaledTextSize(height, 10f, 100f, textPaint);
		path.reset();
		path.moveTo(borderWidth*16,borderHeight*76);
		path.lineTo(borderWidth*24,borderHeight*76);
		canvas.drawTextOnPath("Z", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*26,borderHeight*76);
		path.lineTo(borderWidth*34,borderHeight*76);
		canvas.drawTextOnPath("X", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*36,borderHeight*76);
		path.lineTo(borderWidth*44,borderHeight*76);
		canvas.drawTextOnPath("C", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*46,borderHeight*76);
		path.lineTo(borderWidth*54,borderHeight*76);
		canvas.drawTextOnPath("V", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*56,borderHeight*76);
		path.lineTo(borderWidth*64,borderHeight*76);
		canvas.drawTextOnPath("B", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*66,borderHeight*76);
		path.lineTo(borderWidth*74,borderHeight*76);
		canvas.drawTextOnPath("N", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*76,borderHeight*76);
		path.lineTo(borderWidth*84,borderHeight*76);
		canvas.drawTextOnPath("M", path, 0, 0, textPaint);

		// DONE, SPACE and ENTER use the small size. The "#", "," and "." labels after them switch
		// back to the large size.
		ViewUtils.setScaledTextSize(height, 6f, 100f, textPaint);
		path.reset();
		path.moveTo(borderWidth*1,borderHeight*97);
		path.lineTo(borderWidth*14,borderHeight*97);
		canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*36,borderHeight*97);
		path.lineTo(borderWidth*74,borderHeight*97);
		canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*86,borderHeight*97);
		path.lineTo(borderWidth*99,borderHeight*97);
		canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

		ViewUtils.setScaledTextSize(height, 10f, 100f, textPaint);
		path.reset();
		path.moveTo(borderWidth*16,borderHeight*97);
		path.lineTo(borderWidth*24,borderHeight*97);
		canvas.drawTextOnPath("#", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*26,borderHeight*97);
		path.lineTo(borderWidth*34,borderHeight*97);
		canvas.drawTextOnPath(",", path, 0, 0, textPaint);
		path.reset();
		path.moveTo(borderWidth*76,borderHeight*97);
		path.lineTo(borderWidth*84,borderHeight*97);
		canvas.drawTextOnPath(".", path, 0, 0, textPaint);
	}
	/**
	 * Requested alpha is ignored, so the drawable is always painted at full strength.
	 */
	@Override
	public void setAlpha(int i) {
	}
	@Override
	public void setColorFilter(ColorFilter colorFilter) {
	}
	/**
	 * Reports OPAQUE, which matches draw filling the canvas with solid black before anything else.
	 */
	@Override
	public int getOpacity() {
		return  PixelFormat.OPAQUE;
	}
	/**
	 * draw never reads the level. Returning true after invalidateSelf makes any level change
	 * simply trigger a repaint, which picks up the current static colors.
	 */
	@Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }
}
