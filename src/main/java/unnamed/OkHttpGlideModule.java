package unnamed;

import android.content.Context;

import java.io.InputStream;

public final class OkHttpGlideModule extends iy2 {
    @Override // unnamed.iy2
    public void b(Context context, com.bumptech.glide.a glide, jt4 registry) {
        nk2.f(registry, "registry");
        glide.r.j(InputStream.class, new com.bumptech.glide.integration.okhttp3.b.a(RetrofitClientProvider.INSTANCE.getOkHttpClient()));
    }
}
