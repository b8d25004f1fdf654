package com.selranor.stylishfont.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selranor.stylishfont.R;

/**
 * TextView that takes a size keyword and a bundled Times typeface from its XML attributes.
 */
@SuppressLint("AppCompatCustomView")
public class CustomBoldTextView extends TextView {
    Context context;

    /**
     * <p>Simple constructor to use when creating a view from code.</p>
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public CustomBoldTextView(Context context) {
        super(context);
        this.context = context;
        // Without attributes init does nothing, so views created in code keep the default size and
        // typeface.
        init(null);
    }

    /**
     * <p>Constructor that is called when inflating a view from XML. This is called
     * when a view is being constructed from an XML file, supplying attributes
     * that were specified in the XML file. This version uses a default style of
     * 0, so the only attribute values applied are those in the Context's Theme
     * and the given AttributeSet.</p>
     *
     * <p>
     * The method onFinishInflate() will be called after all children have been
     * added.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public CustomBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);

    }

    /**
     * <p>Perform inflation from XML and apply a class-specific base style from a
     * theme attribute. This constructor of View allows subclasses to use their
     * own base style when they are inflating. For example, a Button class's
     * constructor would call this version of the super class constructor and
     * supply <code>R.attr.buttonStyle</code> for <var>defStyleAttr</var>; this
     * allows the theme's button style to modify all of the base view attributes
     * (in particular its background) as well as the Button class's attributes.
     *
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *                     reference to a style resource that supplies default values for
     *                     the view. Can be 0 to not look for defaults.
     * @see #CustomBoldTextView(Context, AttributeSet)
     */
    public CustomBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);

    }

    /**
     * Acts only when attributes are given. It reads the size keyword and always applies the asset
     * typeface.
     */
    public void init(AttributeSet attrs) {

        if (attrs != null) {

            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);

            String size = ta.getString(R.styleable.CustomTextView_sizeKeyword);

            if (size != null) {

                // setTextSize(float) uses scaled pixels. Unknown keywords leave the size
                // unchanged.
                if (size.equals("TITLE_TEXT")) {
                    this.setTextSize(5.8F);
                } else if (size.equals("DES_TEXT")) {
                    this.setTextSize(4.5F);
                } else if (size.equals("NORMAL_TEXT")) {
                    this.setTextSize(5.0F);
                }


            }
            // The font file must exist under assets/fonts, or createFromAsset throws. The font is
            // loaded again for every instance.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/times.ttf");
            setTypeface(typeface);
            // Recycled once reading is done; ta must not be used after this.
            ta.recycle();
        }
    }

    /**
     * Adds nothing to TextView's own drawing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
