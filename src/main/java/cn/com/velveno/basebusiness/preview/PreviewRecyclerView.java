/*
 * A RecyclerView that stops intercepting touches while more than one finger is down. Multi-finger
 * gestures then reach the child view, such as pinch zoom on a preview image, instead of scrolling
 * the list. The isLock flag, shared by both overrides, is set on a second pointer and cleared when
 * the gesture ends.
 */
package cn.com.velveno.basebusiness.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 图片预览容器，多指操作期间不拦截触摸事件，手指抬起后恢复
 */
public class PreviewRecyclerView extends RecyclerView {

  public PreviewRecyclerView(@NonNull Context context) {
    super(context);
  }

  public PreviewRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public PreviewRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Set when a second finger goes down. Cleared when the last finger lifts or the gesture is cancelled.
   */
  private boolean isLock;// 多指锁

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_POINTER_DOWN:
        isLock = true;
        break;
      case MotionEvent.ACTION_UP:
        isLock = false;
        break;
    }
    // While locked, returning false keeps events going to the child; otherwise RecyclerView's own
    // logic decides whether to take over for scrolling.
    if (isLock) {
      return false;
    }
    return super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // dispatchTouchEvent sees every event before interception, so the lock is set here even when
    // onInterceptTouchEvent is not consulted. ACTION_CANCEL also releases it here.
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_POINTER_DOWN:
        isLock = true;
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        isLock = false;
        break;
    }
    return super.dispatchTouchEvent(ev);
  }
}
