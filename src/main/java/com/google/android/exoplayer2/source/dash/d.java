package com.google.android.exoplayer2.source.dash;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.TreeMap;

import unnamed.ak3;
import unnamed.b8;
import unnamed.by1;
import unnamed.h55;
import unnamed.i55;
import unnamed.lx0;
import unnamed.po6;
import unnamed.q34;
import unnamed.s34;
import unnamed.se6;
import unnamed.ti1;
import unnamed.tw0;
import unnamed.ui1;
import unnamed.xj3;
import unnamed.yp5;

/**
 * Handles DASH in-band Event Message Boxes (emsg) with scheme "urn:mpeg:dash:event:2012" and
 * values "1", "2" or "3", recording for each manifest publish time signalled in such a message the
 * earliest event time at which it was received.
 */
public final class d implements Handler.Callback {

  /** Callback interface to emsg handler owner. */
  public interface b {
    void onDashManifestRefreshRequested();
  }

  @Override
  public final boolean handleMessage(Message msg) {
    if (w) {
      return true;
    }
    if (msg.what != 1) {
      return false;
    }
    a expiry = (a) msg.obj;
    long eventTimeUs = expiry.a;
    long manifestPublishTimeMs = expiry.b;
    Long previousEventTimeUs = s.get(manifestPublishTimeMs);
    if (previousEventTimeUs == null) {
      s.put(manifestPublishTimeMs, eventTimeUs);
    } else if (previousEventTimeUs > eventTimeUs) {
      // Keep the earliest event time.
      s.put(manifestPublishTimeMs, eventTimeUs);
    }
    return true;
  }

  /** The event time of an emsg message and the manifest publish time it carries. */
  public static final class a {

    public final long a;

    public final long b;

    public a(long eventTimeUs, long manifestPublishTimeMs) {
      this.a = eventTimeUs;
      this.b = manifestPublishTimeMs;
    }
  }

  /** {@link se6} that receives emsg samples. */
  public final class c implements se6 {

    public final i55 a;
    public final yp5 b;
    public final ak3 c;

    public long d;

    public c(b8 allocator) {
      a = new i55(allocator, null, null);
      b = new yp5(/* type = */ 3);
      c = new ak3();
      d = -9223372036854775807L;
    }

    @Override
    public final void a(q34 data, int length) {
      a.a(data, length);
    }

    @Override
    public final void b(
        long timeUs,
        int flags,
        int size,
        int offset,
        se6.a cryptoData) {
      a.b(timeUs, flags, size, offset, cryptoData);
      while (a.p(false)) {
        c.i();
        boolean bufferRead = a.s(b, c, 0, false) == -4;
        if (bufferRead) {
          c.l();
        }
        if (!bufferRead) {
          continue;
        }
        long eventTimeUs = c.s;
        xj3 metadata = d.this.q.G(c);
        if (metadata == null) {
          continue;
        }
        ti1 eventMessage = (ti1) metadata.o[0];
        String schemeIdUri = eventMessage.o;
        String value = eventMessage.p;
        if ("urn:mpeg:dash:event:2012".equals(schemeIdUri)
            && ("1".equals(value) || "2".equals(value) || "3".equals(value))) {
          long manifestPublishTimeMs = -9223372036854775807L;
          try {
            // The message data holds the publish time of the expired manifest.
            manifestPublishTimeMs = po6.G(po6.k(eventMessage.s));
          } catch (s34 e) {
          }
          if (manifestPublishTimeMs == -9223372036854775807L) {
            continue;
          }
          d.a expiry = new d.a(eventTimeUs, manifestPublishTimeMs);
          Handler handler = d.this.r;
          handler.sendMessage(handler.obtainMessage(1, expiry));
        }
      }
      // Discard all samples that have been read.
      h55 dataQueue = a.a;
      long discardPosition;
      synchronized (a) {
        int length = a.r;
        if (length == 0) {
          discardPosition = -1L;
        } else {
          discardPosition = a.f(length);
        }
      }
      dataQueue.b(discardPosition);
    }

    public final int f(
        lx0 input, int length, boolean allowEndOfInput)
        throws IOException {
      return a.v(input, length, allowEndOfInput);
    }

    @Override
    public final int c(
        lx0 input, int length, boolean allowEndOfInput) {
      try {
        return f(input, length, allowEndOfInput);
      } catch (Throwable throwable) {
        throw rethrowUnchecked(throwable);
      }
    }

    @Override
    public final void d(q34 data, int length) {
      a(data, length);
    }

    @Override
    public final void e(by1 format) {
      a.e(format);
    }

    /** Rethrows the given throwable without declaring it. */
    private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  public final b p;
  public final b8 o;

  /** Earliest event time for each signalled manifest publish time. */
  public final TreeMap<Long, Long> s;
  public final Handler r;
  public final ui1 q;

  public boolean w;
  public tw0 t;

  public boolean u;
  public boolean v;

  /**
   * @param manifest The initial manifest.
   * @param callback The callback to invoke when a manifest refresh is requested.
   * @param allocator The allocator used to create {@link c} to consume the emsg box data.
   */
  public d(
      tw0 manifest,
      b callback,
      b8 allocator) {
    this.t = manifest;
    this.p = callback;
    this.o = allocator;
    s = new TreeMap<>();
    r = po6.i(this);
    q = new ui1();
  }

  public final void a() {
    if (!u) {
      return;
    }
    v = true;
    u = false;
    p.onDashManifestRefreshRequested();
  }
}
