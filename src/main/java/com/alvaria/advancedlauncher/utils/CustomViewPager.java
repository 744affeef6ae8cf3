/*
 * A ViewPager whose swiping can be switched off with setPagingEnabled; while it is off, both touch
 * handlers return false without calling ViewPager. An IllegalArgumentException thrown by
 * ViewPager's handling is printed and turned into false.
 */
package com.alvaria.advancedlauncher.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    /**
     * Starts true in the constructor; it is public, so writing it directly has the same effect as
     * setPagingEnabled.
     */
    public boolean pagingEnabled;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            if(pagingEnabled){
                return super.onInterceptTouchEvent(event);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        try {
            if(pagingEnabled){
                return super.onTouchEvent(event);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
