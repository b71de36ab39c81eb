package com.zoho.showtime.viewer.model.breakout;

import java.io.IOException;

import unnamed.ag1;
import unnamed.fm3;
import unnamed.kq2;
import unnamed.qo6;
import unnamed.rn2;
import unnamed.rp2;

/**
 * Reads and writes Breakout, which has six required properties. A missing property, or one whose
 * value reads as null, makes fromJson throw rather than return a partial object.
 */
public final class BreakoutJsonAdapter extends rn2<Breakout> {
    private final rp2.a options;
    private final rn2<Integer> intAdapter;
    private final rn2<String> stringAdapter;

    /**
     * The name order here fixes the case numbers in fromJson: 0 is "id" and 5 is "moduleId".
     * Reordering one without the other assigns values to the wrong fields. One String adapter and
     * one int adapter serve every field of that type.
     */
    public BreakoutJsonAdapter(fm3 moshi) {
        rp2.a readerOptions = rp2.a.a("id", "status", "talkId", "sessionId", "moduleType", "moduleId");
        this.options = readerOptions;
        rn2<String> adapter = moshi.c(String.class, ag1.o, "id");
        this.stringAdapter = adapter;
        rn2<Integer> intTypeAdapter = moshi.c(Integer.TYPE, ag1.o, "status");
        this.intAdapter = intTypeAdapter;
    }

    @Override
    public Breakout fromJson(rp2 jsonReader) throws IOException {
        jsonReader.h();
        // Boxed so that null means "not seen yet" and is distinct from a real 0.
        Integer status = null;
        Integer moduleType = null;
        String id = null;
        String talkId = null;
        String sessionId = null;
        String moduleId = null;
        // A key that appears twice keeps its later value.
        while (jsonReader.C()) {
            switch (jsonReader.c0(this.options)) {
                case -1:
                    // unknown name: skip it and its value
                    jsonReader.h0();
                    jsonReader.i0();
                    continue;
                case 0:
                    id = this.stringAdapter.fromJson(jsonReader);
                    // A key present with a null value fails here at once. A key that is absent is
                    // only caught by the checks after the loop.
                    if (id == null) {
                        throw qo6.n("id", "id", jsonReader);
                    }
                    continue;
                case 1:
                    status = this.intAdapter.fromJson(jsonReader);
                    if (status == null) {
                        throw qo6.n("status", "status", jsonReader);
                    }
                    continue;
                case 2:
                    talkId = this.stringAdapter.fromJson(jsonReader);
                    if (talkId == null) {
                        throw qo6.n("talkId", "talkId", jsonReader);
                    }
                    continue;
                case 3:
                    sessionId = this.stringAdapter.fromJson(jsonReader);
                    if (sessionId == null) {
                        throw qo6.n("sessionId", "sessionId", jsonReader);
                    }
                    continue;
                case 4:
                    moduleType = this.intAdapter.fromJson(jsonReader);
                    if (moduleType == null) {
                        throw qo6.n("moduleType", "moduleType", jsonReader);
                    }
                    continue;
                case 5:
                    moduleId = this.stringAdapter.fromJson(jsonReader);
                    if (moduleId == null) {
                        throw qo6.n("moduleId", "moduleId", jsonReader);
                    }
                    continue;
            }
        }
        // The checks below run in a fixed order, so only the first missing property is reported:
        // id, then status, talkId, sessionId, moduleType, moduleId.
        jsonReader.l();
        // every property is required
        if (id == null) {
            throw qo6.g("id", "id", jsonReader);
        } else if (status == null) {
            throw qo6.g("status", "status", jsonReader);
        } else {
            int statusValue = status.intValue();
            if (talkId == null) {
                throw qo6.g("talkId", "talkId", jsonReader);
            } else if (sessionId == null) {
                throw qo6.g("sessionId", "sessionId", jsonReader);
            } else if (moduleType == null) {
                throw qo6.g("moduleType", "moduleType", jsonReader);
            } else {
                int moduleTypeValue = moduleType.intValue();
                if (moduleId != null) {
                    return new Breakout(id, statusValue, talkId, sessionId, moduleTypeValue, moduleId);
                }
                throw qo6.g("moduleId", "moduleId", jsonReader);
            }
        }
    }

    @Override
    public void toJson(kq2 jsonWriter, Breakout breakout) throws IOException {
        if (breakout != null) {
            jsonWriter.h();
            jsonWriter.F("id");
            this.stringAdapter.toJson(jsonWriter, breakout.getId());
            jsonWriter.F("status");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(breakout.getStatus()));
            jsonWriter.F("talkId");
            this.stringAdapter.toJson(jsonWriter, breakout.getTalkId());
            jsonWriter.F("sessionId");
            this.stringAdapter.toJson(jsonWriter, breakout.getSessionId());
            jsonWriter.F("moduleType");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(breakout.getModuleType()));
            jsonWriter.F("moduleId");
            this.stringAdapter.toJson(jsonWriter, breakout.getModuleId());
            jsonWriter.o();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(");
        sb.append("Breakout");
        sb.append(')');
        return sb.toString();
    }
}
