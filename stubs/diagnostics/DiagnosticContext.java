// Stand-in for iText 7's diagnostic (sequence id) context of a document: carries nothing.
package diagnostics;

public final class DiagnosticContext {
}
