// Small working replacement for the sliding menu library, which no registry serves: only what the
// app calls. It wraps the activity's content, and holds the menu as a panel on one side, closed at
// first, that toggle() opens and closes. The shadow and fade are kept as settings only.

package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int SLIDING_CONTENT = 1;
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private int shadowWidth;
    private boolean fadeEnabled;
    private float fadeDegree;
    private int mode = LEFT;
    private int behindWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private View menu;
    private OnOpenListener onOpenListener;
    private OnCloseListener onCloseListener;

    public interface OnOpenListener {
        void onOpen();
    }

    public interface OnCloseListener {
        void onClose();
    }

    public SlidingMenu(Context context) {
        super(context);
    }

    /**
     * Puts this view around the activity's content view.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            addView(child);
        }
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutId) {
        menu = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        menu.setVisibility(View.GONE);
        addView(menu);
        placeMenu();
    }

    public void setBehindWidth(int width) {
        behindWidth = width;
        placeMenu();
    }

    public void setMode(int mode) {
        this.mode = mode;
        placeMenu();
    }

    private void placeMenu() {
        if (menu != null) {
            menu.setLayoutParams(new FrameLayout.LayoutParams(behindWidth, ViewGroup.LayoutParams.MATCH_PARENT,
                    mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT));
        }
    }

    /**
     * Opens the menu when it is closed and closes it when it is open.
     */
    public void toggle() {
        if (menu.getVisibility() == View.VISIBLE) {
            menu.setVisibility(View.GONE);
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
        } else {
            menu.setVisibility(View.VISIBLE);
            if (onOpenListener != null) {
                onOpenListener.onOpen();
            }
        }
    }

    public void setOnOpenListener(OnOpenListener listener) {
        onOpenListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        onCloseListener = listener;
    }

    public void setShadowWidth(int width) {
        shadowWidth = width;
    }

    public void setFadeEnabled(boolean enabled) {
        fadeEnabled = enabled;
    }

    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }
}
