/*
 * Adds nothing to its base; it only fixes the base's self-type parameter to itself.
 */
package unnamed;

public final class TranscodeRequestBuilder<TranscodeType> extends RequestBuilderBase<TranscodeRequestBuilder<TranscodeType>, TranscodeType> { }
