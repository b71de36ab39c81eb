/*
 * Wires Glide's OkHttp integration into image loading. b passes InputStream.class and an okhttp3
 * integration factory, built on the OkHttp client from RetrofitClientProvider, to glide.r.j.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.io.InputStream;

public final class OkHttpGlideModule extends iy2 {
    @Override // unnamed.iy2
    public void b(Context context, com.bumptech.glide.a glide, jt4 registry) {
        Intrinsics.checkNotNullParameter(registry, "registry");
        glide.r.j(InputStream.class, new com.bumptech.glide.integration.okhttp3.b.a(RetrofitClientProvider.INSTANCE.getOkHttpClient()));
    }
}
