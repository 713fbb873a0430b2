/*
 * Stand-in for ExoPlayer 2.7 (com.google.android.exoplayer2), which no registry here serves in a version with the
 * API the app calls (ExoPlayerFactory, SimpleExoPlayerView, PlaybackControlView, ExtractorMediaSource are gone
 * from the served versions). A plain stand-in: nothing loads or decodes media.
 * The view that holds a player: a FrameLayout (black, since no picture is decoded) with a PlaybackControlView over
 * it, whose id is the app's exo_controller. A controller given as a child in the layout is used, else one is made.
 * A touch shows or hides the controller.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {

    private SimpleExoPlayer player;
    private PlaybackControlView controller;

    public SimpleExoPlayerView(Context context) {
        this(context, null);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) setBackgroundColor(Color.BLACK);
        // made in code: set up now; inflated from a layout: once its children are there (onFinishInflate)
        if (attrs == null) setUpController();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpController();
    }

    private void setUpController() {
        if (controller != null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof PlaybackControlView) {
                controller = (PlaybackControlView) child;
            }
        }
        if (controller == null) {
            controller = new PlaybackControlView(getContext());
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        int id = getResources().getIdentifier("exo_controller", "id", getContext().getPackageName());
        if (id != 0 && controller.getId() == View.NO_ID) controller.setId(id);
        controller.setPlayer(player);
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        if (controller != null) controller.setPlayer(player);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (controller == null || player == null || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(event);
        }
        if (controller.isVisible()) {
            controller.hide();
        } else {
            controller.show();
        }
        return true;
    }
}
