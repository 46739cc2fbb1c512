package extraction;

/**
 * Marks the text screen's OCR callback (ServiceCallback kind 17) as a listener of one extraction.
 */
public interface ExtractionListener {
}
