// Stand-in for iText 7's FontProvider of a document: holds no fonts; OpenPDF's Helvetica is used.
package providers;

public final class ResourceProvider {
}
