package androidx.databinding;

/**
 * The app's merged binding mapper, which the data-binding compiler writes at build time and
 * DataBindingUtil creates by this name: it joins the modules' mappers (the app's, which brings the
 * viewer's and the base adapters', and the analytics, update and feedback screens').
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zoho.showtime.viewer.remote.session.DataBinderMapperImpl());
        addMapper(new com.zoho.apptics.analytics.DataBinderMapperImpl());
        addMapper(new com.zoho.apptics.appupdates.DataBinderMapperImpl());
        addMapper(new com.zoho.apptics.feedback.DataBinderMapperImpl());
    }
}
