/*
 * Draws a vertical index bar of string keys in the rightmost fifth of the view, one row of
 * textHeight per key, centred vertically as a block. A touch down or move turns the touch y into a
 * row index, using the top that onDraw last worked out. A changed index becomes chooseItem, is
 * redrawn, and is sent to the listener. While a finger is down, drawTouch adds a rounded bubble
 * with the chosen key in the left three fifths. The public setChooseItem(String) only moves the
 * highlight and never calls the listener, so outside code can sync the bar without feedback.
 */
package cn.com.velveno.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import cn.com.velveno.core.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SideBar extends View {

    private Paint paint;
    private Paint textPaint;
    private Paint choosePaint;
    private boolean drawTouch;
    private int top;
    /**
     * Index of the highlighted key. It starts at 0 and is kept below keyList.size() by setBarList
     * and the touch checks.
     */
    private int chooseItem;
    private SideBarClickListener listener;
    private List<String> keyList = new ArrayList<>();
    /**
     * Row height in pixels for each key, from 15sp.
     */
    private int textHeight = ScreenUtil.sp2px(getContext(),15.0F);

    public SideBar(Context context) {
        super(context);
        init();
    }


    public SideBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setListener(SideBarClickListener listener) {
        this.listener = listener;
    }

    /**
     * Resets the choice to 0 when it would point past the new list, so onDraw cannot index outside
     * it. This method does not redraw.
     */
    public void setBarList(List<String> keyList) {
        this.keyList = keyList;
        if (chooseItem >= keyList.size()) {
            chooseItem = 0;
        }
    }

    /**
     * 设置选中的字母
     *
     * @param name 根据name找到选中项
     */
    public void setChooseItem(String name) {
        // Nothing changes if the name is not in the list. Equal names keep the first match.
        for (int i = 0; i < keyList.size(); i++) {
            if (keyList.get(i).equals(name)) {
                if (chooseItem != i) {
                    chooseItem = i;
                    invalidate();
                }
                break;
            }
        }
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // Paint text sizes are in pixels. This paint draws the bar keys and textPaint draws the
        // larger bubble letter.
        paint.setTextSize(26);
        paint.setColor(Color.parseColor("#C2C2C2"));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(40);
        textPaint.setColor(Color.WHITE);

        choosePaint = new Paint();
        choosePaint.setAntiAlias(true);
        choosePaint.setDither(true);
        choosePaint.setColor(Color.parseColor("#D3DFE9"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (keyList.size()==0){
            return;
        }
        int left = getWidth() / 5 * 4;
        int widthLeft = getWidth() / 5;
        //初始值
        top =  getHeight()/2-(textHeight * keyList.size()/2);
        if (chooseItem > -1) {
            Rect paintRect = new Rect();
            paint.getTextBounds(keyList.get(chooseItem),0, keyList.get(chooseItem).length(),paintRect);
            Rect textRect = new Rect();
            textPaint.getTextBounds(keyList.get(chooseItem),0, keyList.get(chooseItem).length(),textRect);
            // The oval covers the chosen row shifted up by a quarter row. The text baseline sits
            // at the row's middle, so the glyphs fall inside the oval.
            RectF rectF = new RectF(left, top + chooseItem *textHeight-textHeight/4,
                    getWidth(), top + (chooseItem + 1) * textHeight-textHeight/4);
            canvas.drawOval(rectF, choosePaint);

            if (drawTouch) {
                //画选中的提示框
                canvas.drawRoundRect(new RectF(0, top + (chooseItem - 1) * textHeight-textHeight/4,
                        getWidth() / 5 * 3, top + (chooseItem + 2) * textHeight-textHeight/4), 5, 5, choosePaint);
                Path path = new Path();
                path.moveTo(getWidth() / 5 * 3, top + chooseItem*textHeight-textHeight/4);
                path.lineTo(getWidth() / 5 * 3, top + (chooseItem + 1) * textHeight-textHeight/4);
                // The third point aims at the chosen key's text in the bar, placing the pointer
                // tip at the bubble letter's baseline offset by half the difference between the
                // two paints' text heights.
                path.lineTo(left, top + chooseItem*textHeight+textHeight/2-textRect.height()/2+paintRect.height()/2);
                path.close(); // 使这些点构成封闭的多边形
                canvas.drawPath(path, choosePaint);
                //写选中的字母
                canvas.drawText(keyList.get(chooseItem),getWidth()/10*3 - textPaint.measureText(keyList.get(chooseItem))/2,
                        top+chooseItem*textHeight+textHeight/2+paintRect.height()/2,textPaint);
            }
        }


        for (int i = 0; i < keyList.size(); i++) {
            // The shared paint is recoloured for every row, so the colour set for the chosen row
            // does not carry over to later rows.
            if (chooseItem > -1 && chooseItem == i) {
                paint.setColor(Color.WHITE);
                canvas.drawText(keyList.get(i), left + widthLeft / 2 - paint.measureText(keyList.get(i)) / 2,
                        top + textHeight * i+textHeight/2, paint);
            } else {
                paint.setColor(Color.parseColor("#C2C2C2"));
                canvas.drawText(keyList.get(i), left + widthLeft / 2 - paint.measureText(keyList.get(i)) / 2,
                        top + textHeight * i+textHeight/2, paint);
            }
        }
    }

    /**
     * Redraws, then notifies the listener only for an index inside keyList.
     */
    private void setChooseItem(int chooseItem) {
        this.chooseItem = chooseItem;
        invalidate();
        if (listener!=null&&chooseItem>-1&&chooseItem<keyList.size())
            listener.itemChoose(keyList.get(this.chooseItem));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            drawTouch=true;
            invalidate();
            // Row index from the touch position. For example, top 200, textHeight 40 and y 290
            // give 90 / 40 = 2.25, which truncates to row 2.
            int chooseItem = (int) ((event.getY()- top) / textHeight);


            if (chooseItem != this.chooseItem && chooseItem > -1 && chooseItem < keyList.size()) {
                setChooseItem(chooseItem);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            drawTouch=false;
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE){
            int chooseItem = (int) ((event.getY()-top) / textHeight);
            if (chooseItem != this.chooseItem && chooseItem > -1 && chooseItem < keyList.size()) {
                setChooseItem(chooseItem);
            }
        }
        // Consuming every event keeps the move, up and cancel events coming to this view after the
        // down.
        return true;
    }

    public interface SideBarClickListener {
        void itemChoose(String Item);
    }
}
