/*
 * Radio button that reads a button tint and a useMaterialThemeColors flag from its styled
 * attributes. When the flag is on and no tint is set, it tints itself from theme colors. The theme
 * tint list is built once from colorControlActivated, colorOnSurface and colorSurface and cached
 * in materialTintList. onAttachedToWindow applies that list, and setUseMaterialThemeColors applies
 * or clears it on demand.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zoho.showtime.viewer.R;

public final class ThemedRadioButton extends TintableRadioButton
{
    /**
     * ColorStateList uses the first spec that matches the view's state, and a negative id means
     * that state must be absent. Row i pairs with color i in the list built below.
     */
    public static final int[][] enabledCheckedStates = {
        new int[]{ android.R.attr.state_enabled, android.R.attr.state_checked },
        new int[]{ android.R.attr.state_enabled, -android.R.attr.state_checked },
        new int[]{ -android.R.attr.state_enabled, android.R.attr.state_checked },
        new int[]{ -android.R.attr.state_enabled, -android.R.attr.state_checked }
    };
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public ThemedRadioButton( Context context, AttributeSet attributeSet )
    {
        // The context is wrapped with the radio-button theme before it reaches the superclass, so
        // getContext() and the attributes read below use that theme.
        super( ThemeContexts.wrap( context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton ), attributeSet );
        Context themedContext = getContext();
        TypedArray attributes = StyledAttributes.obtain( themedContext, attributeSet, StyleableIds.radioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton );
        // A tint is set only when index 0 has a value; otherwise the style's default stays in
        // place.
        if( attributes.hasValue( 0 ) )
        {
            CompoundButtonTints.setButtonTintList( this, ColorResources.getColorStateList( themedContext, attributes, 0 ) );
        }
        this.useMaterialThemeColors = attributes.getBoolean( 1, false );
        // The TypedArray must not be read after recycle.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList()
    {
        // Built on first use and then cached, so theme colors that change later are not picked up.
        if( this.materialTintList == null )
        {
            int activatedColor = DurationUtil.resolveColor( this, R.attr.colorControlActivated );
            int onSurfaceColor = DurationUtil.resolveColor( this, R.attr.colorOnSurface );
            int surfaceColor = DurationUtil.resolveColor( this, R.attr.colorSurface );
            int[][] states = enabledCheckedStates;
            // Each color passes colorSurface and a theme color to layerColor with a fixed
            // fraction: 1.0 for enabled and checked, 0.54 for enabled and unchecked, and 0.38 for
            // both disabled states.
            int enabledChecked = DurationUtil.layerColor( surfaceColor, activatedColor, 1.0f );
            int enabledUnchecked = DurationUtil.layerColor( surfaceColor, onSurfaceColor, 0.54f );
            int disabledChecked = DurationUtil.layerColor( surfaceColor, onSurfaceColor, 0.38f );
            int disabledUnchecked = DurationUtil.layerColor( surfaceColor, onSurfaceColor, 0.38f );
            this.materialTintList = new ColorStateList( states, new int[]{ enabledChecked, enabledUnchecked, disabledChecked, disabledUnchecked } );
        }
        return this.materialTintList;
    }

    @Override // android.view.View
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // A tint from the attributes wins, because the theme tint is applied only when no tint
        // list is present.
        if( this.useMaterialThemeColors && CompoundButtonTints.getButtonTintList( this ) == null )
        {
            setUseMaterialThemeColors( true );
        }
    }

    public void setUseMaterialThemeColors( boolean z )
    {
        this.useMaterialThemeColors = z;
        if( z )
        {
            CompoundButtonTints.setButtonTintList( this, getMaterialThemeColorsTintList() );
        }
        else
        {
            // Turning the flag off removes any button tint, including one set from the attributes.
            CompoundButtonTints.setButtonTintList( this, null );
        }
    }
}
