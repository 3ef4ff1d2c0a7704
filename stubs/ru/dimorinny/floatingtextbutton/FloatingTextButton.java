// Stands in for floating-text-button's FloatingTextButton: a raised rounded card with a title.
package ru.dimorinny.floatingtextbutton;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FloatingTextButton extends FrameLayout {

    private final TextView mTitleView;

    public FloatingTextButton(Context context) {
        this(context, null);
    }

    public FloatingTextButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes given in XML reach only FrameLayout here, so a title set in a layout file is not
     * shown and only setTitle() sets it; the library's own button reads its title, colours and
     * icons from those attributes.
     */
    public FloatingTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        CardView card = new CardView(context);
        card.setRadius(24 * density);
        card.setCardElevation(6 * density);
        card.setUseCompatPadding(true);
        mTitleView = new TextView(context);
        mTitleView.setPadding(padding, padding / 2, padding, padding / 2);
        mTitleView.setAllCaps(true);
        card.addView(mTitleView);
        addView(card, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }
}
