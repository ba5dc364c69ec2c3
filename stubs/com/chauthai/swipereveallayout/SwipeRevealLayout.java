/*
 * Stand-in for the swipe-reveal-layout library (com.chauthai.swipereveallayout), which no registry
 * serves: a row whose front view (second child) slides left, by a drag or by open/close, to show
 * the view beneath it (first child), which sits at the right edge. The row takes no XML attributes.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

/**
 * Lays out the first child against the right edge and the second over it, and lets ViewDragHelper
 * slide the second left by up to the first's width, snapping open or closed on release or on open
 * and close; unlike the library, which also offers other drag edges, a same-level mode and drag
 * locking, this row only ever slides left and cannot be locked.
 */
public class SwipeRevealLayout extends ViewGroup {

    /** Told when the row comes to rest opened or closed after having been the other. */
    interface StateListener {
        /**
         * The library's public SwipeListener, with onOpened, onClosed and onSlide, has no
         * counterpart here: this listener is package-private and hears only the resting state,
         * never the slide in between.
         */
        void onStateChanged(SwipeRevealLayout layout, boolean opened);
    }

    private final ViewDragHelper dragHelper;
    private View secondaryView;
    private View mainView;
    /** How far the front view is moved left of its closed place, from 0 to the secondary width. */
    private int mainOffset;
    private boolean opened;
    private StateListener stateListener;
    /** Moves the front view on, frame by frame, while it slides by itself. */
    private final Runnable settleStep = new Runnable() {
        @Override
        public void run() {
            if (dragHelper.continueSettling(false)) {
                postOnAnimation(this);
            }
        }
    };

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animation) {
        moveTo(getRevealWidth(), animation);
        setOpened(true);
    }

    public void close(boolean animation) {
        moveTo(0, animation);
        setOpened(false);
    }

    private void moveTo(int offset, boolean animation) {
        if (mainView == null) {
            return;
        }
        if (animation && isLaidOut()) {
            if (dragHelper.smoothSlideViewTo(mainView, getPaddingLeft() - offset, mainView.getTop())) {
                removeCallbacks(settleStep);
                postOnAnimation(settleStep);
            }
        } else {
            dragHelper.abort();
            mainView.offsetLeftAndRight(mainOffset - offset);
            mainOffset = offset;
            requestLayout();
        }
    }

    private void setOpened(boolean opened) {
        if (this.opened != opened) {
            this.opened = opened;
            if (stateListener != null) {
                stateListener.onStateChanged(this, opened);
            }
        }
    }

    private int getRevealWidth() {
        return secondaryView == null ? 0 : secondaryView.getMeasuredWidth();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));

        // Children that fill the row take its final size.
        int innerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            if (params.width == LayoutParams.MATCH_PARENT || params.height == LayoutParams.MATCH_PARENT) {
                int childWidth = params.width == LayoutParams.MATCH_PARENT
                        ? MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY);
                int childHeight = params.height == LayoutParams.MATCH_PARENT
                        ? MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
                child.measure(childWidth, childHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        if (secondaryView != null) {
            secondaryView.layout(right - secondaryView.getMeasuredWidth(), top, right,
                    top + secondaryView.getMeasuredHeight());
        }
        if (mainView != null) {
            if (opened && dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
                mainOffset = getRevealWidth();
            }
            mainView.layout(left - mainOffset, top, left - mainOffset + mainView.getMeasuredWidth(),
                    top + mainView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mainView != null && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mainView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mainView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getRevealWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int closedLeft = getPaddingLeft();
            return Math.max(closedLeft - getRevealWidth(), Math.min(left, closedLeft));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_DRAGGING) {
                // A sideways drag of the row is the row's own, not the list's scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mainOffset = getPaddingLeft() - left;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            boolean open;
            if (xvel < -dragHelper.getMinVelocity()) {
                open = true;
            } else if (xvel > dragHelper.getMinVelocity()) {
                open = false;
            } else {
                open = mainOffset > getRevealWidth() / 2;
            }
            if (open) {
                open(true);
            } else {
                close(true);
            }
        }
    }
}
