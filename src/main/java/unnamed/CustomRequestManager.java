/*
 * Makes each request built here a GlideRequest: as() creates one directly, and the typed and load
 * helpers cast results that come from as(). Options set on the manager are turned into
 * GlideOptions when they are not already of that type.
 */
package unnamed;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

public final class CustomRequestManager extends RequestManager {
    public CustomRequestManager(Glide glide, ItemListener lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        // Builds the request through the overridden as(), then adds the bitmap decode options.
        return (GlideRequest) as(Bitmap.class).apply(RequestManager.DECODE_TYPE_BITMAP);
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @Override
    public final RequestBuilder as(Class cls) {
        return new GlideRequest<>(this.glide, this, cls, this.context);
    }

    @Override
    public final RequestBuilder load(Object obj) {
        // Starts from asDrawable, whose result comes from the overridden as(), so the cast holds.
        return (GlideRequest) asDrawable().load(obj);
    }

    @Override
    public final void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Copies plain options onto new GlideOptions so the stored options keep the subclass
            // type.
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }

    @Override
    public final RequestBuilder load(String str) {
        return (GlideRequest) super.load(str);
    }
}
