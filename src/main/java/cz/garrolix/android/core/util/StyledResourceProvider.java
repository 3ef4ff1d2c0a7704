package cz.garrolix.android.core.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

import cz.garrolix.android.core.dependencies.MyActivityScope;

import javax.inject.Inject;

/**
 * A helper class to extract resources from Android styles with a fall back option.
 * This provider should be used in an Activity's scope.
 */

@MyActivityScope
public class StyledResourceProvider {

    /**
     * Returned by getResource when the style does not define the requested attribute.
     */
    private static final int DEFAULT_COLOR = 0xFFFFFF00;
    private final Context mContext;

    /**
     * Create a new instance of the provider with a specific context
     *
     * @param context the context in which the resource request occur
     */
    @Inject
    public StyledResourceProvider(@NonNull Context context) {
        mContext = context;
    }

    /**
     * Helper for selecting an attribute type based on the resource type
     *
     * @param resource the requested resource type
     * @return the attribute array, or null for an unknown type
     */
    private int[] getAttribute(ResourceType resource) {
        // Each array holds exactly one attribute, which getResource reads at index 0. A new
        // ResourceType needs a case here and in getResource.
        switch (resource) {
            case BACKGROUND:
                return new int[]{android.R.attr.background};
            case TEXT_COLOR:
                return new int[]{android.R.attr.textColor};
            case DIVIDER:
                return new int[]{android.R.attr.divider};
            case COLOR:
                return new int[]{android.R.attr.color};
            default:
                return null;
        }
    }

    /**
     * Retrieves a resource bound to a specific Android style in a specific context
     *
     * @param styleId  the resource of the style to be used for getting the resource value
     * @param resource the requested resource type
     * @return The requested resource or a default value if the provider can't find it
     */
    public int getResource(@StyleRes int styleId, ResourceType resource) {
        // The array must be recycled after reading and not used afterwards.
        TypedArray array = mContext.obtainStyledAttributes(styleId, getAttribute(resource));

        int resourceId;
        switch (resource) {
            case BACKGROUND:
            case TEXT_COLOR:
            case DIVIDER:
            case COLOR:
                // Returns a packed color value, not a resource ID, for every type listed here.
                resourceId = array.getColor(0, DEFAULT_COLOR);
                break;

            default:
                // Can only be reached by a ResourceType that has no case above.
                resourceId = -1;
                break;
        }

        array.recycle();

        return resourceId;
    }

    /**
     * See {@link StyledResourceProvider#getResource(int, ResourceType)}
     */
    public int getTextColorResource(@StyleRes int styleId) {
        return getResource(styleId, ResourceType.TEXT_COLOR);
    }

    /**
     * See {@link StyledResourceProvider#getResource(int, ResourceType)}
     */
    public int getBackgroundColorResource(@StyleRes int styleId) {
        return getResource(styleId, ResourceType.BACKGROUND);
    }

    /**
     * See {@link StyledResourceProvider#getResource(int, ResourceType)}
     */
    public int getDividerColorResource(@StyleRes int styleId) {
        return getResource(styleId, ResourceType.DIVIDER);
    }

    /**
     * See {@link StyledResourceProvider#getResource(int, ResourceType)}
     */
    public int getGenericColorResource(@StyleRes int styleId) {
        return getResource(styleId, ResourceType.COLOR);
    }

    /**
     * Changes the color of a drawable
     */
    public void changeDrawableColor(Drawable drawable, @StyleRes int styleId){
        // SRC_ATOP keeps the drawable's alpha and replaces the color of its visible pixels. It
        // changes the drawable passed in.
        drawable.setColorFilter(getGenericColorResource(styleId), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * The resource type
     */
    public enum ResourceType {
        TEXT_COLOR, BACKGROUND, DIVIDER, COLOR
    }
}
