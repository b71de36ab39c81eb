/*
 * Parses the fields of an MPEG-4 AAC AudioSpecificConfig from bytes into a sample rate, a channel
 * count and an "mp4a.40.N" codec string. The fields are read in order through one BitReader. A bad
 * index raises MalformedDataException.
 */
package unnamed;

public final class AacUtil {
    /**
     * Indexed by the 4-bit sampling frequency index; indices 13 and 14 have no entry and are
     * rejected by readSampleRate.
     */
    public static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000,
            11025, 8000, 7350};
    /**
     * Sixteen entries, so every 4-bit channel configuration is a valid index; -1 marks
     * configurations rejected as malformed.
     */
    public static final int[] CHANNEL_CONFIGS = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};

    public static final class AudioConfig {
        public final int channelCount;
        public final String codecs;
        public final int sampleRate;

        public AudioConfig(int i, int i2, String str) {
            this.sampleRate = i;
            this.channelCount = i2;
            this.codecs = str;
        }
    }

    public static int readSampleRate(BitReader bitReader) throws MalformedDataException {
        int bits = bitReader.readBits(4);
        // index 15 means the rate follows explicitly in 24 bits
        if (bits == 15) {
            return bitReader.readBits(24);
        }
        if (bits < 13) {
            return SAMPLE_RATES[bits];
        }
        throw MalformedDataException.create(null, null);
    }

    public static AudioConfig parseAudioSpecificConfig(byte[] bArr) throws MalformedDataException {
        BitReader bitReader = new BitReader(bArr, bArr.length);
        // Audio object type is 5 bits, with 31 as an escape that adds 6 more bits, so 31 followed
        // by 3 gives type 35.
        int bits = bitReader.readBits(5);
        if (bits == 31) {
            bits = bitReader.readBits(6) + 32;
        }
        int sampleRate = readSampleRate(bitReader);
        int bits2 = bitReader.readBits(4);
        StringBuilder sb = new StringBuilder(19);
        sb.append("mp4a.40.");
        // Uses the first object type read, so an SBR stream yields "mp4a.40.5". Example: type 2,
        // frequency index 4 and channel config 2 give 44100 Hz, 2 channels, "mp4a.40.2".
        sb.append(bits);
        String string = sb.toString();
        // For types 5 and 29 an extension sampling rate replaces the first, then an object type
        // follows; only type 22 rereads the channel configuration.
        if (bits == 5 || bits == 29) {
            sampleRate = readSampleRate(bitReader);
            int bits3 = bitReader.readBits(5);
            if (bits3 == 31) {
                bits3 = bitReader.readBits(6) + 32;
            }
            if (bits3 == 22) {
                bits2 = bitReader.readBits(4);
            }
        }
        int i = CHANNEL_CONFIGS[bits2];
        if (i != -1) {
            return new AudioConfig(sampleRate, i, string);
        }
        throw MalformedDataException.create(null, null);
    }
}
