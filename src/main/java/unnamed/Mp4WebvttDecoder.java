/*
 * Decodes one sample of WebVTT cues packed in MP4 boxes into a CueSubtitle. decode walks the
 * top-level boxes one after another through a shared ParsableByteArray, reads the child boxes of
 * each cue box to collect its settings and text, and builds one cue per cue box; every other
 * top-level box is skipped whole. The buffer is a field reset at the start of each call, so calls
 * on one decoder must not overlap.
 */
package unnamed;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.webvtt.WebvttCueParser;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public final class Mp4WebvttDecoder extends SimpleSubtitleDecoder {
  public final ParsableByteArray parsableBuffer = new ParsableByteArray();

  @Override
  public final Subtitle decode(byte[] data, int length, boolean reset) throws SubtitleDecoderException {
    parsableBuffer.reset(data, length);
    ArrayList arrayList = new ArrayList();
    while (true) {
      ParsableByteArray buffer = this.parsableBuffer;
      // Each box starts with an 8-byte header, a 4-byte size that counts the header and a 4-byte
      // type, so fewer than 8 remaining bytes cannot start a box.
      int bytesLeft = buffer.limit - buffer.position;
      if (bytesLeft <= 0) {
        // Running out of bytes exactly at a box boundary ends decoding with the cues gathered so
        // far, which may be none.
        return new CueSubtitle(arrayList, 1);
      }
      if (bytesLeft < 8) {
        throw new SubtitleDecoderException("Incomplete Mp4Webvtt Top Level box header found.");
      }
      int boxSize = this.parsableBuffer.readInt();
      // 1987343459 is the "vttc" cue box type.
      if (this.parsableBuffer.readInt() == 1987343459) {
        ParsableByteArray cueBuffer = this.parsableBuffer;
        // Child boxes fill the rest of the cue box; a 40-byte cue box leaves 32 bytes of children
        // to read.
        int remaining = boxSize - 8;
        Cue.Builder builder = null;
        CharSequence text = null;
        while (remaining > 0) {
          if (remaining < 8) {
            throw new SubtitleDecoderException("Incomplete vtt cue box header found.");
          }
          int childSize = cueBuffer.readInt();
          int childType = cueBuffer.readInt();
          int payloadSize = childSize - 8;
          // The payload is read as UTF-8 text before the type is checked, so child boxes of other
          // types are read and then dropped.
          String payload = ObjectUtil.readUtf8String(cueBuffer.data, cueBuffer.position, payloadSize);
          cueBuffer.skipBytes(payloadSize);
          // remaining drops by the child's full size: 32 bytes left and a 20-byte child with a
          // 12-byte payload leave 12.
          remaining = (remaining - 8) - payloadSize;
          // 1937011815 is the "sttg" settings box, 1885436268 the "payl" payload box.
          if (childType == 1937011815) {
            Pattern pattern = WebvttCueParser.PATTERN;
            WebvttCueParser.WebvttCueInfoBuilder infoBuilder = new WebvttCueParser.WebvttCueInfoBuilder();
            WebvttCueParser.parseCueSettingsList(payload, infoBuilder);
            builder = infoBuilder.toCueBuilder();
          } else if (childType == 1885436268) {
            text = WebvttCueParser.parseCueText(null, payload.trim(), Collections.emptyList());
          }
        }
        // A cue box without a text child still yields a cue, with empty text.
        if (text == null) {
          text = "";
        }
        // With settings, the text is set on the builder made from them; otherwise a cue with
        // default settings is built from the text alone.
        if (builder != null) {
          builder.text = text;
          arrayList.add(builder.build());
        } else {
          Pattern pattern = WebvttCueParser.PATTERN;
          WebvttCueParser.WebvttCueInfoBuilder webvttCueInfoBuilder = new WebvttCueParser.WebvttCueInfoBuilder();
          webvttCueInfoBuilder.text = text;
          arrayList.add(webvttCueInfoBuilder.toCueBuilder().build());
        }
      } else {
        ParsableByteArray skipBuffer = this.parsableBuffer;
        // The 8-byte header has already been read, so only the body is skipped.
        skipBuffer.skipBytes(boxSize - 8);
      }
    }
  }
}
