/*
 * Holds the display data for one row of an option list: title, title colour, icon or drawable, a
 * generic value, arrow visibility, a checked-change listener, background, size and margins.
 * Entities are made through the nested Builder, whose setters fill its fields and return the
 * builder so calls chain. build() then passes every field to the constructor in one go.
 * getItemType returns the type chosen at build time, which a multi-type list adapter uses to pick
 * how the row is bound. After construction only the value can change, through setValue; every
 * other field is read-only.
 */
package cn.com.velveno.basebusiness.optional;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * T types only the value field, so rows whose values differ in type can share this class.
 */
public class OptionalItemEntity<T> implements MultiItemEntity, Serializable {
  private static final long serialVersionUID = -7456376201435052531L;

  private int id = 0;//序号
  private int itemType = 0;//类型
  private String title = null;//标题
  private T value = null;//值内容
  /**
   * Defaults to true here and in the Builder, so the arrow shows unless
   * setRightArrowVisible(false) is called.
   */
  private boolean rightArrowVisible = true;//是否显示箭头
  @DrawableRes
  private int icon = 0;//图片id
  @DrawableRes
  private int backgroundResId = 0;//背景资源文件id
  @ColorInt
  private int titleColor;//标题颜色
  private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = null;

  /**
   * Width and height stay 0 unless set on the builder; how 0 is treated is up to the code that
   * reads them.
   */
  private int width;
  private int height;

  private int marginLeft;
  private int marginTop;
  private int marginRight;
  private int marginBottom;

  private boolean isApp;
  private Drawable mDrawable;

  /**
   * Takes every field positionally, and build() must pass them in exactly this order. Many of the
   * parameters are plain ints (icon, backgroundResId, width, height and the four margins), so a
   * swapped argument would still compile and go unnoticed.
   */
  public OptionalItemEntity(int id, int itemType, String title,
                            @ColorInt int titleColor, @DrawableRes int icon, T value,
                            boolean rightArrowVisible,
                            CompoundButton.OnCheckedChangeListener onCheckedChangeListener,
                            @DrawableRes int backgroundResId, int width, int height, int marginLeft, int marginTop, int marginRight, int marginBottom,
                            boolean isApp, Drawable drawable) {
    this.id = id;
    this.itemType = itemType;
    this.title = title;
    this.titleColor = titleColor;
    this.icon = icon;
    this.value = value;
    this.rightArrowVisible = rightArrowVisible;
    this.mOnCheckedChangeListener = onCheckedChangeListener;
    this.backgroundResId = backgroundResId;
    this.width = width;
    this.height = height;
    this.marginLeft = marginLeft;
    this.marginTop = marginTop;
    this.marginRight = marginRight;
    this.marginBottom = marginBottom;
    this.isApp = isApp;
    this.mDrawable = drawable;
  }

  @Override
  public int getItemType() {
    return itemType;
  }

  public int getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  @ColorInt
  public int getTitleColor() {
    return titleColor;
  }

  public int getIcon() {
    return icon;
  }

  public T getValue() {
    return value;
  }

  /**
   * The only mutator: a row's shown value can be replaced without rebuilding the entity.
   */
  public void setValue(T value) {
    this.value = value;
  }

  public boolean isRightArrowVisible() {
    return rightArrowVisible;
  }

  public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
    return mOnCheckedChangeListener;
  }

  public int getBackgroundResId() {
    return backgroundResId;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public int getMarginLeft() {
    return marginLeft;
  }

  public int getMarginTop() {
    return marginTop;
  }

  public int getMarginRight() {
    return marginRight;
  }

  public int getMarginBottom() {
    return marginBottom;
  }

  public boolean isApp() {
    return isApp;
  }

  public Drawable getDrawable() {
    return mDrawable;
  }

  /**
   * 构造者
   *
   * @param <T>
   */
  public static final class Builder<T> {
    private int id = 0;
    /**
     * Starts at 1, unlike the entity's own default of 0, so an entity built without setItemType
     * has item type 1.
     */
    private int itemType = 1;
    private String title = null;
    @ColorInt
    private int titleColor = 0;//标题颜色
    @DrawableRes
    private int icon = 0;
    private T value = null;
    private boolean rightArrowVisible = true;
    @DrawableRes
    private int backgroundResId = 0;//背景资源文件ID
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = null;
    private int width;
    private int height;

    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    private boolean isApp;
    private Drawable mDrawable;

    public Builder setId(int id) {
      this.id = id;
      return this;
    }


    public Builder setIsApp(boolean isApp) {
      this.isApp = isApp;
      return this;
    }

    public Builder setItemType(int itemType) {
      this.itemType = itemType;
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setTitleColor(@ColorInt int titleColor) {
      this.titleColor = titleColor;
      return this;
    }

    public Builder setIcon(@DrawableRes int icon) {
      this.icon = icon;
      return this;
    }

    public Builder setValue(T value) {
      this.value = value;
      return this;
    }

    public Builder setBackgroundResId(@DrawableRes int backgroundResId) {
      this.backgroundResId = backgroundResId;
      return this;
    }

    public Builder setDrawable(Drawable drawable) {
      mDrawable = drawable;
      return this;
    }

    public Builder setRightArrowVisible(boolean visible) {
      rightArrowVisible = visible;
      return this;
    }

    public Builder setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
      this.onCheckedChangeListener = onCheckedChangeListener;
      return this;
    }


    public Builder setWidth(int width) {
      this.width = width;
      return this;
    }

    public Builder setHeight(int height) {
      this.height = height;
      return this;
    }


    /**
     * Sets all four margins together in left, top, right, bottom order; there are no single-side
     * setters.
     */
    public Builder setMargins(int left, int top, int right, int bottom) {
      this.marginLeft = left;
      this.marginTop = top;
      this.marginRight = right;
      this.marginBottom = bottom;
      return this;
    }

    /**
     * 构建
     */
    public OptionalItemEntity<T> build() {
      // Each call creates a new entity from the builder's current state. One builder can therefore
      // produce several rows, and later setter calls don't touch entities already built.
      return new OptionalItemEntity<T>(id, itemType, title, titleColor, icon, value, rightArrowVisible,
          onCheckedChangeListener, backgroundResId, width, height, marginLeft, marginTop, marginRight, marginBottom, isApp, mDrawable);
    }
  }
}
