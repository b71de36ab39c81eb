/*
 * Orders PublisherData items by a role number. A presenter's number comes from its Presenter
 * object, or from talkRole when that object is null; anyone else's comes from talkRole.
 * compareValues ranks a null role before any number, so null, 2 and 1 sort as null, 1, 2.
 */
package unnamed;

import com.zoho.showtime.viewer.conf.ConfUserJson;
import com.zoho.showtime.viewer.model.Presenter;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ParticipantRoleComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        ConfUserJson confUser = ((PublisherData) t).confUser;
        Integer num;
        if (confUser.isPresenter()) {
            Presenter presenter = confUser.getPresenter();
            num = presenter != null ? (Integer) presenter.role : confUser.talkRole;
        } else {
            num = confUser.talkRole;
        }
        ConfUserJson confUser2 = ((PublisherData) t2).confUser;
        Integer num2;
        if (confUser2.isPresenter()) {
            Presenter presenter2 = confUser2.getPresenter();
            num2 = presenter2 != null ? (Integer) presenter2.role : confUser2.talkRole;
        } else {
            num2 = confUser2.talkRole;
        }
        return ComparisonsKt.compareValues(num, num2);
    }
}
