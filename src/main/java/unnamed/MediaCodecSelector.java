/*
 * Returns the decoders for a MIME type, given the secure and tunneling requirements.
 */
package unnamed;

import java.util.List;

public interface MediaCodecSelector {

  List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder)
      throws MediaCodecUtil.DecoderQueryException;
}
