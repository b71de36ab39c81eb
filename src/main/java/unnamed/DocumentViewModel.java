/*
 * View model holding three observable strings seeded from the viewer session's user name, last
 * name and email, plus two visibility ints and an event stream. Changes to the name and email
 * values trigger callbacks that update the visibility fields; the last-name value has no callback.
 */
package unnamed;
import androidx.lifecycle.ViewModel;
import kotlin.Unit;

import com.zoho.showtime.viewer.R;

public final class DocumentViewModel extends ViewModel {
    public final LiveEvent<Unit> eventSource;
    public final LiveEvent events;

    public final ObservableValue<String> nameState;
    public final ObservableValue<String> typeState;
    public final ObservableValue<String> urlState;

    public final ObservableInt nameVisibility;
    public final ObservableInt urlVisibility;

    public DocumentViewModel() {
        this.nameState = new ObservableValue<>(ViewerSessionManager.INSTANCE.getUserName());
        this.urlState = new ObservableValue<>(ViewerSessionManager.INSTANCE.getUserLastName());
        this.typeState = new ObservableValue<>(ViewerSessionManager.INSTANCE.getUserEmail());
        this.nameVisibility = new ObservableInt(R.id.no_id);
        this.urlVisibility = new ObservableInt(R.id.no_id);
        LiveEvent<Unit> liveEvent = new LiveEvent<>();
        this.eventSource = liveEvent;
        // events and eventSource refer to the same LiveEvent instance.
        this.events = liveEvent;
        this.nameState.addOnPropertyChangedCallback(new NameVisibilityCallback(this.nameState, this));
        this.typeState.addOnPropertyChangedCallback(new UrlVisibilityCallback(this.typeState, this));
    }
}
