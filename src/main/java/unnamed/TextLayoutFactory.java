package unnamed;

import android.text.StaticLayout;

public interface TextLayoutFactory {
    StaticLayout createLayout(StaticLayoutParams params);
}
