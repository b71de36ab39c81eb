/*
 * Data-binding holder for a screen with tabs, a pager, a toolbar, a title and a button. It passes
 * 0 to ViewDataBinding as the local field count.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsScreenBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final AppCompatButton takeTest;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView titleView;

    public TabsScreenBinding(Object obj, View view, TabLayout tabLayout, AppCompatButton appCompatButton, TextView textView, Toolbar toolbar, ViewPager2 viewPager2) {
        super(obj, view, 0);
        this.tabLayout = tabLayout;
        // actionButton and takeTest are both assigned the same AppCompatButton argument.
        this.actionButton = appCompatButton;
        this.takeTest = appCompatButton;
        this.titleView = textView;
        this.toolbar = toolbar;
        this.pager = viewPager2;
    }
}
