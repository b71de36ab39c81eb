/*
 * Enumerates five kinds of markup element, among them paragraphs, spans, URLs and strings.
 */
package unnamed;

public enum MarkupElementType {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    String;
}
