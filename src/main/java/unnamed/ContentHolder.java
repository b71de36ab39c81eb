package unnamed;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Accepts a composable lambda, taking a Composer and change flags, as this holder's content.
 */
public interface ContentHolder {
    void setContent(Function2<? super Composer, ? super Integer, Unit> function2);
}
