/*
 * Holds the look of one tag drawn before a text: a type fixed at construction, plus text, colour,
 * size, padding, margin, border and corner settings that drawing code reads back through getters.
 * Only some fields have setters. Typeface, orientation and every image field keep their starting
 * values, because nothing in the class assigns them after construction. Boxed fields such as
 * textSize start as null, and readers must tell null apart from zero.
 */
package tag;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.view.text.config.Orientation;
import com.view.text.config.Type;

/**
 * What a tag in front of a text shows and how (see com.view.text.addTag and TagItemView): its
 * type, text and colours, padding, margins and corner radius in pixels, and an optional icon.
 */
public class TagConfig {
    /**
     * Final and set only by the constructor, so a tag's type cannot change after it is built.
     */
    private final Type type;
    private String text;
    /**
     * By default the text is white on a gray background, and borderColor starts at 0, which as an
     * ARGB int is fully transparent.
     */
    private int textColor = Color.WHITE;
    /**
     * Boxed so that null can mean that no size was given, which is distinct from a size of 0.
     */
    private Float textSize;
    private Typeface typeface;
    private int backgroundColor = Color.GRAY;
    private int leftPadding;
    private int rightPadding;
    private int marginLeft;
    private int marginRight;
    /**
     * Unlike the other margins, which are whole pixels, this one is a float.
     */
    private float marginTop;
    private int borderColor;
    private float radius;
    /**
     * No setter exists, so every tag reports LEFT.
     */
    private Orientation orientation = Orientation.LEFT;
    /**
     * The image resource, drawable and bitmap all start null and have no setters here, so a tag
     * built through this class carries no image.
     */
    private Integer imageResource;
    private Drawable imageDrawable;
    private Bitmap imageBitmap;
    /**
     * Boxed like the image resource, so both dimensions read as null until something assigns them.
     */
    private Integer imageWidth;
    private Integer imageHeight;
    private int imageMargin;

    public TagConfig(Type type) {
        this.type = type;
    }

    public Type getType() { return type; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public Float getTextSize() { return textSize; }
    public void setTextSize(Float textSize) { this.textSize = textSize; }
    public Typeface getTypeface() { return typeface; }
    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }
    public int getLeftPadding() { return leftPadding; }
    public void setLeftPadding(int leftPadding) { this.leftPadding = leftPadding; }
    public int getRightPadding() { return rightPadding; }
    public void setRightPadding(int rightPadding) { this.rightPadding = rightPadding; }
    public int getMarginLeft() { return marginLeft; }
    public void setMarginLeft(int marginLeft) { this.marginLeft = marginLeft; }
    public float getMarginTop() { return marginTop; }
    public void setMarginTop(float marginTop) { this.marginTop = marginTop; }
    public int getBorderColor() { return borderColor; }
    public void setBorderColor(int borderColor) { this.borderColor = borderColor; }
    public int getMarginRight() { return marginRight; }
    public void setMarginRight(int marginRight) { this.marginRight = marginRight; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    public Orientation getOrientation() { return orientation; }
    public Integer getImageResource() { return imageResource; }
    public Drawable getImageDrawable() { return imageDrawable; }
    public Bitmap getImageBitmap() { return imageBitmap; }
    public Integer getImageWidth() { return imageWidth; }
    public Integer getImageHeight() { return imageHeight; }
    public int getImageMargin() { return imageMargin; }
}
