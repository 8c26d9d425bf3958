/*
 * Builds press feedback for Android views: ColorStateList and StateListDrawable selectors, a plain
 * GradientDrawable, and touch listeners that swap an ImageView's drawable, a TextView's color or a
 * layout's background. Overloads that take resource names resolve them through ResIdUtils and
 * delegate to the id overloads. All three listeners treat a touch as inside while it stays within
 * the layout's size read at ACTION_DOWN, widened by ENLARGE on every side.
 */
package com.ixbevia.tools.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class SelectorUtils {
	protected static final String TAG = "SelectorUtils";
	/**
	 * Fraction of the layout's width and height added beyond each edge for the inside test; a 200
	 * × 100 layout gets 20 px horizontally and 10 px vertically.
	 */
	private final static double ENLARGE = 0.1;
	
	public static ColorStateList getColorSelector(Context context,String normal_colorname,String pressed_colorname){
		return getColorSelector(context,ResIdUtils.getInstance(context).getColorResIDByResName(normal_colorname),ResIdUtils.getInstance(context).getColorResIDByResName(pressed_colorname));
	}
	
	public static StateListDrawable getDrawableSelector(Context context,String normal_drawablename,String pressed_drawablename){
		return getDrawableSelector(context,ResIdUtils.getInstance(context).getDrawableResIDByResName(normal_drawablename),ResIdUtils.getInstance(context).getDrawableResIDByResName(pressed_drawablename));
	}
	
	/**
	 * A StateListDrawable uses the first added state set that matches the view, so the pressed
	 * entry must come before the enabled one. The empty set matches any state, including disabled.
	 */
	public static StateListDrawable getDrawableSelector(Context context,int normal_drawable_id,int pressed_drawable_id){
		StateListDrawable drawable = new StateListDrawable();
		Drawable normal_drawable = context.getResources().getDrawable(normal_drawable_id);
		Drawable pressed_drawable = context.getResources().getDrawable(pressed_drawable_id);
		
		
		drawable.addState(new int[]{android.R.attr.state_pressed,
                android.R.attr.state_enabled},
                pressed_drawable);
		drawable.addState(new int[]{android.R.attr.state_enabled},
                normal_drawable);
		drawable.addState(new int[]{},
                normal_drawable);

		return drawable;
	}
	
	/**
	 * Returns a single-state shape with the given fill, corner radius, stroke width and stroke
	 * color; no pressed variant is made.
	 */
	public static GradientDrawable getGradientDrawable(int normal_solid_color,int normal_out_border_width,int normal_out_border_color,int normal_corner_radiu){
		GradientDrawable normal_dra = new GradientDrawable();
	    normal_dra.setColor(normal_solid_color);  
	    normal_dra.setCornerRadius(normal_corner_radiu);  
	    normal_dra.setStroke(normal_out_border_width, normal_out_border_color  );  
	    return normal_dra;
	}
	
	public static void setLayoutImageViewOnTouchImageDrawableSelector(Context context,ViewGroup layout_view,String image_view_id_name,String nomal_res_name,final String pressed_res_name){
		setLayoutImageViewOnTouchImageDrawableSelector(context,layout_view,ResIdUtils.getInstance(context).getIdResIDByResName(image_view_id_name),
				ResIdUtils.getInstance(context).getDrawableResIDByResName(nomal_res_name),ResIdUtils.getInstance(context).getDrawableResIDByResName(pressed_res_name));
	}
	
	/**
	 * The ImageView must be found inside layout_view. A view keeps one touch listener, so a later
	 * call to any of the setLayout methods on the same layout replaces this one.
	 */
	public static void setLayoutImageViewOnTouchImageDrawableSelector(Context context,ViewGroup layout_view,int image_view_id,int nomal_res_id,final int pressed_res_id){
		final ImageView image_view = layout_view.findViewById(image_view_id);
		final Drawable normal_drawable = context.getResources().getDrawable(nomal_res_id);
		final Drawable pressed_drawable = context.getResources().getDrawable(pressed_res_id);
		
		layout_view.setOnTouchListener(new View.OnTouchListener() {
			// Per-listener state: the size read at ACTION_DOWN, and whether the pressed image is
			// shown, so repeated moves inside the area don't set it again.
			int width = 0,height = 0;
			boolean last_action_move = false; 
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// getAction is not masked, so pointer actions from a second finger fall to
				// default, as UP and CANCEL do.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					width = layout_view.getWidth(); height = layout_view.getHeight();
					// fall through: a press is checked like a move
				case MotionEvent.ACTION_MOVE:
					double enlarge_width = ( ENLARGE * width );
					double enlarge_height = ( ENLARGE * height );
					// Strict bounds: for width 200 and height 100, x must lie in (-20, 220) and y
					// in (-10, 110). So x = 215, y = 50 is pressed, and x = 225 is not.
					if ( ((width + enlarge_width) > event.getX()) && ((height + enlarge_height) > event.getY())
							&& (event.getX() > -enlarge_width) && (event.getY() > -enlarge_height)) {
						if (!last_action_move) {
							image_view.setImageDrawable(pressed_drawable);
							last_action_move = true;
						}
					}else {
						// Leaving the area restores the normal image and clears the flag, so
						// moving back in shows the pressed image again.
						image_view.setImageDrawable(normal_drawable);
						last_action_move = false;
					}
					break;
				default:
					image_view.setImageDrawable(normal_drawable);
					last_action_move = false;
					break;
				}
				// Returning false leaves the event to the layout's own onTouchEvent. Later MOVE
				// and UP events reach this listener only when the layout consumes the DOWN, as a
				// clickable layout does.
				return false;
			}
		});
	}
	
	public static void setLayoutTextViewOnTouchTextColorSelector(Context context,ViewGroup layout_view,String text_view_id_name,String nomal_color_name,String pressed_color_name){
		setLayoutTextViewOnTouchTextColorSelector(context,layout_view,ResIdUtils.getInstance(context).getIdResIDByResName(text_view_id_name),
				ResIdUtils.getInstance(context).getColorResIDByResName(nomal_color_name),ResIdUtils.getInstance(context).getColorResIDByResName(pressed_color_name));
	}
	
	/**
	 * Uses the same area test and flag handling as the image variant, applied to the text color;
	 * both colors are resolved once, when the listener is installed.
	 */
	public static void setLayoutTextViewOnTouchTextColorSelector(Context context,ViewGroup layout_view,int text_view_id,int nomal_color_id,int pressed_color_id){
		final TextView text_view = layout_view.findViewById(text_view_id);
		final int normal_color = context.getResources().getColor(nomal_color_id);
		final int pressed_color = context.getResources().getColor(pressed_color_id);
		
		layout_view.setOnTouchListener(new View.OnTouchListener() {
			int width = 0,height = 0;
			boolean last_action_move = false; 
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					width = layout_view.getWidth(); height = layout_view.getHeight();
					// fall through: a press is checked like a move
				case MotionEvent.ACTION_MOVE:
					double enlarge_width = ( ENLARGE * width );
					double enlarge_height = ( ENLARGE * height );
					if ( ((width + enlarge_width) > event.getX()) && ((height + enlarge_height) > event.getY())
							&& (event.getX() > -enlarge_width) && (event.getY() > -enlarge_height)) {
						if (!last_action_move) {
							text_view.setTextColor(pressed_color);
							last_action_move = true;
						}
					}else {
						text_view.setTextColor(normal_color);
						last_action_move = false;
					}
					break;
				default:
					text_view.setTextColor(normal_color);
					last_action_move = false;
					break;
				}
				return false;
			}
		});

	}
	
	/**
	 * Passes null as the pressed name; the darkened color is used only if ResIdUtils turns that
	 * into an id of 0 or less.
	 */
	public static void setLayoutOnTouchBackgroundColorSelector(Context context,ViewGroup layout_view,String nomal_color_name){
		setLayoutOnTouchBackgroundColorSelector(context,layout_view,nomal_color_name,null);
	}
	
	/**
	 * A pressed id of 0 selects the darkened normal color built in the four-argument id overload.
	 */
	public static void setLayoutOnTouchBackgroundColorSelector(Context context,ViewGroup layout_view,int nomal_color_id){
		setLayoutOnTouchBackgroundColorSelector(context,layout_view,nomal_color_id,0);
	}
	
	public static void setLayoutOnTouchBackgroundColorSelector(Context context,ViewGroup layout_view,String nomal_color_name,String pressed_color_name){
		setLayoutOnTouchBackgroundColorSelector(context,layout_view,ResIdUtils.getInstance(context).getColorResIDByResName(nomal_color_name),
				ResIdUtils.getInstance(context).getColorResIDByResName(pressed_color_name));
	}
	
	public static void setLayoutOnTouchBackgroundColorSelector(Context context,ViewGroup layout_view,int nomal_color_id,int pressed_color_id){

		// A pressed_color_id of 0 or less uses the derived color. Normal 0xFF808080 gives
		// 0xFF4B4949 with alpha kept, and a red channel of 0x20 becomes 0.
		final int normal_color = context.getResources().getColor(nomal_color_id);
		// without a pressed color, darken each channel of the normal color, stopping at 0
		final int pressed_color = pressed_color_id > 0 ? context.getResources().getColor(pressed_color_id) : Color.argb(Color.alpha(normal_color),
				Math.max(Color.red(normal_color) - 0x35, 0), Math.max(Color.green(normal_color) - 0x37, 0), Math.max(Color.blue(normal_color) - 0x37, 0));
		layout_view.setOnTouchListener(new View.OnTouchListener() {
			int width = 0,height = 0;
			boolean last_action_move = false; 
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					width = layout_view.getWidth(); height = layout_view.getHeight();
					// fall through: a press is checked like a move
				case MotionEvent.ACTION_MOVE:
					double enlarge_width = ( ENLARGE * width );
					double enlarge_height = ( ENLARGE * height );
					if ( ((width + enlarge_width) > event.getX()) && ((height + enlarge_height) > event.getY())
							&& (event.getX() > -enlarge_width) && (event.getY() > -enlarge_height)) {
						if (!last_action_move) {
							layout_view.setBackgroundColor(pressed_color);
							last_action_move = true;
						}
					}else {
						layout_view.setBackgroundColor(normal_color);
						last_action_move = false;
					}
					break;
				default:
					layout_view.setBackgroundColor(normal_color);
					last_action_move = false;
					break;
				}
				return false;
			}
		});

	}
	
	/**
	 * Here the pressed entry needs only state_pressed, so a pressed but disabled view also gets
	 * the pressed color. The empty last state covers every other case.
	 */
	public static ColorStateList getColorSelector(Context context,int normal_color_id,int pressed_color_id){
		int normal_color = context.getResources().getColor(normal_color_id);
		int pressed_color = context.getResources().getColor(pressed_color_id);
		
		int[][] states  = new int[3][];
		states[0] = new int[]{android.R.attr.state_pressed};
		states[1] = new int[]{android.R.attr.state_enabled};
		states[2] = new int[]{};
		// colors[i] pairs with states[i], so the two arrays must stay in the same order.
		int[] colors = new int []{pressed_color,normal_color,normal_color};
        return new ColorStateList(states, colors);
	}
	
	
		
}
